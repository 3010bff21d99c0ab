/*
 * Fills the four view fields of a PaymentFailedDialog from a root view and clears them again on
 * unbind. ButterKnife.bind in the dialog's constructor creates this binding with the dialog's
 * decor view, so every lookup searches that window's view hierarchy.
 */
package com.tornevo.core.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornevo.dream_classes.R;

public class PaymentFailedDialog_ViewBinding implements Unbinder {
    private PaymentFailedDialog target;

    public PaymentFailedDialog_ViewBinding(PaymentFailedDialog paymentFailedDialog, View view) {
        this.target = paymentFailedDialog;
        // findRequiredView throws if the id is absent from the view tree, and castView throws if
        // the found view has another type, so a layout lacking any of these ids fails while the
        // dialog is being constructed.
        paymentFailedDialog.tv_msg = Utils.castView(Utils.findRequiredView(view, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        paymentFailedDialog.image = Utils.castView(Utils.findRequiredView(view, com.razorpay.R.id.image, "field 'image'"), com.razorpay.R.id.image, "field 'image'", ImageView.class);
        paymentFailedDialog.ok = Utils.castView(Utils.findRequiredView(view, R.id.ok_button, "field 'ok'"), R.id.ok_button, "field 'ok'", Button.class);
        paymentFailedDialog.help = Utils.castView(Utils.findRequiredView(view, R.id.help_button, "field 'help'"), R.id.help_button, "field 'help'", Button.class);
    }

    /** Clears the bound views, as the generated binding does; a second call throws. */
    @Override
    public void unbind() {
        // Copying target into a local lets the field be nulled first while the views are still
        // cleared through the saved reference.
        PaymentFailedDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_msg = null;
        target.image = null;
        target.ok = null;
        target.help = null;
    }
}
