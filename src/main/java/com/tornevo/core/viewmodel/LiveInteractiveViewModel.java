/*
 * Requests a live-interactive session token for the selected live video and hands the listener a
 * classroom URL built from it. The video comes from SELECTED_LIVE_VIDEO_MODEL, which
 * LiveUpcomingViewModel.setSelectedLiveVideoModel writes, and the user's name from the login
 * manager. Errors reach handleError with the HTTP code, with 500 for transport failures and 1001
 * when offline.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveVideoModel;

import app.helpers.AppHelper;

import listeners.LiveInteractiveListener;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

public final class LiveInteractiveViewModel extends CustomViewModel {
    public LiveInteractiveViewModel(Application application) {
        super(application);
    }
    private LiveVideoModel getSelectedLiveVideoModel() {
        Type type = new com.google.gson.reflect.TypeToken<LiveVideoModel>() {
        }.getType();
        // Gson yields null for an absent key, so generateUrl needs a selected video to be stored
        // first, or getRecordingSchedule throws NullPointerException.
        Object fromJson = new Gson().fromJson(this.getSharedPreferences().getString("SELECTED_LIVE_VIDEO_MODEL", ""), type);
        return (LiveVideoModel)fromJson;
    }
    public final void generateUrl(final LiveInteractiveListener listener) {
        Timber.d("generateUrl");
        if (AppHelper.isNetworkConnected(this.getApplication())) {
            String name = this.getLoginManager().getName();
            String recordingSchedule = this.getSelectedLiveVideoModel().getRecordingSchedule();
            LiveInteractiveGenerateTokenModel liveInteractiveGenerateTokenModel = new LiveInteractiveGenerateTokenModel(name, recordingSchedule);
            Timber.d(liveInteractiveGenerateTokenModel.toString());
            // showLoading comes before the request and each callback calls hideLoading first, so
            // the spinner is cleared on every outcome; the offline branch never shows it.
            listener.showLoading();
            this.getApi().generateLiveInteractiveToken(liveInteractiveGenerateTokenModel).enqueue(new Callback<LiveInteractiveResponseModel>() {
                @Override
                public void onFailure(Call<LiveInteractiveResponseModel> call, Throwable t) {
                    listener.hideLoading();
                    LiveInteractiveViewModel.this.handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<LiveInteractiveResponseModel> call, Response<LiveInteractiveResponseModel> response) {
                    Timber.d("generateUrl Code :%s", response.code());
                    listener.hideLoading();
                    if (response.isSuccessful() && response.code() < 300) {
                        Object object = response.body();
                        // A successful response with no body hides loading but calls neither
                        // onUrlReady nor handleError.
                        if (object != null) {
                            Timber.d("generateUrl Response :%s", object);
                            // The token is concatenated as a query parameter, without URL
                            // encoding, next to a constant accessKey parameter.
                            listener.onUrlReady("https://classroom.example?token=" + response.body().getData().getToken() + "&accessKey=ACCESS_KEY_PLACEHOLDER");
                        }
                    } else {
                        LiveInteractiveViewModel.this.handleError(listener, response.code());
                    }
                }
            });
        } else {
            this.handleError(listener, 1001);
        }
    }
}
