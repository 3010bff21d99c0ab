/*
 * Fetches a list of recordings through the base view model's API and reports the outcome to a
 * ZoomRecordListener. With no network it reports code 1001 at once. A transport failure reports
 * 500, and any non-2xx status reports the server's own code, all through handleError.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.ZoomResponseModel;

import d3.ZoomRecordListener;

import app.helpers.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ZoomRecordViewModel extends CustomViewModel {

    public ZoomRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchZoomRecord(ZoomRecordListener listener) {
        Timber.d("fetchZoomRecord");
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getZoomRecords(0).enqueue(new Callback<ZoomResponseModel>() {
                @Override
                public void onResponse(Call<ZoomResponseModel> call, Response<ZoomResponseModel> response) {
                    Timber.d("fetchZoomRecord Code :%s", response.code());
                    // A non-null body is always delivered first, even when its list is empty. An
                    // empty list then also triggers handleError with 404, so the listener receives
                    // both calls in that order.
                    if (response.isSuccessful() && response.code() < 300) {
                        // A successful response with no body reports nothing to the listener.
                        if (response.body() != null) {
                            Timber.d("fetchZoomRecord Response :%s", response.body());
                            listener.onZoomRecordsLoaded(response.body().getZoomRecordModelList());
                            if(response.body().getZoomRecordModelList().size() == 0) {
                                handleError(listener, 404);
                            }
                        }
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<ZoomResponseModel> call, Throwable throwable) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
