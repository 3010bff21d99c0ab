/*
 * Hosts HelpFragment in help_container and hands it a paymentFailed argument of true, so the help
 * form opens on the payment problem.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.home.HelpFragment;
import app.listeners.BaseActivity;

import com.tornevo.dream_classes.R;

/**
 * Help after a failed payment (PaymentFailedDialog's Help button): the help form of HelpFragment,
 * given its "paymentFailed" argument so that the form starts on the payment issue.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Runs only on a fresh start. After a recreation the fragment manager restores the
        // fragment it already added, and adding it again would stack a second form in the
        // container.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("paymentFailed", true);
            HelpFragment fragment = new HelpFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.help_container, fragment).commit();
        }
    }
}
