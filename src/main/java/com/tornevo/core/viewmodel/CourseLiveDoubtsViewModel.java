/*
 * Fetches the live-doubt picker data (exams, subjects for an exam id, topics for a subject id) and
 * loads the logged-in user's video doubts. It also posts doubts, timer-end notices and teacher
 * ratings, each as an asynchronous Retrofit call on the course live-doubt API. Every method first
 * checks isOnline and passes 1001 to handleError when offline, without sending anything. A
 * transport failure is reported as 500, and results reach the caller only through the listener's
 * show or status callbacks.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AskCourseLiveDoubtModel;
import com.tornevo.core.model.CourseLiveDoubtExamResponseModel;
import com.tornevo.core.model.CourseLiveDoubtSubjectResponseModel;
import com.tornevo.core.model.CourseLiveDoubtTopicResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.VideoDoubtUserResponseModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listeners.DoubtSubmitListener;
import listeners.LiveDoubtsListener;
import listeners.VideoDoubtListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.util.LayoutInflaterUtils;

/**
 * The class keeps no fields of its own; all shared state comes from the inherited API,
 * shared-preferences and login-manager accessors.
 */
public final class CourseLiveDoubtsViewModel extends CustomViewModel {

    /**
     * On a response that passes LayoutInflaterUtils.isSuccessful, the exam data goes to showExams;
     * if the check fails, this method calls nothing on the listener.
     */
    public final void getLiveDoubtExams(final LiveDoubtsListener listener) {
        if (isOnline()) {
            getCourseLiveDoubtApi().exams().enqueue(new Callback<CourseLiveDoubtExamResponseModel>() {
                @Override
                public void onResponse(Call<CourseLiveDoubtExamResponseModel> call, Response<CourseLiveDoubtExamResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        // requireNonNull throws NullPointerException if the response that passed
                        // the check has no body.
                        listener.showExams(Objects.requireNonNull(response.body()).getData());
                    }
                }

                @Override
                public void onFailure(Call<CourseLiveDoubtExamResponseModel> call, Throwable t) {
                    // A failed call with no response at all is always reported as 500, whatever
                    // the throwable was.
                    handleError(listener, 500);
                }
            });
        } else {
            // Offline path: no request is enqueued and 1001 is passed to handleError.
            handleError(listener, 1001);
        }
    }

    /**
     * Follows the same flow as getLiveDoubtExams, with examId passed to subjects() and the data
     * delivered to showSubjects.
     */
    public final void getLiveDoubtSubject(final LiveDoubtsListener listener, final String examId) {
        if (isOnline()) {
            getCourseLiveDoubtApi().subjects(examId).enqueue(new Callback<CourseLiveDoubtSubjectResponseModel>() {
                @Override
                public void onResponse(Call<CourseLiveDoubtSubjectResponseModel> call, Response<CourseLiveDoubtSubjectResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showSubjects(Objects.requireNonNull(response.body()).getData());
                    }
                }

                @Override
                public void onFailure(Call<CourseLiveDoubtSubjectResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Follows the same flow keyed by subjectId, with the data delivered to showTopics.
     */
    public final void getLiveDoubtTopic(final LiveDoubtsListener listener, final String subjectId) {
        if (isOnline()) {
            getCourseLiveDoubtApi().topics(subjectId).enqueue(new Callback<CourseLiveDoubtTopicResponseModel>() {
                @Override
                public void onResponse(Call<CourseLiveDoubtTopicResponseModel> call, Response<CourseLiveDoubtTopicResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showTopics(Objects.requireNonNull(response.body()).getData());
                    }
                }

                @Override
                public void onFailure(Call<CourseLiveDoubtTopicResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * The body is first saved as JSON under LAST_LIVE_DOUBT_MODEL with apply(), so the save is
     * written asynchronously and stays even if the request later fails. Progress is then shown,
     * and the same body is turned into a JsonObject tree for the request.
     */
    public final void postLiveDoubt(final LiveDoubtsListener listener, AskCourseLiveDoubtModel body) {
        if (isOnline()) {
            getSharedPreferences().edit().putString("LAST_LIVE_DOUBT_MODEL", new Gson().toJson(body)).apply();
            listener.showProgress();
            getCourseLiveDoubtApi().postDoubt(new Gson().toJsonTree(body).getAsJsonObject()).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    // Progress is hidden in both callbacks, so the indicator shown before enqueue
                    // is cleared on failure as well as on response.
                    listener.hideProgress();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    listener.hideProgress();
                    // Here plain HTTP success (2xx) decides the outcome: success calls
                    // onDoubtStatus(false), and any other status, for example 404, goes to
                    // handleError with that code.
                    if (response.isSuccessful()) {
                        listener.onDoubtStatus(false);
                    } else {
                        handleError(listener, response.code());
                    }
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Reports the end of a doubt timer by sending key as the firebase_node property. A passing
     * response calls onDoubtStatus(true), the counterpart of the false sent after a doubt is
     * posted.
     */
    public final void postLiveDoubtTimerEnd(final LiveDoubtsListener listener, final String key) {
        if (isOnline()) {
            JsonObject params = new JsonObject();
            params.addProperty("firebase_node", key);
            getCourseLiveDoubtApi().postTimerEnd(params).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    listener.hideProgress();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.onDoubtStatus(true);
                    } else {
                        // A response that fails the check is reported by its HTTP status code, not
                        // by the fixed 500.
                        handleError(listener, response.code());
                    }
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Sends teacher_id, rating and doubt_key as string properties of one JSON object; rating stays
     * a String, so "4" is sent as "4" and not as the number 4.
     */
    public final void postTeacherRating(final DoubtSubmitListener listener, final String rating, final String teacherId, final String doubtKey) {
        if (isOnline()) {
            JsonObject params = new JsonObject();
            params.addProperty("teacher_id", teacherId);
            params.addProperty("rating", rating);
            params.addProperty("doubt_key", doubtKey);
            getCourseLiveDoubtApi().postTeacherRating(params).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    listener.hideProgress();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        // onRatingSubmitted fires only when the response passes the check; other
                        // responses go to handleError.
                        listener.onRatingSubmitted();
                    } else {
                        handleError(listener, response.code());
                    }
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Loads the video doubts of the logged-in user, reading the id from getLoginManager when the
     * call is made.
     */
    public final void getUserVideoDoubt(final VideoDoubtListener listener) {
        if (isOnline()) {
            getCourseLiveDoubtApi().userVideoDoubts(getLoginManager().getUserId()).enqueue(new Callback<VideoDoubtUserResponseModel>() {
                @Override
                public void onResponse(Call<VideoDoubtUserResponseModel> call, Response<VideoDoubtUserResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showVideoDoubts(Objects.requireNonNull(response.body()).getData());
                    }
                }

                @Override
                public void onFailure(Call<VideoDoubtUserResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public CourseLiveDoubtsViewModel(Application application) {
        super(application);
    }
}
