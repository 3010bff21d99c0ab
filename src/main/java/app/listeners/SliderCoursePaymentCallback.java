/*
 * Logs the result of an insertLead PaymentResponse call for SliderCourseActivity. Any HTTP
 * response, error codes included, logs its status code, while a failure before a response logs the
 * message and shows it in a long toast.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.PaymentResponse;

import app.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderCoursePaymentCallback implements Callback<PaymentResponse> {
    public final SliderCourseActivity activity;

    public SliderCoursePaymentCallback(SliderCourseActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Logger.log("insertLead onResponse %s", response.code());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Logger.log("insertLead onFailure %s", t.getMessage());
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
