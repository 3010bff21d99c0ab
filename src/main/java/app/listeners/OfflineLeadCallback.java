package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Retrofit-style callback for the offline centre lead request; a response is only logged, while a
 * failure is logged and shown to the user.
 */
public final class OfflineLeadCallback implements kl.d_2<PaymentResponse> {
    public final OfflineCenterCoursesActivity activity;

    public OfflineLeadCallback(OfflineCenterCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(kl.b_2<PaymentResponse> call, kl.x_2<PaymentResponse> response) {
        // Logs response.a.z without checking the body, so success and error responses are logged
        // the same way.
        ol.a_2.b("insertLead onResponse " + response.a.z);
    }

    @Override
    public void onFailure(kl.b_2<PaymentResponse> call, Throwable t) {
        ol.a_2.b(aa.t_2.m(t, android.support.v4.media.c_2.j("insertLead onFailure ")));
        // Shows the throwable's message in a long toast, using the activity's stored context.
        Toast.makeText(activity.context, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
