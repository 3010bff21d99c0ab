/*
 * Shows a blocking alert over the splash layout, using a title, message and type taken from the
 * launching intent. A missing type falls back to DEFAULT_TYPE. The dialog cannot be cancelled, so
 * the only way out is its single button, whose click is handled by RateAppDialogListener with the
 * same type.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import com.tornevo.dream_classes.R;

import app.listeners.BaseActivity;
import app.listeners.RateAppDialogListener;

public class CheckActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        int type = getIntent().getIntExtra("type", DEFAULT_TYPE);

        showAlertDialog(title, message, type);
    }

    @Override
    public final void showAlertDialog(String title, String message, final int type) {
        // Type 0 labels the button with the exit string, and any other value labels it with the
        // update string.
        final String positiveBtnText = (type == DEFAULT_TYPE) ? getResources().getString(R.string.exit) :
                getResources().getString(R.string.update);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnText, new RateAppDialogListener(this, type));
        // Back presses and outside taps cannot close the dialog, so the user must press the
        // positive button.
        builder.setCancelable(false);
        builder.create().show();
    }
}
