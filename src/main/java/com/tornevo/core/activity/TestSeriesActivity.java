package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import app.dispatch.ActionRunnable;
import app.home.TestSeriesFragment3;
import app.listeners.BaseActivity;
import app.logging.Logger;
import app.network.ApiClient;

import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.dream_classes.R;

import listeners.PaymentListener2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Test series screen, opened from the home tiles: the CTET tile ("CTET" extra) gets
 * TestSeriesFragment2 through ActionRunnable, any other tile the test series tabs under its
 * "title". It takes the payment of a series that its lists start (BaseActivity.startPurchase).
 */
public class TestSeriesActivity extends BaseActivity implements PaymentListener2, PaymentResultListener {

    /** Read by ActionRunnable before it sets the screen up. */
    public static int zeroFlag;

    /** The transaction that puts the test series fragment in place. */
    public FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        showPage();
    }

    /** Puts the screen's test series page in R.id.layout. */
    public void showPage() {
        if (getIntent().getBooleanExtra("CTET", false)) {
            new ActionRunnable(this, 10).run();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new TestSeriesFragment3(getIntent().getStringExtra("title")), "TestSeriesFragment3")
                    .commit();
        }
    }

    @Override
    public void onPaymentError(int code, String message) {
        Logger.log("onPaymentError :" + message);
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        reportPaymentFailure("Payment Gateway Error", purchaseType, purchaseId, true);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        ApiClient.getInstance().getApiService().savePurchase(Integer.parseInt(loginManager.getUserId()), purchaseId, paymentId,
                purchaseType, String.valueOf(purchaseAmountInPaise), "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(TestSeriesActivity.this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                    handlePaymentSuccess();
                } else {
                    reportPaymentFailure("Purchase Table not Updated", purchaseType, purchaseId, true);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                reportPaymentFailure("Purchase Table not Updated", purchaseType, purchaseId, true);
            }
        });
    }
}
