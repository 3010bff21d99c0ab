/*
 * Exposes the stored language setting, read from the preferences returned by
 * AppHelper.getAppPreferences in the constructor.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import app.helpers.AppHelper;

public class CrashViewModel extends CustomViewModel {
    private SharedPreferences sharedpreferences;

    public CrashViewModel(Application application) {
        super(application);
        this.sharedpreferences = AppHelper.getAppPreferences(getApplication());
    }

    public String getLanguage() {
        // Falls back to "en" when no LANGUAGE value has been stored.
        return this.sharedpreferences.getString("LANGUAGE", "en");
    }
}
