/*
 * A Retrofit callback for a PaymentResponse request. On any response it only logs the HTTP status.
 * On failure it logs the exception message and shows that message in a long toast on the
 * activity's thisActivity context.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.PaymentResponse;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class ExampurLeadCallback implements Callback<PaymentResponse> {
    public final ExampurStyleCourseActivity activity;

    public ExampurLeadCallback(ExampurStyleCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // Retrofit delivers HTTP error statuses here as well, so a failed status is only logged
        // and the body is ignored.
        Timber.d("insertLead onResponse " + response.code());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Timber.d(new StringBuilder("insertLead onFailure ").append(t.getMessage()).toString());
        Toast.makeText(activity.thisActivity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
