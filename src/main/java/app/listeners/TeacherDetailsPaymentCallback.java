/*
 * Logs the result of an insertLead PaymentResponse call for UpTeacherDetailsActivity. Any HTTP
 * response logs its status code. A failure logs the text built by
 * LayoutInflaterUtils.appendMessage and shows the throwable's message in a long toast, using the
 * activity's self field as the context.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.PaymentResponse;

import app.util.LayoutInflaterUtils;
import app.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeacherDetailsPaymentCallback implements Callback<PaymentResponse> {
    public final UpTeacherDetailsActivity activity;

    public TeacherDetailsPaymentCallback(UpTeacherDetailsActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Logger.log(new StringBuilder("insertLead onResponse ").append(response.code()).toString());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Logger.log(LayoutInflaterUtils.appendMessage(t, new StringBuilder("insertLead onFailure ")));
        Toast.makeText(activity.self, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
