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

import kl.b_2;
import kl.d_2;
import kl.x_2;

import kotlin.jvm.internal.Intrinsics;

import listeners.LiveAndUpcomingView;

import ol.a_2;

import utils.LayoutInflaterUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class FreeCoursesViewModel extends CustomViewModel {

    public FreeCoursesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the course list cached by getFreeCourses under the "YOUTUBE_FREE_COURSES" key. An
     * empty result (no cache yet, or an empty cached list) is replaced by a fresh ArrayList, so
     * callers never need a null check.
     */
    public final List<YoutubeClassExamListModel> getCachedFreeCourses() {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson
        // needs to build model objects rather than untyped maps.
        Type exams = new TypeToken<List<? extends YoutubeClassExamListModel>>(){}.getType();
        Intrinsics.checkNotNullExpressionValue(exams, "object : TypeToken<List<…ExamListModel>>() {}.type");
        // With no stored value the default "" is parsed, and Gson returns null for empty input;
        // the check below handles that case.
        List<YoutubeClassExamListModel> examsCache = new Gson().fromJson(getSharedPreferences().getString("YOUTUBE_FREE_COURSES", ""), exams);
        if(AppHelper.isListEmpty(examsCache)) {
            examsCache = new ArrayList<>();
        } else {
            Intrinsics.checkNotNull(examsCache);
        }
        return examsCache;
    }

    /**
     * Fetches the exam list and reports back through exactly one listener call: onCoursesLoaded,
     * onError, or the auth/error handling path. When offline it fails at once and does not fall
     * back to the cache.
     */
    public final void getFreeCourses(@NonNull LiveAndUpcomingView listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if(isOnline()) {
            getApi().getYoutubeExamList().I(new d_2<YoutubeClassExamListResponse>() {
                @Override
                public void onFailure(@NonNull b_2<YoutubeClassExamListResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    a_2.c(t);
                    listener.onError();
                }

                @Override
                public void onResponse(@NonNull b_2<YoutubeClassExamListResponse> call, @NonNull x_2<YoutubeClassExamListResponse> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        YoutubeClassExamListResponse body = response.b;
                        if (body != null) {
                            List<YoutubeClassExamListModel> data = body.getData();
                            if(data != null) {
                                // The cache is written before the listener is notified, so a
                                // caller that reads getCachedFreeCourses from inside
                                // onCoursesLoaded already sees the new data. apply() writes
                                // asynchronously and does not block the callback.
                                getSharedPreferences().edit().putString("YOUTUBE_FREE_COURSES", new Gson().toJson(data)).apply();
                                listener.onCoursesLoaded(data);
                            }else {
                                listener.onError();
                            }
                        } else {
                            listener.onError();
                        }
                    }
                    else {
                        // Non-success responses pass their HTTP status code to the shared handler
                        // instead of calling onError directly.
                        handleErrorAuth(listener, response.a.z);
                    }
                }
            });
        }
        else{
            listener.onError();
        }
    }

    /**
     * Loads classes for one exam, filtered by the given type. clearParams must run before the
     * puts, because the params map is shared and keys from an earlier request would otherwise leak
     * into this one.
     */
    public final void getLive(@NonNull String examID, @NonNull String type, @NonNull LiveAndUpcomingView listener) {
        Intrinsics.checkNotNullParameter(examID, "examID");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            clearParams();
            // "start" is sent as "-1", the same value the live-and-upcoming request uses.
            params.put("start", "-1");
            params.put("type", type);
            params.put("examid", examID);
            getApi().getYoutubeClasses(params).I(new d_2<YoutubeClassResponse>() {
                @Override
                public void onFailure(@NonNull b_2<YoutubeClassResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    a_2.c(t);
                    listener.onError();
                }

                @Override
                public void onResponse(@NonNull b_2<YoutubeClassResponse> call, @NonNull x_2<YoutubeClassResponse> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        YoutubeClassResponse body = response.b;
                        if (body != null) {
                            List<FreeClassModel> data = body.getData();
                            if(data != null) {
                                listener.onLiveClassesLoaded(data);
                            }
                            else {
                                listener.onError();
                            }
                        } else {
                            listener.onError();
                        }
                    }
                    else {
                        handleErrorAuth(listener, response.a.z);
                    }
                }
            });
        } else {
            listener.onError();
        }
    }

    /**
     * Same flow as getLive, but with no type filter and a different endpoint. Results also arrive
     * through onLiveClassesLoaded, so the listener cannot tell which of the two requests produced
     * them.
     */
    public final void getLiveAndUpcomingVideos(final String examID, final LiveAndUpcomingView listener) {
        Intrinsics.checkNotNullParameter(examID, "examID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            clearParams();
            params.put("start", "-1");
            params.put("examid", examID);
            getApi().getYoutubeLiveAndUpcoming(params).I(new d_2<YoutubeLiveAndUpcomingResponseModel>() {
                @Override
                public void onFailure(@NonNull b_2<YoutubeLiveAndUpcomingResponseModel> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    a_2.c(t);
                    listener.onError();
                }

                @Override
                public void onResponse(@NonNull b_2<YoutubeLiveAndUpcomingResponseModel> call, @NonNull x_2<YoutubeLiveAndUpcomingResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        YoutubeLiveAndUpcomingResponseModel body = response.b;
                        if (body != null) {
                            List<FreeClassModel> data = body.getData();
                            if(data != null) {
                                listener.onLiveClassesLoaded(data);
                            }else {
                                listener.onError();
                            }
                        } else {
                            listener.onError();
                        }
                    }
                    else {
                        handleErrorAuth(listener, response.a.z);
                    }
                }
            });
        } else {
            listener.onError();
        }
    }

    /**
     * Loads study material for an exam. Unlike the class requests it sends no "start" parameter.
     */
    public final void getYoutubeClassStudy(String examID, LiveAndUpcomingView listener) {
        Intrinsics.checkNotNullParameter(examID, "examID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            clearParams();
            params.put("examid", examID);
            getApi().getYoutubeClassStudy(params).I(new d_2<YoutubeClassStudyResponse>() {
                @Override
                public void onFailure(@NonNull b_2<YoutubeClassStudyResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    a_2.c(t);
                    listener.onError();
                }

                @Override
                public void onResponse(@NonNull b_2<YoutubeClassStudyResponse> call, @NonNull x_2<YoutubeClassStudyResponse> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        YoutubeClassStudyResponse body = response.b;
                        if (body != null) {
                            List<YoutubeClassStudyModel> data = body.getData();
                            if(data != null) {
                                listener.onStudyClassesLoaded(data);
                            }
                            else {
                                listener.onError();
                            }
                        } else {
                            listener.onError();
                        }
                    }
                    else {
                        handleErrorAuth(listener, response.a.z);
                    }
                }
            });
        } else {
            listener.onError();
        }
    }
}
