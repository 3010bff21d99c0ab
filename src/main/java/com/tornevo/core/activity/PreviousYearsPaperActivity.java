/*
 * Reuses the test series screen, with FreeTestSeriesFragment as its page and an optional title
 * from the intent. When a payment fails, logEvent builds a blocking failure dialog and shows it
 * after a short delay, then still logs the event through the parent with the failure flag cleared.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.ActionRunnable;
import app.home.FreeTestSeriesFragment;

import com.tornevo.core.utils.PaymentFailedDialog;

/**
 * Previous years' papers, opened from the home tiles: the free test series page
 * (FreeTestSeriesFragment, which takes this screen as its host), whose series are bought here as
 * on the test series screen.
 */
public class PreviousYearsPaperActivity extends TestSeriesActivity {

    /** The payment-failed dialog, shown through ActionRunnable kind 6. */
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "title" extra, the title set by the parent screen stays.
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public void showPage() {
        // The tag lets the fragment be found later with findFragmentByTag. replace drops any page
        // the parent had added.
        getSupportFragmentManager().beginTransaction()
                .replace(com.tornevo.dream_classes.R.id.layout, new FreeTestSeriesFragment(), "FreeTestSeriesFragment")
                .commit();
    }

    /** A failed payment's dialog is shown a moment later, as the app's other payment screens do. */
    @Override
    public void logEvent(String remarks, int itemType, int itemId, boolean paymentFailed) {
        if (paymentFailed) {
            dialog = new PaymentFailedDialog(this, this);
            // The dialog cannot be dismissed by Back or an outside tap, so the user must leave it
            // through its own controls.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is built now but shown by ActionRunnable 200 ms later on the main thread.
            // This activity is passed so the runnable can reach the dialog field.
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 6), 200);
        }
        // The parent always receives false here, so a failed payment shows only the dialog built
        // above and the event is still logged.
        super.logEvent(remarks, itemType, itemId, false);
    }
}
