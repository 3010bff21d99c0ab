package com.tornevo.core.viewmodel;

import af.a_2;

import android.app.Application;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.BlockedAppModel;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.LiveVideoModel;

import app.helpers.AppHelper;
import app.helpers.StorageChecker;

import listeners.CommonListener;
import listeners.LiveUpcomingView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import ue.j_2;

public class LiveUpcomingViewModel extends CustomViewModel {

    private static final String TAG = "LiveUpcomingViewModel";

    public LiveUpcomingViewModel(Application application) {
        super(application);
    }

    /**
     * An absent or unparsable stored list is treated as empty. The alert is shown only when some
     * blocked app names are found.
     */
    public void checkBlockList(CommonListener commonListener) {
        Type type = new a_2<ArrayList<BlockedAppModel>>() {
        }.getType();
        ArrayList<BlockedAppModel> blocklist = new j_2().c(getSharedPreferences().getString("BLOCKED_APP_LIST", null), type);
        if (blocklist == null) {
            blocklist = new ArrayList<>();
        }
        if (blocklist.size() > 0) {
            String found = StorageChecker.getBlockedAppNames(getApplication(), blocklist);
            if (!found.isEmpty()) {
                commonListener.showAlert("Blocked Apps", found, 0);
            }
        }
    }

    public void getLiveUpcomingClass(String courseId, LiveUpcomingView liveUpcomingListener) {
        // params is a shared field cleared on each call, so calls must not overlap or they would
        // mix each other's keys. start is sent as "-1".
        params.clear();
        params.put("start", "-1");
        params.put("courseid", courseId);
        if (isOnline()) {
            String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
            // An empty stack selects the default API. Otherwise the request goes to the stack URL
            // with the given path appended.
            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getLiveUpcomingClasses(params)
                        .I(new d_2<LiveUpcomingResponse>() {
                            @Override
                            public void onResponse(b_2<LiveUpcomingResponse> call, x_2<LiveUpcomingResponse> response) {
                                if (response.a() && response.b != null) {
                                    // Refreshing is set to false on success and to true on every
                                    // error, failure or offline path, which the view relies on to
                                    // keep its refresh state.
                                    liveUpcomingListener.setRefreshing(false);
                                    liveUpcomingListener.showLiveUpcoming(response.b.getData());
                                } else {
                                    handleError(liveUpcomingListener, response.a.z);
                                    liveUpcomingListener.setRefreshing(true);
                                }
                            }

                            @Override
                            public void onFailure(b_2<LiveUpcomingResponse> call, Throwable t) {
                                liveUpcomingListener.setRefreshing(true);
                            }
                        });
            } else {
                getApi().getLiveUpcomingCourseClasses(baseUrl + "get/live_upcoming_course_classv2", params)
                        .I(new d_2<LiveUpcomingResponse>() {
                            @Override
                            public void onResponse(b_2<LiveUpcomingResponse> call, x_2<LiveUpcomingResponse> response) {
                                if (response.a() && response.b != null) {
                                    liveUpcomingListener.setRefreshing(false);
                                    liveUpcomingListener.showLiveUpcoming(response.b.getData());
                                } else {
                                    handleError(liveUpcomingListener, response.a.z);
                                    liveUpcomingListener.setRefreshing(true);
                                }
                            }

                            @Override
                            public void onFailure(b_2<LiveUpcomingResponse> call, Throwable t) {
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
        params.put("start", "-1");
        params.put("course_id", courseId);
        // Both statuses are sent as one comma-separated value, "1,2". The key is course_id here,
        // unlike courseid above.
        params.put("live_status", "1,2");
        if (isOnline()) {
            String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getNewCourseLive(params)
                        .I(new d_2<LiveUpcomingResponse>() {
                            @Override
                            public void onResponse(b_2<LiveUpcomingResponse> call, x_2<LiveUpcomingResponse> response) {
                                if (response.a() && response.b != null) {
                                    liveUpcomingListener.setRefreshing(false);
                                    liveUpcomingListener.showLiveUpcoming(response.b.getData());
                                } else {
                                    handleError(liveUpcomingListener, response.a.z);
                                    liveUpcomingListener.setRefreshing(true);
                                }
                            }

                            @Override
                            public void onFailure(b_2<LiveUpcomingResponse> call, Throwable t) {
                                liveUpcomingListener.setRefreshing(true);
                            }
                        });
            } else {
                getApi().getCourseContentsByLiveStatus(baseUrl + "get/course_contents_by_live_status", params)
                        .I(new d_2<LiveUpcomingResponse>() {
                            @Override
                            public void onResponse(b_2<LiveUpcomingResponse> call, x_2<LiveUpcomingResponse> response) {
                                if (response.a() && response.b != null) {
                                    liveUpcomingListener.setRefreshing(false);
                                    liveUpcomingListener.showLiveUpcoming(response.b.getData());
                                } else {
                                    handleError(liveUpcomingListener, response.a.z);
                                    liveUpcomingListener.setRefreshing(true);
                                }
                            }

                            @Override
                            public void onFailure(b_2<LiveUpcomingResponse> call, Throwable t) {
                                liveUpcomingListener.setRefreshing(true);
                            }
                        });
            }
        } else {
            liveUpcomingListener.setRefreshing(true);
        }
    }

    /**
     * Read back by LiveInteractiveViewModel before it builds a token request. commit writes
     * synchronously, so it is stored before this returns.
     */
    public void setSelectedLiveVideoModel(LiveVideoModel liveVideoModel) {
        getEditor().putString("SELECTED_LIVE_VIDEO_MODEL", new j_2().g(liveVideoModel));
        getEditor().commit();
    }

    public void setSelectedRecordVideo(AllRecordModel allRecordModel) {
        getEditor().putString("SELECTED_RECORD_VIDEO", new j_2().g(allRecordModel));
        getEditor().commit();
    }
}
