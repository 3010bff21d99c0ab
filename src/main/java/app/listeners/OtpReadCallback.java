/*
 * Runs once the SMS retrieval task reports success, and points the shared AutoReadOTPReceiver
 * callback at an OtpReceivedListener bound to the given OTP activity. Incoming codes can then
 * reach that screen. The task's result value is ignored.
 */
package app.listeners;

import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.receiver.AutoReadOTPReceiver;

import java.util.Objects;
import com.google.android.gms.tasks.OnSuccessListener;

public final class OtpReadCallback implements OnSuccessListener {
    public final OTPAuthenticationActivity activity;

    public OtpReadCallback(OTPAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        OTPAuthenticationActivity OTPauthActivity2 = activity;
        int i = OTPAuthenticationActivity.REQUEST_CODE;
        Objects.requireNonNull(OTPauthActivity2);
        AutoReadOTPReceiver.Companion companion = AutoReadOTPReceiver.Companion;
        // Hands incoming OTP messages to this activity
        AutoReadOTPReceiver.callback = new OtpReceivedListener(OTPauthActivity2);
    }
}
