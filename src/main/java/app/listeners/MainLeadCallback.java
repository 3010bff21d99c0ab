/*
 * Retrofit callback for the lead-insert request from the main screen. A response of any status is
 * only logged with its HTTP code, and the body is not read. A network or conversion failure is
 * logged through Timber and its message is shown to the user in a long toast.
 */
package app.listeners;

import android.widget.Toast;

import app.util.LayoutInflaterUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PaymentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class MainLeadCallback implements Callback<PaymentResponse> {
    public final MainActivity activity;

    @Override
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        StringBuilder sb = new StringBuilder("insertLead onResponse ");
        sb.append(response.code());
        Timber.d(sb.toString());
    }

    @Override
    public final void onFailure(Call<PaymentResponse> call, Throwable th) {
        Timber.d(LayoutInflaterUtils.appendThrowable(th, new StringBuilder("insertLead onFailure ")));
        MainActivity mainActivity = this.activity;
        Toast.makeText(mainActivity, th.getMessage(), Toast.LENGTH_LONG).show();
    }

    public MainLeadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
