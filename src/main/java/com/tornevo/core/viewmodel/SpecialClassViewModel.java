/*
 * Fetches a course's special-class video lists from the network API and stores the user's chosen
 * recorded video, reporting progress and results to a RecordSelectListener. Both fetch methods
 * write "start" = "-1" and the given course id into the params map. That map lives as long as the
 * view model, so any other entries a caller puts into it travel with later requests too. Results
 * arrive asynchronously through Retrofit callbacks. Non-successful or empty responses are passed,
 * with their HTTP status, to error handlers inherited from CustomViewModel.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.google.gson.Gson;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import listeners.RecordSelectListener;

import app.network.ApiClient;
import app.network.ApiService;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

public class SpecialClassViewModel extends CustomViewModel {

    private static final String TAG = "SpecialClassViewModel";
    /**
     * Public and reused across calls: each fetch overwrites "start" and "courseid" but leaves any
     * other entries in place.
     */
    public Map<String, String> params;
    private Type type;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;
    private ApiService api;

    public SpecialClassViewModel(Application application) {
        super(application);
        this.loginManager = new LoginManager(application);
        this.sharedpreferences = AppHelper.getAppPreferences(getApplication());
        // One editor is created up front and shared by all of this view model's writes.
        this.editor = sharedpreferences.edit();
        this.api = ApiClient.getInstance().getApiService();
        this.params = new HashMap<>();
    }

    /**
     * Serialises the record to JSON under SELECTED_RECORD_VIDEO through the editor returned by
     * getEditor(). commit() writes synchronously on the calling thread.
     */
    public void setSelectedRecordVideo(AllRecordModel selectedRecordVideo) {
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(selectedRecordVideo));
        getEditor().commit();
    }

    /**
     * Requests live, upcoming and recorded videos for the course and delivers the list through
     * onRecordsLoaded. The loading flag is switched on before the request and switched off on a
     * transport failure. When offline no request is sent and only the flag is cleared.
     */
    public void getHorizontalSpecialClassVideos(String courseId, RecordSelectListener specialClassListener) {
        this.params.put("start", "-1");
        this.params.put("courseid", courseId);
        if (AppHelper.isNetworkConnected(getApplication())) {
            specialClassListener.onLoadingChanged(true);
            this.api.getLiveUpcomingRecordedVideos(this.params).enqueue(new Callback<LiveUpcomingRecordedResponse>() {
                public void onResponse(Call<LiveUpcomingRecordedResponse> call, Response<LiveUpcomingRecordedResponse> response) {
                    Logger.log("getHorizontalSpecialClassVideos : %s", response.raw().code());
                    // A null body counts as a failure even with a 2xx code, so getData() below is
                    // only reached with a body present.
                    if (!response.isSuccessful() || response.body() == null) {
                        // The status goes to handleErrorAuth here, whereas getSpecialClassVideos
                        // uses handleError.
                        handleErrorAuth(specialClassListener, response.raw().code());
                        return;
                    }
                    Logger.log(response.body().getMessage());
                    specialClassListener.onRecordsLoaded(response.body().getData());
                }

                public void onFailure(Call<LiveUpcomingRecordedResponse> call, Throwable t) {
                    specialClassListener.onLoadingChanged(false);
                }
            });
            return;
        }
        // Offline: only the loading flag is cleared, and the listener gets no data or error
        // callback.
        specialClassListener.onLoadingChanged(false);
    }

    /**
     * Same request shape as the horizontal variant, but it calls getLiveUpcomingVideos and hands
     * the data to onClassesLoaded.
     */
    public void getSpecialClassVideos(String courseId, RecordSelectListener specialClassListener) {
        this.params.put("start", "-1");
        this.params.put("courseid", courseId);
        if (AppHelper.isNetworkConnected(getApplication())) {
            specialClassListener.onLoadingChanged(true);
            this.api.getLiveUpcomingVideos(this.params).enqueue(new Callback<LiveUpcomingResponse>() {
                public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        handleError(specialClassListener, response.raw().code());
                        return;
                    }
                    Logger.log(response.body().getMessage());
                    specialClassListener.onClassesLoaded(response.body().getData());
                }

                public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
                    specialClassListener.onLoadingChanged(false);
                }
            });
            return;
        }
        specialClassListener.onLoadingChanged(false);
    }
}
