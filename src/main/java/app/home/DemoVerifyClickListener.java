/*
 * On click, asks the fragment's demo view model to verify the OTP typed into the fragment's OTP
 * view for the currently selected demo, passing the fragment's demo listener along.
 */
package app.home;
import app.home.DiscountFragment;

import android.view.View;

public final class DemoVerifyClickListener implements View.OnClickListener {
    public final DiscountFragment fragment;

    public DemoVerifyClickListener(DiscountFragment demoVerifyFragment) {
        this.fragment = demoVerifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.demoViewModel.requestDemoVerification(fragment.demoListener, fragment.selectedDemo.getId(), fragment.otpView.getOTP());
    }
}
