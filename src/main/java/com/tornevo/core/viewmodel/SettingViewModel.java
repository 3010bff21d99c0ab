/*
 * Stores and reads the app's language code in shared preferences, returning en when none has been
 * saved.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.config.AppConstants;

public class SettingViewModel extends CustomViewModel {

    private static final String TAG = "SettingViewModel";

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void setLanguage(String code) {
        String Tag = AppConstants.TAG;
        getEditor().putString("LANGUAGE", code);
        // commit writes the change synchronously before returning.
        getEditor().commit();
    }

    public String getLanguage() {
        return getSharedPreferences().getString("LANGUAGE", "en");
    }
}
