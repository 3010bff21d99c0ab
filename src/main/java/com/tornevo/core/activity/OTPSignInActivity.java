/*
 * Runs two steps in order. sendOtp checks the number and asks dashboardViewModel for an OTP, and
 * onOtpSent then reveals the OTP layout. verifyOtp sends the number and the entered OTP, and
 * onOtpVerified either saves the login and opens MainActivity or shows the server's message. Each
 * request shows the please-wait dialog, and every callback dismisses it, the failure callback
 * included. The number is read from the field again at verification, so editing it between the
 * steps checks the OTP against the new number.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.listeners.BaseActivity;
import app.listeners.ClickHandler;

import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.dream_classes.R;

import in.aabhasjindal.otptextview.OtpTextView;
import listener.OtpListener;

/**
 * Signs in with the phone number: the OTP is sent (DashboardViewModel.getOTP) and checked
 * (DashboardViewModel.verifyOTP); a verified OTP signs the user in and opens the home screen.
 * Opened from the sign-in screen or the opening screen, named by the {@code activity} extra.
 */
public class OTPSignInActivity extends BaseActivity implements OtpListener {

    /** The screen that opened this one ("SignInActivity" or "SignUpActivity"). */
    public String openedFrom;

    public EditText numberInput;

    public OtpTextView otpView;

    public View otpLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_signin);
        // Null when the caller passes no activity extra.
        openedFrom = getIntent().getStringExtra("activity");
        numberInput = findViewById(R.id.number);
        otpView = findViewById(R.id.otp_view);
        otpLayout = findViewById(R.id.otp_layout);
        // The back button is handled by ClickHandler with kind 11.
        findViewById(R.id.back).setOnClickListener(new ClickHandler(this, 11));
        findViewById(R.id.send_otp).setOnClickListener(v -> sendOtp());
        findViewById(R.id.verify_otp).setOnClickListener(v -> verifyOtp());
    }

    /** Sends the OTP to a 10-digit number; any other number is refused with a message. */
    public void sendOtp() {
        String mobile = numberInput.getText().toString().trim();
        // Only the trimmed length is checked, not the characters. " 9876543210 " passes with 10
        // characters, while "98765 43210" has 11 and is refused before any request is made.
        if (mobile.length() != 10) {
            Toast.makeText(this, getString(R.string.please_enter_10_digit_number), Toast.LENGTH_SHORT).show();
            return;
        }
        showPleaseWaitDialog();
        dashboardViewModel.getOTP(mobile, this);
    }

    /** Checks the OTP entered for the number; an empty OTP is refused with a message. */
    public void verifyOtp() {
        // getOTP may give null before anything is typed; that is treated as empty and refused
        // below.
        String otp = otpView.getOTP() == null ? "" : otpView.getOTP().trim();
        if (otp.isEmpty()) {
            Toast.makeText(this, getString(R.string.otp_message), Toast.LENGTH_SHORT).show();
            return;
        }
        showPleaseWaitDialog();
        // The number is trimmed exactly as in sendOtp, so the same text is sent in both steps.
        dashboardViewModel.verifyOTP(numberInput.getText().toString().trim(), otp, this);
    }

    @Override
    public void onOtpSent() {
        dismissPleaseWaitDialog();
        // The OTP entry appears only once the send has succeeded.
        otpLayout.setVisibility(View.VISIBLE);
    }

    /** A verified OTP stores the session and opens the home screen, as the email sign-in does. */
    @Override
    public void onOtpVerified(OTPSignInResponse response) {
        dismissPleaseWaitDialog();
        // Success needs a response, a non-null status equal to 200, and data. The status is
        // checked for null before the comparison, which would otherwise fail while unboxing. A
        // status of 200 with null data falls through to the message branch.
        if (response != null && response.getStatus() != null && response.getStatus() == 200 && response.getData() != null) {
            loginManager.saveLoginData(response.getData());
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the sign-in screens from the task, so back
            // from the home screen cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (response != null && response.getMessage() != null) {
            // A null response, or one without a message, gives no feedback beyond the dialog
            // closing.
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtpVerificationFailed() {
        // Only the dialog is closed; the number and the OTP stay in their fields for another try.
        dismissPleaseWaitDialog();
    }
}
