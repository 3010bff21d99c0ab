/*
 * Retrofit callback for a PaymentResponse request from TestSeriesActivity; when the call fails
 * before an HTTP response arrives, the throwable's message appears in a long toast on the
 * activity.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TestSeriesPaymentCallback implements Callback<PaymentResponse> {

    public final TestSeriesActivity activity;

    public TestSeriesPaymentCallback(TestSeriesActivity activity) { this.activity = activity; }

    @Override public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        response.isSuccessful();
    }

    @Override public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
