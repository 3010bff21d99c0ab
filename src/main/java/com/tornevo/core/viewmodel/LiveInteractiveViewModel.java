package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveVideoModel;

import app.helpers.AppHelper;

import listeners.LiveInteractiveListener;

import java.lang.reflect.Type;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import ol.a_2;

import ue.j_2;

public final class LiveInteractiveViewModel extends CustomViewModel {
    public LiveInteractiveViewModel(Application application) {
        super(application);
    }
    /**
     * Reads the model written by LiveUpcomingViewModel.setSelectedLiveVideoModel. generateUrl
     * dereferences it without a null check, so one must be selected first.
     */
    private LiveVideoModel getSelectedLiveVideoModel() {
        Type type = new af.a_2<LiveVideoModel>() {
        }.getType();
        Object fromJson = new j_2().c(this.getSharedPreferences().getString("SELECTED_LIVE_VIDEO_MODEL", ""), type);
        return (LiveVideoModel)fromJson;
    }
    /**
     * Errors reach the listener as codes: 1001 when offline, 500 when the call fails, otherwise
     * the response status.
     */
    public final void generateUrl(final LiveInteractiveListener listener) {
        a_2.b("generateUrl");
        if (AppHelper.isNetworkConnected(this.getApplication())) {
            String name = this.getLoginManager().getName();
            String recordingSchedule = this.getSelectedLiveVideoModel().getRecordingSchedule();
            LiveInteractiveGenerateTokenModel liveInteractiveGenerateTokenModel = new LiveInteractiveGenerateTokenModel(name, recordingSchedule);
            a_2.b(liveInteractiveGenerateTokenModel.toString());
            // showLoading is paired with hideLoading on both the failure and the response path.
            listener.showLoading();
            this.getApi().generateLiveInteractiveToken(liveInteractiveGenerateTokenModel).I(new d_2<LiveInteractiveResponseModel>() {
                @Override
                public void onFailure(b_2<LiveInteractiveResponseModel> call, Throwable t) {
                    listener.hideLoading();
                    LiveInteractiveViewModel.this.handleError(listener, 500);
                }

                @Override
                public void onResponse(b_2<LiveInteractiveResponseModel> call, x_2<LiveInteractiveResponseModel> response) {
                    a_2.b("generateUrl Code :%s", response.a.z);
                    listener.hideLoading();
                    // Both the response check and a status below 300 are required. A passing
                    // response with a null body calls neither onUrlReady nor handleError, so the
                    // listener only sees hideLoading.
                    if (response.a() && response.a.z < 300) {
                        Object object = response.b;
                        if (object != null) {
                            a_2.b("generateUrl Response :%s", object);
                            // The token is concatenated into the query without encoding.
                            listener.onUrlReady("https://classroom.example?token=" + response.b.getData().getToken() + "&accessKey=ACCESS_KEY_PLACEHOLDER");
                        }
                    } else {
                        LiveInteractiveViewModel.this.handleError(listener, response.a.z);
                    }
                }
            });
        } else {
            this.handleError(listener, 1001);
        }
    }
}
