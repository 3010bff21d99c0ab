/*
 * Retrofit callback for the lead-insert request from the slider course screen, handled like
 * MainLeadCallback. Any response is logged with only its HTTP code, and its body is not read.
 */
package app.listeners;

import android.widget.Toast;

import app.util.LayoutInflaterUtils;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.PaymentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class SliderLeadCallback implements Callback<PaymentResponse> {
    public final FitAppSliderCourseActivity activity;

    @Override
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        StringBuilder sb = new StringBuilder("insertLead onResponse ");
        sb.append(response.code());
        Timber.d(sb.toString());
    }

    @Override
    public final void onFailure(Call<PaymentResponse> call, Throwable th) {
        Timber.d(LayoutInflaterUtils.appendThrowable(th, new StringBuilder("insertLead onFailure ")));
        FitAppSliderCourseActivity activity = this.activity;
        // Only transport or conversion failures reach the user, after being logged through Timber,
        // as a long toast with the throwable's message.
        Toast.makeText(activity, th.getMessage(), Toast.LENGTH_LONG).show();
    }

    public SliderLeadCallback(FitAppSliderCourseActivity fitAppSliderCourseActivity) {
        this.activity = fitAppSliderCourseActivity;
    }
}
