/*
 * Fetches one page of shorts and passes its data to the listener. Offline is routed through
 * handleError as 1001, transport failures as 500, and non-2xx responses with their own code.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.ShortsResponseModel;

import d3.ShortsListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShortsViewModel extends CustomViewModel {

    public ShortsViewModel(@NonNull Application application) {
        super(application);
    }

    public final void getShorts(int page, final ShortsListener listener) {
        if (isOnline()) {
            // The page number is sent as a string; no loading callbacks are made.
            this.getApi().getShorts(String.valueOf(page)).enqueue(new Callback<ShortsResponseModel>() {
                @Override
                public void onResponse(
                        @NonNull Call<ShortsResponseModel> call,
                        @NonNull Response<ShortsResponseModel> response
                ) {
                    // Non-2xx codes are handled here, and the method returns before the body is
                    // read.
                    if (!response.isSuccessful() ||
                            response.code() >= 300) {
                        ShortsViewModel.this.handleError(listener, response.code());
                        return;
                    }
                    ShortsResponseModel body = response.body();
                    // A 2xx response with a null body gives the listener nothing.
                    if (body != null) {
                        listener.setShorts(body.getData());
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ShortsResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
