/*
 * Retrofit callback for a PaymentResponse request from PDFNotesDynamicActivity; a received
 * response does nothing here, while a failure before any response shows the throwable's message in
 * a long toast.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PdfNotesPaymentCallback implements Callback<PaymentResponse> {

    public final PDFNotesDynamicActivity activity;

    public PdfNotesPaymentCallback(PDFNotesDynamicActivity activity) { this.activity = activity; }

    @Override public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {}

    @Override public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
