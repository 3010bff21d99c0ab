package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Lead-insert callback for the Exampur-style course screen; a response is only logged, while a
 * failure is logged and toasted.
 */
public final class ExampurLeadCallback implements kl.d_2<PaymentResponse> {
    public final ExampurStyleCourseActivity activity;

    public ExampurLeadCallback(ExampurStyleCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(kl.b_2<PaymentResponse> call, kl.x_2<PaymentResponse> response) {
        ol.a_2.b("insertLead onResponse " + response.a.z);
    }

    @Override
    public void onFailure(kl.b_2<PaymentResponse> call, Throwable t) {
        ol.a_2.b(aa.t_2.m(t, android.support.v4.media.c_2.j("insertLead onFailure ")));
        // The failure toast uses the activity's thisActivity reference as its context.
        Toast.makeText(activity.thisActivity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
