/*
 * Shows the test series page and completes payments for series bought from its lists. onCreate
 * calls showPage. For the CTET tile, showPage runs ActionRunnable kind 10 directly; otherwise it
 * places TestSeriesFragment3 for the "title" extra. The gateway's answer is checked against the
 * inherited purchaseId, purchaseType and purchaseAmountInPaise, so these must already be set when
 * a payment starts.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.dispatch.ActionRunnable;
import app.home.TestSeriesFragment3;
import app.listeners.BaseActivity;
import app.logging.Logger;

import com.razorpay.PaymentResultListener;
import com.tornevo.dream_classes.R;

import listeners.PaymentListener2;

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
            // run() is called directly, so the runnable finishes before onCreate returns.
            new ActionRunnable(this, 10).run();
        } else {
            // The tag "TestSeriesFragment3" lets the fragment be found again by tag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new TestSeriesFragment3(getIntent().getStringExtra("title")), "TestSeriesFragment3")
                    .commit();
        }
    }

    @Override
    public void onPaymentError(int code, String message) {
        Logger.log("onPaymentError :" + message);
        // The failure is reported for the purchase recorded when the payment started.
        showPaymentFailure(purchaseType, purchaseId);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // The purchase is saved with the recorded id, type and amount in paise, with zeros in the
        // last two arguments.
        savePurchase(purchaseId, paymentId, purchaseType, purchaseAmountInPaise, 0, 0);
    }
}
