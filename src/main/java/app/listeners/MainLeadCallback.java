package app.listeners;

import android.widget.Toast;

import app.support.LayoutInflaterUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PaymentResponse;
import kl.Call;
import kl.Callback;
import kl.Response;

/**
 * Lead insert callback for the main screen; a response of any status is only logged.
 */
public final class MainLeadCallback implements Callback<PaymentResponse> {
    public final MainActivity activity;

    @Override
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        StringBuilder sb = android.support.v4.media.c_2.j("insertLead onResponse ");
        sb.append(response.a.z);
        ol.a_2.b(sb.toString());
    }

    @Override
    public final void onFailure(Call<PaymentResponse> call, Throwable th) {
        ol.a_2.b(LayoutInflaterUtils.appendThrowable(th, android.support.v4.media.c_2.j("insertLead onFailure ")));
        MainActivity mainActivity = this.activity;
        // Shows the throwable message in a long toast; no retry.
        Toast.makeText(mainActivity, th.getMessage(), 1).show();
    }

    public MainLeadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
