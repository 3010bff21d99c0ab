/*
 * Shows a payment-failure dialog whose OK button only closes it and whose Help button closes it
 * and then starts HelpActivity. The layout is set before ButterKnife binds the four view fields,
 * and the click listeners are attached only after that binding, since ok and help are null until
 * then.
 */
package com.tornevo.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornevo.core.activity.HelpActivity;
import com.tornevo.dream_classes.R;

public class PaymentFailedDialog extends Dialog {
    @BindView(R.id.help_button)
    public Button help;
    @BindView(com.razorpay.R.id.image)
    public ImageView image;
    @BindView(R.id.ok_button)
    public Button ok;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;

    public PaymentFailedDialog(Context context, Activity activity) {
        super(context);
        setContentView(R.layout.payment_failed_dialog);
        ButterKnife.bind(this, getWindow().getDecorView());

        this.ok.setOnClickListener(view -> dismiss());

        this.help.setOnClickListener(view -> {
            dismiss();
            // With an activity the intent is built from it, otherwise from the dialog's context;
            // in both cases it is started through context.
            if (activity != null) {
                context.startActivity(new Intent(activity, HelpActivity.class));
            } else {
                context.startActivity(new Intent(context, HelpActivity.class));
            }
        });
    }
}
