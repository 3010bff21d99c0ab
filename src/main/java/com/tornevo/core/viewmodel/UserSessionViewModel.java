package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.UserSessionModel;

import f3.ApiClient;

import app.helpers.LoginManager;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import ol.a_2;

/**
 * Uses its own LoginManager and the shared ApiClient rather than the base class's.
 */
public class UserSessionViewModel extends CustomViewModel {
    public LoginManager loginManager;

    public UserSessionViewModel(Application application) {
        super(application);
        loginManager = new LoginManager(application);
    }

    /**
     * Fire-and-forget: the outcome is only logged and no caller is told.
     */
    public void postUserSession(String deviceId) {
        ApiClient.getInstance().getService().postUserSession(loginManager.getUserId(), deviceId).I(new d_2<UserSessionModel>() {
            @Override
            public void onResponse(b_2<UserSessionModel> call, x_2<UserSessionModel> response) {
                if (response.a())
                    a_2.b("onResponse: User Session Posted Successfully");
            }

            @Override
            public void onFailure(b_2<UserSessionModel> call, Throwable t) {
                a_2.b("onFailure: " + t.getMessage());
            }
        });
    }
}
