package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.ZoomResponseModel;

import d3.ZoomRecordListener;

import app.helpers.AppHelper;

import kl.Call;
import kl.Callback;
import kl.Response;

import ol.a_2;

public class ZoomRecordViewModel extends CustomViewModel {

    public ZoomRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the meeting recordings and reports outcomes through handleError codes: 1001 offline,
     * 500 network failure, 404 empty list, otherwise the HTTP code.
     */
    public void fetchZoomRecord(ZoomRecordListener listener) {
        a_2.b("fetchZoomRecord");
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getZoomRecords(0).I(new Callback<ZoomResponseModel>() {
                @Override
                public void onResponse(Call<ZoomResponseModel> call, Response<ZoomResponseModel> response) {
                    a_2.b("fetchZoomRecord Code :%s", response.a.z);
                    if (response.a() && response.a.z < 300) {
                        if (response.b != null) {
                            a_2.b("fetchZoomRecord Response :%s", response.b);
                            // An empty list is still delivered before the 404 is raised, so the
                            // listener gets both calls in that order.
                            listener.onZoomRecordsLoaded(response.b.getZoomRecordModelList());
                            if(response.b.getZoomRecordModelList().size() == 0) {
                                handleError(listener, 404);
                            }
                        }
                    } else {
                        handleError(listener, response.a.z);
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
