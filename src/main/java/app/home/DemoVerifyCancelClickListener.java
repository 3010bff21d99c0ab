/*
 * Click listener for the cancel button of a DiscountFragment's code dialog; it only closes that
 * dialog.
 */
package app.home;

import android.view.View;

/** The cancel button of the demo's code dialog: closes the dialog without verifying. */
public final class DemoVerifyCancelClickListener implements View.OnClickListener {
    public final DiscountFragment fragment;

    public DemoVerifyCancelClickListener(DiscountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses; nothing is sent and no field changes, so reopening the dialog starts
        // from its old state.
        fragment.otpDialog.dismiss();
    }
}
