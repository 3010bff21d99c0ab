package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;

import app.helpers.LoginManager;
import app.listeners.BaseActivity;

import com.google.firebase.auth.FirebaseUser;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/**
 * Sign-in screen; the Google sign-in result links the account and signs in through the view model.
 */
public class SignInActivity extends BaseActivity {

    /** Read by the sign-in click listeners before they handle a click. */
    public static int defaultFlag;

    public AuthenticationViewModel authenticationViewModel;

    /** Stores the Firebase token of the user. */
    public LoginManager tokenStore;

    /** Progress shown while signing in. */
    public View progressView;

    /** Progress bar the social sign-in shows. */
    public ProgressBar countryCode;

    /** Progress dialog the social sign-in dismisses. */
    public ProgressDialog loginType;

    /** The Firebase user the Google account was linked to. */
    public FirebaseUser firebaseUser;

    /** Starts signing in with the details entered. */
    public void startSignIn() {
    }
}
