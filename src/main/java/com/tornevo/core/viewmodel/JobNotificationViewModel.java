/*
 * Fetches one page of job notifications and hands the list to the listener, which is cast to
 * JobNotificationFragment wherever a list is delivered, so it must be one. A transport failure
 * delivers a null list and then code 500 to handleError. Offline, only handleError runs, with
 * 1001.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.JobNotificationResponse;

import app.home.JobNotificationFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import listeners.JobNotificationView;

import app.util.LayoutInflaterUtils;

public final class JobNotificationViewModel extends CustomViewModel {

    public JobNotificationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * start and limit select the page; they are passed to getJobNotifications in the order limit,
     * then start.
     */
    public final void getJobNotification(final int start, final int limit, final JobNotificationView listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if(isOnline()) {
            getApi().getJobNotifications(limit, start).enqueue(new Callback<JobNotificationResponse>() {
                @Override
                public void onFailure(@NonNull Call<JobNotificationResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    ((JobNotificationFragment) listener).showJobNotifications(null);
                    // The null list is shown before the error is handled, so the fragment sees the
                    // failure through both calls.
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(@NonNull Call<JobNotificationResponse> call, @NonNull Response<JobNotificationResponse> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")){
                        // A response that passes the check but has a code of 300 or more goes to
                        // handleError. A 2xx response with a null body still shows a null list.
                        if (response.code() < 300) {
                            JobNotificationView jobNotificationView = listener;
                            JobNotificationResponse response2 = response.body();
                            List jobNotification = null;
                            if (response2 != null) {
                                jobNotification = response2.getData();
                            }
                            ((JobNotificationFragment) jobNotificationView).showJobNotifications(jobNotification);
                        } else {
                            handleError(listener, response.code());
                        }
                        // Returning here keeps a response already handled above from also reaching
                        // the handleError below, which is only for responses that fail the check.
                        return;
                    }
                    handleError(listener, response.code());
                }
            });
        } else {
            // Offline, no request is sent and showJobNotifications is not called.
            handleError(listener, 1001);
        }
    }
}
