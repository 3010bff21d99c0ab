/*
 * Loads free course data: the exam list, the classes of an exam by type, its live and upcoming
 * videos and its study classes, each fetched asynchronously and delivered to a
 * LiveAndUpcomingView. Every fetch follows one path: offline, nothing is sent and the listener
 * gets showNoData; online, a Retrofit call is enqueued. Its callback passes a non-null data list
 * to the listener, calls showNoData on a transport failure, empty body or null data, and passes
 * the HTTP code to handleErrorAuth when the response check fails. The exam list is also kept as
 * JSON in shared preferences for getCachedFreeCourses. The three per-exam methods share the
 * inherited params map.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.helpers.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import listeners.LiveAndUpcomingView;

import timber.log.Timber;

import app.util.LayoutInflaterUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class FreeCoursesViewModel extends CustomViewModel {

    public FreeCoursesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the JSON that getFreeCourses stored under YOUTUBE_FREE_COURSES, defaulting to an empty
     * string when nothing was stored, and parses it into a list. A list that AppHelper.isListEmpty
     * reports empty is replaced by a new ArrayList, so the caller gets either the cached exams or
     * an empty list it can add to.
     */
    public final List<YoutubeClassExamListModel> getCachedFreeCourses() {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds YoutubeClassExamListModel objects rather than generic maps.
        Type exams = new TypeToken<List<? extends YoutubeClassExamListModel>>(){}.getType();
        Intrinsics.checkNotNullExpressionValue(exams, "object : TypeToken<List<…ExamListModel>>() {}.type");
        List<YoutubeClassExamListModel> examsCache = new Gson().fromJson(getSharedPreferences().getString("YOUTUBE_FREE_COURSES", ""), exams);
        if(AppHelper.isListEmpty(examsCache)) {
            examsCache = new ArrayList<>();
        } else {
            // Intrinsics.checkNotNull throws a NullPointerException on null, so this branch
            // returns only a non-null list.
            Intrinsics.checkNotNull(examsCache);
        }
        return examsCache;
    }

    /**
     * Fetches the full exam list. On success the list is cached first and then passed to
     * onExamClassesLoaded, so a listener that reads getCachedFreeCourses inside that callback
     * already sees the new list.
     */
    public final void getFreeCourses(@NonNull LiveAndUpcomingView listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if(isOnline()) {
            getApi().getYoutubeExamList().enqueue(new Callback<YoutubeClassExamListResponse>() {
                @Override
                public void onFailure(@NonNull Call<YoutubeClassExamListResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    Timber.e(t);
                    listener.showNoData();
                }

                @Override
                public void onResponse(@NonNull Call<YoutubeClassExamListResponse> call, @NonNull Response<YoutubeClassExamListResponse> response) {
                    // The helper is given each argument with its name. When its check fails, the
                    // response goes to handleErrorAuth with its code, not to the empty-data path.
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        YoutubeClassExamListResponse body = response.body();
                        if (body != null) {
                            List<YoutubeClassExamListModel> data = body.getData();
                            if(data != null) {
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so the cache is current before the
                                // listener runs. The JSON is in the same form that
                                // getCachedFreeCourses parses.
                                getSharedPreferences().edit().putString("YOUTUBE_FREE_COURSES", new Gson().toJson(data)).apply();
                                listener.onExamClassesLoaded(data);
                            }else {
                                listener.showNoData();
                            }
                        } else {
                            listener.showNoData();
                        }
                    }
                    else {
                        handleErrorAuth(listener, response.code());
                    }
                }
            });
        }
        else{
            // Offline, no request is enqueued, and the listener gets the same showNoData signal as
            // for an empty or failed response.
            listener.showNoData();
        }
    }

    /**
     * Fetches the classes of one exam filtered by type and hands them to showVideos. examID and
     * type go out as the examid and type parameters, along with start set to "-1".
     */
    public final void getLive(@NonNull String examID, @NonNull String type, @NonNull LiveAndUpcomingView listener) {
        Intrinsics.checkNotNullParameter(examID, "examID");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            // clearParams runs before the puts because params is shared by every request method
            // here. getYoutubeClassStudy, for example, sets only examid and must not carry a type
            // left behind by an earlier getLive.
            clearParams();
            params.put("start", "-1");
            params.put("type", type);
            params.put("examid", examID);
            getApi().getYoutubeClasses(params).enqueue(new Callback<YoutubeClassResponse>() {
                @Override
                public void onFailure(@NonNull Call<YoutubeClassResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    Timber.e(t);
                    listener.showNoData();
                }

                @Override
                public void onResponse(@NonNull Call<YoutubeClassResponse> call, @NonNull Response<YoutubeClassResponse> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        YoutubeClassResponse body = response.body();
                        if (body != null) {
                            List<FreeClassModel> data = body.getData();
                            if(data != null) {
                                listener.showVideos(data);
                            }
                            else {
                                listener.showNoData();
                            }
                        } else {
                            listener.showNoData();
                        }
                    }
                    else {
                        handleErrorAuth(listener, response.code());
                    }
                }
            });
        } else {
            listener.showNoData();
        }
    }

    /**
     * Like getLive but with no type filter, and it calls the live and upcoming endpoint. Its list
     * goes to the same showVideos callback, so the callback alone does not show which of the two
     * requests answered.
     */
    public final void getLiveAndUpcomingVideos(final String examID, final LiveAndUpcomingView listener) {
        Intrinsics.checkNotNullParameter(examID, "examID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            // Same reset as in getLive. This request differs only in leaving out type.
            clearParams();
            params.put("start", "-1");
            params.put("examid", examID);
            getApi().getYoutubeLiveAndUpcoming(params).enqueue(new Callback<YoutubeLiveAndUpcomingResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<YoutubeLiveAndUpcomingResponseModel> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    Timber.e(t);
                    listener.showNoData();
                }

                @Override
                public void onResponse(@NonNull Call<YoutubeLiveAndUpcomingResponseModel> call, @NonNull Response<YoutubeLiveAndUpcomingResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        YoutubeLiveAndUpcomingResponseModel body = response.body();
                        if (body != null) {
                            List<FreeClassModel> data = body.getData();
                            if(data != null) {
                                listener.showVideos(data);
                            }else {
                                listener.showNoData();
                            }
                        } else {
                            listener.showNoData();
                        }
                    }
                    else {
                        handleErrorAuth(listener, response.code());
                    }
                }
            });
        } else {
            listener.showNoData();
        }
    }

    /**
     * Fetches the study classes of one exam and passes them to onStudyClassesLoaded rather than
     * showVideos. The no-data and error paths are the same as in the other fetches.
     */
    public final void getYoutubeClassStudy(String examID, LiveAndUpcomingView listener) {
        Intrinsics.checkNotNullParameter(examID, "examID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            // Reset first, because this request sends only examid, with no start or type.
            clearParams();
            params.put("examid", examID);
            getApi().getYoutubeClassStudy(params).enqueue(new Callback<YoutubeClassStudyResponse>() {
                @Override
                public void onFailure(@NonNull Call<YoutubeClassStudyResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    Timber.e(t);
                    listener.showNoData();
                }

                @Override
                public void onResponse(@NonNull Call<YoutubeClassStudyResponse> call, @NonNull Response<YoutubeClassStudyResponse> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        YoutubeClassStudyResponse body = response.body();
                        if (body != null) {
                            List<YoutubeClassStudyModel> data = body.getData();
                            if(data != null) {
                                listener.onStudyClassesLoaded(data);
                            }
                            else {
                                listener.showNoData();
                            }
                        } else {
                            listener.showNoData();
                        }
                    }
                    else {
                        handleErrorAuth(listener, response.code());
                    }
                }
            });
        } else {
            listener.showNoData();
        }
    }
}
