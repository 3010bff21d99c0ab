/*
 * Loads recorded and upcoming class data for a RecordedScreen, using either the API's default
 * endpoint or a full URL built from a stored base address. The base address is read once, in the
 * constructor, from the SELECTED_STACK preference, so later changes to it are not seen by an
 * existing instance. Both routes send the same arguments and treat results the same way. Successes
 * go to showRecordedUpcoming, other statuses to handleErrorAuth, and transport failures to
 * showError(true).
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import app.home.RecordedScreen;

import com.tornevo.core.model.RecordedUpcomingDataModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;

import callbacks.RecordedCallback;

import app.helpers.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordedUpcomingViewModel extends com.tornevo.core.viewmodel.CustomViewModel {

    private static final String TAG = RecordedUpcomingViewModel.class.getSimpleName();
    /**
     * Falls back to an empty string when the preference is missing, and an empty value selects the
     * default endpoint.
     */
    private final String baseUrl;

    public RecordedUpcomingViewModel(Application application) {
        super(application);
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    // In the responses below, a.z is the HTTP status code of the raw response and b is the parsed body.
    public void getRecordedUpcomingClasses(RecordedCallback listener, String token) {
        ((RecordedScreen) listener).setLoading(true);
        // setLoading(true) runs before the connectivity check. The offline branch then passes 1001
        // to handleError without calling setLoading(false) here.
        if (isOnline()) {
            if (AppHelper.isNullOrEmpty(baseUrl)) {
                // With no stored base address, the request goes through getRecordedUpcoming with
                // "-1" and the caller-supplied token, not the login manager's token.
                getApi().getRecordedUpcoming("-1", token).enqueue(new Callback<RecordedUpcomingResponseModel>() {
                    @Override
                    public void onResponse(Call<RecordedUpcomingResponseModel> call, Response<RecordedUpcomingResponseModel> response) {
                        ((RecordedScreen) listener).setLoading(false);
                        if (response.isSuccessful()) {
                            // Only isSuccessful() is checked, so any 2xx status is accepted and
                            // the body is read directly.
                            RecordedUpcomingDataModel recordedUpcomingDataModel = response.body().getRecordedUpcomingDataModel();
                            ((RecordedScreen) listener).showRecordedUpcoming(recordedUpcomingDataModel);
                        } else {
                            handleErrorAuth(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<RecordedUpcomingResponseModel> call, Throwable t) {
                        ((RecordedScreen) listener).setLoading(false);
                        ((RecordedScreen) listener).showError(true);
                    }
                });
            } else {
                // The base address is joined to the path with no separator, so it must end in a
                // slash. For example, a stored value ending in /api/ yields
                // /api/get/recorded_upcoming_course_classv2.
                getApi().getRecordedUpcomingByBaseUrl(baseUrl + "get/recorded_upcoming_course_classv2", "-1", token).enqueue(new Callback<RecordedUpcomingResponseModel>() {
                    @Override
                    public void onResponse(Call<RecordedUpcomingResponseModel> call, Response<RecordedUpcomingResponseModel> response) {
                        ((RecordedScreen) listener).setLoading(false);
                        if (response.isSuccessful()) {
                            RecordedUpcomingDataModel recordedUpcomingDataModel = response.body().getRecordedUpcomingDataModel();
                            ((RecordedScreen) listener).showRecordedUpcoming(recordedUpcomingDataModel);
                        } else {
                            handleErrorAuth(listener, response.code());
                        }
                    }

                    // Failure handling matches the default-endpoint branch: the loader is cleared
                    // and showError(true) runs, with no status code passed on.
                    @Override
                    public void onFailure(Call<RecordedUpcomingResponseModel> call, Throwable t) {
                        ((RecordedScreen) listener).setLoading(false);
                        ((RecordedScreen) listener).showError(true);
                    }
                });
            }
        } else {
            handleError(listener, 1001);
        }
    }
}
