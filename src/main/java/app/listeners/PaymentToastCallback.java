package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Payment callback for the PDF category screen: a response is ignored, and only a failure is shown
 * to the user as a toast.
 */
public final class PaymentToastCallback implements kl.d_2<PaymentResponse> {
    public final PDFDynamicCategoryActivity activity;

    public PaymentToastCallback(PDFDynamicCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(kl.b_2<PaymentResponse> call, kl.x_2<PaymentResponse> response) {
    }

    @Override
    public void onFailure(kl.b_2<PaymentResponse> call, Throwable t) {
        // The failure message is shown as-is in a long toast.
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
