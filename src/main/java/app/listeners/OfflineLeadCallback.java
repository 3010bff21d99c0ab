/*
 * A Retrofit callback for a PaymentResponse request from OfflineCenterCoursesActivity. A response
 * of any status is only logged. A failure is logged, and its message is shown in a long toast on
 * the activity's context field.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.PaymentResponse;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class OfflineLeadCallback implements Callback<PaymentResponse> {
    public final OfflineCenterCoursesActivity activity;

    public OfflineLeadCallback(OfflineCenterCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // Logs response.code() without checking the body, so success and error responses are logged
        // the same way.
        Timber.d("insertLead onResponse " + response.code());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        // Retrofit calls onFailure for network or conversion errors, not for HTTP error statuses.
        // Those arrive in onResponse and are only logged.
        Timber.d(new StringBuilder("insertLead onFailure ").append(t.getMessage()).toString());
        Toast.makeText(activity.context, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
