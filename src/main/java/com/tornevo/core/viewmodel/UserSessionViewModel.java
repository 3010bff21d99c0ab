/*
 * Posts a session record pairing the current user id with a device id. It uses its own
 * LoginManager and the ApiClient singleton's service directly rather than getApi. The outcome is
 * only logged; the caller gets no callback for success or failure.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.UserSessionModel;

import app.network.ApiClient;

import app.helpers.LoginManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UserSessionViewModel extends CustomViewModel {
    public LoginManager loginManager;

    public UserSessionViewModel(Application application) {
        super(application);
        // A separate LoginManager is built for this view model and exposed as a public field.
        loginManager = new LoginManager(application);
    }

    public void postUserSession(String deviceId) {
        // No online check is made; the request is always enqueued, and a connection failure only
        // reaches the log in onFailure.
        ApiClient.getInstance().getService().postUserSession(loginManager.getUserId(), deviceId).enqueue(new Callback<UserSessionModel>() {
            @Override
            public void onResponse(Call<UserSessionModel> call, Response<UserSessionModel> response) {
                if (response.isSuccessful())
                    Timber.d("onResponse: User Session Posted Successfully");
            }

            @Override
            public void onFailure(Call<UserSessionModel> call, Throwable t) {
                Timber.d("onFailure: " + t.getMessage());
            }
        });
    }
}
