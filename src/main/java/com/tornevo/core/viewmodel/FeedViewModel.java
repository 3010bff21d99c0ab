/*
 * Supplies the home feed. The first page is served from a JSON copy in shared preferences; later
 * pages, or a first page whose cache is out of date, come from the API. getFeed fills the shared
 * params map with course, offset and folder flag, then either returns getCachedFeed synchronously
 * or enqueues the request. A successful first-page response with data refreshes the cache and
 * marks the posts API version as current, which lets later first-page calls use the cache. Errors
 * go to the base-class handlers, with showToast choosing handleError or handleErrorAuth.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import app.util.LayoutInflaterUtils;

import com.google.gson.reflect.TypeToken;

import app.helpers.ApiVersionHelper;

import app.helpers.AppHelper;

import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FeedResponseModel;

import listeners.HomeActionListener;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FeedViewModel extends CustomViewModel {
    public FeedViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Deserialises the FEED_DATA preference as a list. When nothing is stored, Gson yields null
     * and an empty list is returned instead, so callers never get null.
     */
    public final List<FeedDataModel> getCachedFeed() {
        Type type = new TypeToken<List<FeedDataModel>>() {}.getType();
        List<FeedDataModel> list = (List) new Gson().fromJson(getSharedPreferences().getString("FEED_DATA", null), type);
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * start is the paging offset sent to the API, and folderWise is sent as "1" or "0". When
     * offline the cache is not consulted: only handleError with 1001 runs, and only when showToast
     * is set.
     */
    public final void getFeed(String courseID, HomeActionListener listener, boolean showToast, final int start, boolean folderWise) {
        Intrinsics.checkNotNullParameter(courseID, "courseID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (AppHelper.isNetworkConnected(getApplication())) {
            // Clears keys left by earlier requests, because the map is shared view-model state.
            params.clear();
            Map<String, String> params = this.params;
            Intrinsics.checkNotNullExpressionValue(params, "params");
            params.put("course_id", courseID);

            Map<String, String> params2 = this.params;
            Intrinsics.checkNotNullExpressionValue(params2, "params");
            params2.put("start", String.valueOf(start));

            Map<String, String> params3 = this.params;
            Intrinsics.checkNotNullExpressionValue(params3, "params");
            params3.put("folder_wise_courses", (folderWise ? 1 : 0) + "");

            Application application = getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            final ApiVersionHelper helper = new ApiVersionHelper(application);
            // The first page comes from the cache unless the posts API version has changed
            if (!helper.hasChanged("POSTS_API_VERSION") && start <= 0) {
                listener.onFeedLoaded(this.getCachedFeed());
            } else {
                this.getApi().getFeed(this.params).enqueue(new Callback<FeedResponseModel>() {
                    public void onResponse(Call<FeedResponseModel> call, Response<FeedResponseModel> response) {
                        if (LayoutInflaterUtils.checkSuccessful(call, "call", response, "response") && response.code() < 300) {
                            // Only a start of exactly 0 refreshes the cache, so a negative start
                            // that is fetched because the version changed is not stored. An empty
                            // data list leaves both the cache and the version mark untouched, so
                            // the next first-page call fetches again.
                            if (start == 0) {
                                Intrinsics.checkNotNull(response.body());
                                if (!AppHelper.isListEmpty(response.body().getData())) {
                                    helper.markUpdated("POSTS_API_VERSION");
                                    SharedPreferences.Editor editor = getSharedPreferences().edit();
                                    Gson gson = new Gson();
                                    Intrinsics.checkNotNull(response.body());
                                    editor.putString("FEED_DATA", gson.toJson(response.body().getData())).apply();
                                }
                            }
                            HomeActionListener feedListener = listener;
                            Intrinsics.checkNotNull(response.body());
                            // Every successful page is delivered to the listener, whether or not
                            // it was cached.
                            feedListener.onFeedLoaded(response.body().getData());
                        } else {
                            if (showToast) {
                                handleError(listener, response.code());
                            } else {
                                handleErrorAuth(listener, response.code());
                            }
                        }
                    }

                    public void onFailure(Call<FeedResponseModel> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        // Transport failures are silent when showToast is false.
                        if (showToast) {
                            handleError(listener, 500);
                        }
                    }
                });
            }
        } else {
            if (showToast) {
                handleError(listener, 1001);
            }
        }
    }
}
