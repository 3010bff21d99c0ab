/*
 * Forwards each code the SMS receiver reads, unchanged, to the OTP screen's own onOtpReceived.
 */
package app.listeners;

import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.receiver.AutoReadOTPReceiver;

/** Hands an OTP read from an SMS to the OTP screen. */
public final class OtpReceivedListener implements AutoReadOTPReceiver.OtpListener {
    /**
     * Held strongly, so the activity stays reachable while the receiver keeps this listener.
     */
    public final OTPAuthenticationActivity activity;

    public OtpReceivedListener(OTPAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpReceived(String otp) {
        activity.onOtpReceived(otp);
    }
}
