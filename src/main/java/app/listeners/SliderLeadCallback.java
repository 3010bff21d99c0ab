package app.listeners;

import android.widget.Toast;

import app.support.LayoutInflaterUtils;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.PaymentResponse;
import kl.Call;
import kl.Callback;
import kl.Response;

/**
 * Lead insert callback for the slider course screen; responses are only logged, any status
 * included.
 */
public final class SliderLeadCallback implements Callback<PaymentResponse> {
    public final FitAppSliderCourseActivity activity;

    @Override
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        StringBuilder sb = android.support.v4.media.c_2.j("insertLead onResponse ");
        sb.append(response.a.z);
        ol.a_2.b(sb.toString());
    }

    @Override
    public final void onFailure(Call<PaymentResponse> call, Throwable th) {
        ol.a_2.b(LayoutInflaterUtils.appendThrowable(th, android.support.v4.media.c_2.j("insertLead onFailure ")));
        FitAppSliderCourseActivity activity = this.activity;
        // Long toast with the raw throwable message, which may be null.
        Toast.makeText(activity, th.getMessage(), 1).show();
    }

    public SliderLeadCallback(FitAppSliderCourseActivity fitAppSliderCourseActivity) {
        this.activity = fitAppSliderCourseActivity;
    }
}
