/*
 * Reacts to Razorpay checkout results for one purchase: a successful payment id is sent to the
 * purchase API, and a gateway error, a non-success response or a failed call goes to
 * reportFailure. reportFailure shows the failure dialog and logs the reason with the user id,
 * itemId and planId, so those fields and courseId must be set before checkout finishes. Each
 * failure builds a fresh dialog and keeps it in failedDialog, replacing any earlier one.
 */
package com.tornevo.core.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;


import com.tornevo.core.model.PaymentResponse;
import com.razorpay.PaymentResultListener;

import listeners.PaymentListener;

import app.network.ApiClient;

import app.helpers.LoginManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHelper implements PaymentResultListener, PaymentListener {
    public Context context;
    public PaymentFailedDialog failedDialog;
    public LoginManager userSession;
    public String courseId, orderId;
    public int itemId, planId, quantity;
    /** Checkout details PaymentClickListener sets before it opens Razorpay (amount in paise). */
    public int itemType;
    public Integer amount;
    public String description;

    public PaymentHelper(Context context, String courseId){
        this.userSession = LoginManager.getInstance();
        this.context = context;
        this.courseId = courseId;
    }


    public final void reportFailure(String message) {
        // The dialog is scheduled before the log request is queued, so it appears whether or not
        // logging succeeds; a successful or rejected log response changes nothing, and only a
        // network failure shows a toast.
        showPaymentFailedDialog();
        ApiClient.getInstance().getApi().logFailedPayment(userSession.getUserId(), itemId, planId, message).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void showPaymentFailedDialog() {
        // The dialog gets no activity, so its Help button starts HelpActivity from this helper's
        // context.
        failedDialog = new PaymentFailedDialog(context, null);
        failedDialog.setCancelable(false);
        failedDialog.setCanceledOnTouchOutside(false);

        // new Handler() binds to the calling thread's looper, so this method must run on a thread
        // with a looper, and show() happens on that thread 200 ms later.
        new Handler().postDelayed(()->{
            failedDialog.show();
        }, 200);
    }

    @Override
    public void onPaymentDismissed() {

    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(context, "Transaction Failed", Toast.LENGTH_LONG).show();
        reportFailure("Payment Gateway Error");
    }

    @Override
    public void onPaymentReset() { }

    @Override
    public void onPaymentSuccess(String paymentId) {
        ApiClient.getInstance().getApi().savePurchase(userSession.getUserId(), itemId, paymentId, planId, courseId, "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if(response.isSuccessful()){
                    Toast.makeText(context, "Transaction Successful", Toast.LENGTH_LONG).show();
                } else {
                    reportFailure("Purchase Table not Updated");
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(context, "Transaction Failed", Toast.LENGTH_LONG).show();
                reportFailure("Purchase API Call Failed");
            }
        });
    }
}
