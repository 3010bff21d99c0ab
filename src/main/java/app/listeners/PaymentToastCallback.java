/*
 * A Retrofit callback for a PaymentResponse request that does nothing on any HTTP response. On
 * failure it shows the error message in a long toast, using the activity itself as the Context.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.PaymentResponse;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class PaymentToastCallback implements Callback<PaymentResponse> {
    public final PDFDynamicCategoryActivity activity;

    public PaymentToastCallback(PDFDynamicCategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Both the body and the status code are ignored, so an HTTP error response produces no message
     * to the user.
     */
    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
