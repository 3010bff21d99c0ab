package com.tornevo.core.activity;

import android.os.Bundle;

import app.listeners.BaseActivity;
import app.ui.binding.ForgotPasswordBinding;

import com.tornevo.core.viewmodel.DashboardViewModel;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /** Shows the please-wait dialog with the given message. */
    public void showProgressDialog(String message) {
        showPleaseWaitDialog();
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    /** Shows an error under the OTP field. */
    public void showOtpError(String message) {
    }

    /** Shows an error under the e-mail field. */
    public void showEmailError(String message) {
    }
}
