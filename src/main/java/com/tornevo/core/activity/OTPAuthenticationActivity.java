/*
 * Stores the OTP read from an SMS in a field and exposes a static request code read by
 * OtpReadCallback; no screen setup is done here.
 */
package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Signs in with an OTP; OtpReadCallback fills in the OTP read from the SMS. */
public class OTPAuthenticationActivity extends BaseActivity {

    /** Read by OtpReadCallback before it handles a result. */
    public static int REQUEST_CODE;

    /** The OTP read from the SMS. */
    public String otp;

    /** Keeps the OTP read from the SMS. */
    public void onOtpReceived(String otp) {
        // Overwrites any earlier OTP with the value given.
        this.otp = otp;
    }
}
