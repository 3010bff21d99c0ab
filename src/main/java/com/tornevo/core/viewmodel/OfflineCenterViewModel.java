/*
 * Requests the list of offline centers, and the courses for a center identified by a string,
 * through Retrofit. Each result reaches the caller's OfflineCenterListener asynchronously. Neither
 * method starts a request without a network connection, and in that case the listener gets no
 * callback. A transport failure only shows a server-error toast. A non-2xx HTTP code goes to the
 * inherited handleErrorAuth together with the listener. The constructor builds its own API
 * service, preference editor and LoginManager.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.dream_classes.R;

import d3.OfflineCenterListener;

import app.network.ApiService;

import app.network.ApiClient;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineCenterViewModel extends CustomViewModel {

    private ApiService api;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;

    /**
     * Returns the LoginManager that this class's constructor builds from the application.
     */
    @Override
    public LoginManager getLoginManager() {
        return this.loginManager;
    }

    public LoginManager loginManager;

    public OfflineCenterViewModel(Application application) {
        super(application);
        // The API service comes from the ApiClient singleton, and both fetch methods use it.
        this.api = ApiClient.getInstance().getApiService();
        this.sharedpreferences = AppHelper.getAppPreferences(getApplication());
        // The editor is taken once from the app preferences and kept for the life of the view
        // model.
        this.editor = this.sharedpreferences.edit();
        this.loginManager = new LoginManager(getApplication());
    }

    public void getOfflineCenters(OfflineCenterListener offlineCenterListener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            // enqueue runs the call off the calling thread, and the callbacks below deliver the
            // result later.
            this.api.fetchOfflineCenters().enqueue(new Callback<OfflineCentersResponse>() {
                
                @Override
                public void onFailure(Call<OfflineCentersResponse> call, Throwable th) {
                    // The listener is not told about a transport failure; only the toast appears,
                    // so any loading state the caller set stays as it was.
                    Toast.makeText(OfflineCenterViewModel.this.getApplication(), OfflineCenterViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<OfflineCentersResponse> call, Response<OfflineCentersResponse> response) {
                    if (response.isSuccessful()) {
                        // On a 2xx response, only the response's data list is handed on.
                        offlineCenterListener.setOfflineCenters(response.body().getData());
                    } else {
                        // The HTTP status code, such as 401 or 500, is passed unchanged to the
                        // shared error handler.
                        OfflineCenterViewModel.this.handleErrorAuth(offlineCenterListener, response.code());
                    }
                    
                }
            });
        }
    }

    /**
     * str is passed unchanged to fetchOfflineCenterCourses. Apart from the request and the
     * listener method called on success, the flow matches getOfflineCenters.
     */
    public void getOfflineCenterCourses(OfflineCenterListener offlineCenterListener,String str) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            this.api.fetchOfflineCenterCourses(str).enqueue(new Callback<OfflineCenterCourseResponse>() {
                
                @Override
                public void onFailure(Call<OfflineCenterCourseResponse> call, Throwable th) {
                    Toast.makeText(OfflineCenterViewModel.this.getApplication(), OfflineCenterViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<OfflineCenterCourseResponse> call, Response<OfflineCenterCourseResponse> response) {
                    if (response.isSuccessful()) {
                        offlineCenterListener.setOfflineCenterCourses(response.body().getData());
                    } else {
                        OfflineCenterViewModel.this.handleErrorAuth(offlineCenterListener, response.code());
                    }
                }
            });
        }
    }
}
