/*
 * Loads live and upcoming classes for a course and stores the user's chosen video for other
 * screens. getLiveUpcomingClass and getNewCourseLive fill the shared params map, choose between
 * the default API endpoint and a URL built from the SELECTED_STACK preference, and pass the
 * resulting data to populateTabs. checkBlockList compares the cached blocked-app list against the
 * device and warns through a dialog. The two setters serialize a model to JSON in preferences, and
 * LiveInteractiveViewModel reads SELECTED_LIVE_VIDEO_MODEL back.
 */
package com.tornevo.core.viewmodel;

import com.google.gson.reflect.TypeToken;

import android.app.Application;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.BlockedAppModel;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.LiveVideoModel;

import app.helpers.AppHelper;
import app.helpers.StorageChecker;

import d3.CommonListener;
import listeners.LiveUpcomingView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

public class LiveUpcomingViewModel extends CustomViewModel {

    private static final String TAG = "LiveUpcomingViewModel";

    public LiveUpcomingViewModel(Application application) {
        super(application);
    }

    public void checkBlockList(CommonListener commonListener) {
        Type type = new TypeToken<ArrayList<BlockedAppModel>>() {
        }.getType();
        // With a null default string Gson returns null, which the next line turns into an empty
        // list so that no dialog is shown.
        ArrayList<BlockedAppModel> blocklist = new Gson().fromJson(getSharedPreferences().getString("BLOCKED_APP_LIST", null), type);
        if (blocklist == null) {
            blocklist = new ArrayList<>();
        }
        if (blocklist.size() > 0) {
            // The dialog appears only when StorageChecker.getBlockedAppNames returns non-empty
            // text, and that text becomes its message.
            String found = StorageChecker.getBlockedAppNames(getApplication(), blocklist);
            if (!found.isEmpty()) {
                commonListener.showAlertDialog("Blocked Apps", found, 0);
            }
        }
    }

    public void getLiveUpcomingClass(String courseId, LiveUpcomingView liveUpcomingListener) {
        // params is state inherited from CustomViewModel, so it is cleared first to drop keys left
        // by an earlier request, such as course_id and live_status from getNewCourseLive.
        params.clear();
        params.put("start", "-1");
        params.put("courseid", courseId);
        if (isOnline()) {
            // The stack URL is reread on every call; an empty value selects the default endpoint,
            // and any other value is prefixed to the path with no separator added.
            String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getLiveUpcomingClasses(params)
                        .enqueue(new Callback<LiveUpcomingResponse>() {
                            @Override
                            public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    // setRefreshing(false) happens only for a successful response
                                    // with a body; every other outcome, including being offline,
                                    // calls setRefreshing(true).
                                    liveUpcomingListener.setRefreshing(false);
                                    liveUpcomingListener.populateTabs(response.body().getData());
                                } else {
                                    // handleError gets the HTTP code, which is a 2xx code when
                                    // only the body is missing.
                                    handleError(liveUpcomingListener, response.code());
                                    liveUpcomingListener.setRefreshing(true);
                                }
                            }

                            @Override
                            public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
                                // Transport failures skip handleError and only set the refreshing
                                // state.
                                liveUpcomingListener.setRefreshing(true);
                            }
                        });
            } else {
                getApi().getLiveUpcomingCourseClasses(baseUrl + "get/live_upcoming_course_classv2", params)
                        .enqueue(new Callback<LiveUpcomingResponse>() {
                            @Override
                            public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    liveUpcomingListener.setRefreshing(false);
                                    liveUpcomingListener.populateTabs(response.body().getData());
                                } else {
                                    handleError(liveUpcomingListener, response.code());
                                    liveUpcomingListener.setRefreshing(true);
                                }
                            }

                            @Override
                            public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
                                liveUpcomingListener.setRefreshing(true);
                            }
                        });
            }
        } else {
            liveUpcomingListener.setRefreshing(true);
        }
    }

    public void getNewCourseLive(String courseId, LiveUpcomingView liveUpcomingListener) {
        params.clear();
        // Sends course_id and the comma-separated live_status 1,2, unlike the courseid key used by
        // getLiveUpcomingClass; both methods send start as -1.
        params.put("start", "-1");
        params.put("course_id", courseId);
        params.put("live_status", "1,2");
        if (isOnline()) {
            String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getNewCourseLive(params)
                        .enqueue(new Callback<LiveUpcomingResponse>() {
                            @Override
                            public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    liveUpcomingListener.setRefreshing(false);
                                    liveUpcomingListener.populateTabs(response.body().getData());
                                } else {
                                    handleError(liveUpcomingListener, response.code());
                                    liveUpcomingListener.setRefreshing(true);
                                }
                            }

                            @Override
                            public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
                                liveUpcomingListener.setRefreshing(true);
                            }
                        });
            } else {
                // Handles responses exactly as getLiveUpcomingClass does; only the endpoint and
                // the parameters differ.
                getApi().getCourseContentsByLiveStatus(baseUrl + "get/course_contents_by_live_status", params)
                        .enqueue(new Callback<LiveUpcomingResponse>() {
                            @Override
                            public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    liveUpcomingListener.setRefreshing(false);
                                    liveUpcomingListener.populateTabs(response.body().getData());
                                } else {
                                    handleError(liveUpcomingListener, response.code());
                                    liveUpcomingListener.setRefreshing(true);
                                }
                            }

                            @Override
                            public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
                                liveUpcomingListener.setRefreshing(true);
                            }
                        });
            }
        } else {
            liveUpcomingListener.setRefreshing(true);
        }
    }

    public void setSelectedLiveVideoModel(LiveVideoModel liveVideoModel) {
        // Committed synchronously, so LiveInteractiveViewModel.generateUrl can read it right
        // after; a null model is stored as the JSON text null, which reads back as null.
        getEditor().putString("SELECTED_LIVE_VIDEO_MODEL", new Gson().toJson(liveVideoModel));
        getEditor().commit();
    }

    public void setSelectedRecordVideo(AllRecordModel allRecordModel) {
        // Stored as JSON under SELECTED_RECORD_VIDEO, replacing any earlier selection.
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(allRecordModel));
        getEditor().commit();
    }
}
