/*
 * Base view model that gathers, once per instance, the services its subclasses share. These are
 * the main API from the ApiClient singleton, three further API services built from their clients'
 * static Retrofit instances, two preference stores with one editor, a LoginManager, the
 * DatabaseManager singleton and Crashlytics. Subclasses reach them through the getters.
 * handleError, handleErrorAuth and showMessage turn numeric response codes into a message that is
 * logged, toasted and passed to a CommonListener.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.dream_classes.R;

import d3.CommonListener;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.CourseLiveDoubtApiClient;
import app.network.DoubtNutApiClient;
import app.network.HlsApiClient;

import app.logging.Logger;

import database.DatabaseManager;

import com.google.gson.reflect.TypeToken;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CustomViewModel extends AndroidViewModel {
    /**
     * Initialised with the field, before the constructor body runs.
     */
    private final ApiService retrofitApi = ApiClient.getInstance().getApi();
    private final ApiService hlsApi;
    private final ApiService doubtNutApi;
    private final ApiService courseLiveDoubtApi;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences tilesSharedPreferences;
    /**
     * One editor, made in the constructor and handed out by getEditor to every caller, so edits
     * staged by one method stay pending until any commit or apply on it.
     */
    private final SharedPreferences.Editor editor;
    private final LoginManager loginManager;
    /**
     * Public and reused across requests; clearParams empties it.
     */
    public Map<String, String> params;
    /**
     * Overwritten by each getDiscount call.
     */
    private Type type;
    public DatabaseManager databaseManager;
    public FirebaseCrashlytics crashlytics;

    public CustomViewModel(@NonNull Application application) {
        super(application);
        // each client is instantiated before its static Retrofit instance is read
        new HlsApiClient();
        this.hlsApi = (ApiService) HlsApiClient.retrofit.create(ApiService.class);
        new DoubtNutApiClient();
        this.doubtNutApi = (ApiService) DoubtNutApiClient.retrofit.create(ApiService.class);
        new CourseLiveDoubtApiClient();
        this.courseLiveDoubtApi = (ApiService) CourseLiveDoubtApiClient.retrofit.create(ApiService.class);
        this.sharedPreferences = AppHelper.getSharedPreferences(this.getApplication());
        this.tilesSharedPreferences = AppHelper.getTilesSharedPreferences(this.getApplication());
        this.editor = this.sharedPreferences.edit();
        this.loginManager = new LoginManager(this.getApplication());
        this.params = new HashMap();
        this.databaseManager = DatabaseManager.getInstance(application);
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * Does nothing for a null listener or an unlisted code. A 401 shows the session message before
     * calling onSessionExpired; 500, 504, 404 and 1001 only show their message.
     */
    public void handleError(@Nullable CommonListener listener, int response) {
        if (listener != null) {
            switch (response) {
                case 401:
                    showMessage(listener, R.string.session_timeout);
                    listener.onSessionExpired();
                    break;
                case 500:
                    showMessage(listener, R.string.failure_message);
                    break;
                case 504:
                    showMessage(listener, R.string.timeout_message);
                    break;
                case 1001:
                    showMessage(listener, R.string.no_connection);
                    break;
                case 404:
                    showMessage(listener, R.string.no_data_found);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Narrower than handleError: only 401 and 1001 are acted on, so server error codes pass
     * without a message.
     */
    public void handleErrorAuth(@Nullable CommonListener listener, int response) {
        if (listener != null) {
            switch (response) {
                case 401:
                    this.showMessage(listener, R.string.session_timeout);
                    listener.onSessionExpired();
                    break;
                case 1001:
                    this.showMessage(listener, R.string.no_connection);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * The same resolved string is logged, shown as a short toast and passed to
     * listener.showErrorMessage.
     */
    public void showMessage(@NonNull CommonListener listener, int resId) {
        Logger.log(getApplication().getResources().getString(resId));
        Toast.makeText(getApplication(), getApplication().getResources().getString(resId), Toast.LENGTH_SHORT).show();
        listener.showErrorMessage(getApplication().getResources().getString(resId));
    }

    public void clearParams() {
        params.clear();
    }

    public DiscountModel getDiscount() {
        type = new TypeToken<DiscountModel>() {
        }.getType();
        // Gson returns null when DISCOUNT_MODEL is absent, so callers must check for null.
        return new Gson().fromJson(sharedPreferences.getString("DISCOUNT_MODEL", null), type);
    }

    public ApiService getApi() {
        return retrofitApi;
    }

    /**
     * Unlike the other services, this one is not kept in a field: each call builds a new client
     * for the given base URL and creates the service from the static Retrofit instance that client
     * leaves behind.
     */
    public ApiService getStudyPassApi(String studyPassBaseUrl) {
        new app.network.StudyPassApiClient(studyPassBaseUrl);
        return (ApiService) app.network.StudyPassApiClient.retrofit.create(ApiService.class);
    }

    public ApiService getHlsApi() {
        return hlsApi;
    }

    public ApiService getDoubtNutApi() {
        return doubtNutApi;
    }

    public ApiService getCourseLiveDoubtApi() {
        return courseLiveDoubtApi;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences getTilesSharedPreferences() {
        return tilesSharedPreferences;
    }

    /**
     * Returns the same editor instance on every call.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    /**
     * Delegates to AppHelper.isNetworkConnected; the payment methods use it to skip requests when
     * offline.
     */
    public boolean isOnline() {
        return AppHelper.isNetworkConnected(getApplication());
    }

}
