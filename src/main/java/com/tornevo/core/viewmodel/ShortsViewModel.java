package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.ShortsResponseModel;

import d3.ShortsListener;

import kl.b_2;
import kl.d_2;
import kl.x_2;

public final class ShortsViewModel extends CustomViewModel {

    public ShortsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads one page of shorts. The page number is sent as a string.
     */
    public final void getShorts(int page, final ShortsListener listener) {
        if (isOnline()) {
            this.getApi().getShorts(String.valueOf(page)).I(new d_2<ShortsResponseModel>() {
                @Override
                public void onResponse(
                        @NonNull b_2<ShortsResponseModel> call,
                        @NonNull x_2<ShortsResponseModel> response
                ) {
                    // Any code of 300 or above goes to handleError and stops. A success code with
                    // no body is silently ignored, and the listener gets no call at all.
                    if (!response.a() ||
                            response.a.z >= 300) {
                        ShortsViewModel.this.handleError(listener, response.a.z);
                        return;
                    }
                    ShortsResponseModel body = response.b;
                    if (body != null) {
                        listener.setShorts(body.getData());
                    }
                }
                @Override
                public void onFailure(@NonNull b_2<ShortsResponseModel> call, @NonNull Throwable t) {
                    // A transport failure is reported as 500. The offline branch below reports
                    // 1001 instead.
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
