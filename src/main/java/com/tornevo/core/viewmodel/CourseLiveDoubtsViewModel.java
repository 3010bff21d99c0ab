package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AskCourseLiveDoubtModel;
import com.tornevo.core.model.CourseLiveDoubtExamResponseModel;
import com.tornevo.core.model.CourseLiveDoubtSubjectResponseModel;
import com.tornevo.core.model.CourseLiveDoubtTopicResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.VideoDoubtUserResponseModel;

import java.util.Objects;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import listeners.DoubtSubmitListener;
import listeners.LiveDoubtsListener;
import listeners.VideoDoubtListener;

import ue.j_2;
import ue.r_2;

import utils.LayoutInflaterUtils;

public final class CourseLiveDoubtsViewModel extends CustomViewModel {

    /**
     * Each result goes to the listener only, so the caller must keep the listener alive until the
     * callback fires. Offline gives error 1001, and a transport failure gives 500.
     */
    public final void getLiveDoubtExams(final LiveDoubtsListener listener) {
        if (isOnline()) {
            getCourseLiveDoubtApi().exams().I(new d_2<CourseLiveDoubtExamResponseModel>() {
                @Override
                public void onResponse(b_2<CourseLiveDoubtExamResponseModel> call, x_2<CourseLiveDoubtExamResponseModel> response) {
                    // A response that is not successful is dropped without a callback, so the
                    // listener may never hear back.
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showExams(Objects.requireNonNull(response.b).getData());
                    }
                }

                @Override
                public void onFailure(b_2<CourseLiveDoubtExamResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void getLiveDoubtSubject(final LiveDoubtsListener listener, final String examId) {
        if (isOnline()) {
            getCourseLiveDoubtApi().subjects(examId).I(new d_2<CourseLiveDoubtSubjectResponseModel>() {
                @Override
                public void onResponse(b_2<CourseLiveDoubtSubjectResponseModel> call, x_2<CourseLiveDoubtSubjectResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showSubjects(Objects.requireNonNull(response.b).getData());
                    }
                }

                @Override
                public void onFailure(b_2<CourseLiveDoubtSubjectResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void getLiveDoubtTopic(final LiveDoubtsListener listener, final String subjectId) {
        if (isOnline()) {
            getCourseLiveDoubtApi().topics(subjectId).I(new d_2<CourseLiveDoubtTopicResponseModel>() {
                @Override
                public void onResponse(b_2<CourseLiveDoubtTopicResponseModel> call, x_2<CourseLiveDoubtTopicResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showTopics(Objects.requireNonNull(response.b).getData());
                    }
                }

                @Override
                public void onFailure(b_2<CourseLiveDoubtTopicResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void postLiveDoubt(final LiveDoubtsListener listener, AskCourseLiveDoubtModel body) {
        if (isOnline()) {
            // The JSON of the doubt is saved before sending, so it stays stored even when the
            // request fails.
            getSharedPreferences().edit().putString("LAST_LIVE_DOUBT_MODEL", new j_2().g(body)).apply();
            // Both callbacks hide the progress again, so a shown indicator never stays up after a
            // reply.
            listener.showProgress();
            getCourseLiveDoubtApi().postDoubt(new j_2().k(body).d()).I(new d_2<CustomResponse>() {
                @Override
                public void onFailure(b_2<CustomResponse> call, Throwable t) {
                    listener.hideProgress();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(b_2<CustomResponse> call, x_2<CustomResponse> response) {
                    listener.hideProgress();
                    // Only the response's own success flag is checked here, not the shared
                    // isSuccessful helper used by the other calls.
                    if (response.a()) {
                        // false marks a posted doubt, and true marks a timer that has ended.
                        listener.onDoubtStatus(false);
                    } else {
                        // The HTTP status code of the raw response is passed on as the error code.
                        handleError(listener, response.a.z);
                    }
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * The key is sent as the "firebase_node" form field.
     */
    public final void postLiveDoubtTimerEnd(final LiveDoubtsListener listener, final String key) {
        if (isOnline()) {
            r_2 params = new r_2();
            params.k("firebase_node", key);
            getCourseLiveDoubtApi().postTimerEnd(params).I(new d_2<CustomResponse>() {
                @Override
                public void onFailure(b_2<CustomResponse> call, Throwable t) {
                    // hideProgress runs on failure but not on a reply, and this method never calls
                    // showProgress.
                    listener.hideProgress();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(b_2<CustomResponse> call, x_2<CustomResponse> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.onDoubtStatus(true);
                    } else {
                        handleError(listener, response.a.z);
                    }
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * All three values are sent as form fields in the order teacher_id, rating, doubt_key.
     */
    public final void postTeacherRating(final DoubtSubmitListener listener, final String rating, final String teacherId, final String doubtKey) {
        if (isOnline()) {
            r_2 params = new r_2();
            params.k("teacher_id", teacherId);
            params.k("rating", rating);
            params.k("doubt_key", doubtKey);
            getCourseLiveDoubtApi().postTeacherRating(params).I(new d_2<CustomResponse>() {
                @Override
                public void onFailure(b_2<CustomResponse> call, Throwable t) {
                    listener.hideProgress();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(b_2<CustomResponse> call, x_2<CustomResponse> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.onRatingSubmitted();
                    } else {
                        handleError(listener, response.a.z);
                    }
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void getUserVideoDoubt(final VideoDoubtListener listener) {
        if (isOnline()) {
            // The doubts are fetched for the user who is logged in now, not for a user passed in.
            getCourseLiveDoubtApi().userVideoDoubts(getLoginManager().getUserId()).I(new d_2<VideoDoubtUserResponseModel>() {
                @Override
                public void onResponse(b_2<VideoDoubtUserResponseModel> call, x_2<VideoDoubtUserResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showVideoDoubts(Objects.requireNonNull(response.b).getData());
                    }
                }

                @Override
                public void onFailure(b_2<VideoDoubtUserResponseModel> call, Throwable t) {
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
