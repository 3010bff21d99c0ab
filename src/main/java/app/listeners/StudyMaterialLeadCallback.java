/*
 * Retrofit callback for the lead-insert request from the study material screen. A response of any
 * status produces no visible effect, since onResponse only evaluates isSuccessful, while a failure
 * shows its message in a long toast.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.PaymentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudyMaterialLeadCallback implements Callback<PaymentResponse> {
    public final StudyMaterialActivity activity;

    @Override
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        response.isSuccessful();
    }

    @Override
    public final void onFailure(Call<PaymentResponse> call, Throwable th) {
        Toast.makeText(this.activity, th.getMessage(), Toast.LENGTH_LONG).show();
    }

    public StudyMaterialLeadCallback(StudyMaterialActivity studyMaterialActivity) {
        this.activity = studyMaterialActivity;
    }
}
