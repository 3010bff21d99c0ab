/*
 * Runs a two-step password reset. The send button's ClickHandler submits the e-mail, and verifyOtp
 * sends the e-mail and the entered OTP to DashboardViewModel, which answers through
 * ForgotPasswordListener. Both error paths end in showEmailError, which closes the wait dialog and
 * shows one shared error text.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.BaseActivity;
import app.listeners.ClickHandler;
import app.ui.binding.ForgotPasswordBinding;

import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.dream_classes.R;

import listener.ForgotPasswordListener;

/** Asks for the e-mail and the OTP sent to it, then opens ChangePasswordActivity. */
public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordListener {

    /** Sends the OTP and checks it. */
    public DashboardViewModel authenticationViewModel;

    /** The e-mail the OTP was sent to. */
    public String userEmail;

    /** The OTP the user entered. */
    public String otp;

    /** The e-mail step, the OTP step and the text saying where the OTP went. */
    public ForgotPasswordBinding binding;

    /** The OTP box of the OTP step. */
    public EditText otpInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotPasswordBinding.inflate(getLayoutInflater());
        // The binding's root is the content view, so the findViewById lookups below search the
        // same tree.
        setContentView(binding.getRoot());
        authenticationViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        otpInput = findViewById(R.id.otp_input);
        // Send OTP (ClickHandler kind 5) sends the e-mail; the view model then shows the OTP step.
        findViewById(R.id.send_otp).setOnClickListener(new ClickHandler(this, 5));
        findViewById(R.id.verify_otp).setOnClickListener(v -> verifyOtp());
    }

    /** Checks the entered OTP for the e-mail; the view model opens ChangePasswordActivity with both. */
    public void verifyOtp() {
        // Both values are read and trimmed on each tap, from the binding's field and from the
        // separate OTP box.
        userEmail = binding.emailInput.getText().toString().trim();
        otp = otpInput.getText().toString().trim();
        // An earlier error is hidden before the new request so it doesn't linger beside the
        // answer.
        binding.errorText.setVisibility(View.GONE);
        showProgressDialog(getResources().getString(R.string.please_wait_));
        authenticationViewModel.resetPasswordVerifyOTP(userEmail, otp, this);
    }

    /** Shows the please-wait dialog with the given message. */
    public void showProgressDialog(String message) {
        showPleaseWaitDialog();
        // The message is set only if the base class has a dialog after showPleaseWaitDialog.
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    /** Shows an error under the OTP field. */
    public void showOtpError(String message) {
        // The OTP and e-mail errors share one text view, so a new error replaces the old one.
        showEmailError(message);
    }

    /** Shows an error under the e-mail field. */
    public void showEmailError(String message) {
        dismissPleaseWaitDialog();
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }
}
