/*
 * Signs a user in either with an email and password or with a Google account. onCreate looks up
 * the views, builds a please-wait dialog that cannot be cancelled, and gives each button its
 * listener. startSignIn checks the two fields and passes them to the view model. The Google button
 * opens Google's sign-in screen under GOOGLE_SIGN_IN. onActivityResult exchanges the chosen
 * account's ID token with Firebase and hands the outcome to GoogleLinkListener. loginType and
 * countryCode are second references to the same dialog and progress bar, so the listeners can
 * reach them through this activity.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.LoginManager;
import app.listeners.BaseActivity;
import app.listeners.GoogleLinkListener;
import app.listeners.SignInClickListener;
import app.listeners.SignInClickListener2;
import app.listeners.SignInLinkClickListener;
import app.logging.Logger;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.dream_classes.R;

import d3.SignInListener;

/**
 * Sign-in screen: email and password go to AuthenticationViewModel.makeUserToLogin, which shows
 * {@link #progressView} and opens the home screen once signed in; the Google button signs in with
 * the Google account, whose result GoogleLinkListener handles.
 */
public class SignInActivity extends BaseActivity implements SignInListener {

    /** Read by the sign-in click listeners before they handle a click. */
    public static int defaultFlag;

    /** Request code of the Google sign-in screen. */
    public static final int GOOGLE_SIGN_IN = 1;

    /**
     * Obtained through ViewModelProvider for this activity, so the same instance is returned
     * across configuration changes.
     */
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

    /**
     * Read and trimmed by startSignIn; together with passwordInput it is the only input the email
     * sign-in sends.
     */
    public EditText emailInput;

    public EditText passwordInput;

    /**
     * The Firebase instance that onActivityResult signs the Google credential in with.
     */
    public FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // tokenStore refers to the same LoginManager object as the inherited loginManager.
        tokenStore = loginManager;
        auth = FirebaseAuth.getInstance();
        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        progressView = findViewById(R.id.progressBar);
        // countryCode is the same view as progressView, cast, so R.id.progressBar must be a
        // ProgressBar in the layout or this cast throws.
        countryCode = (ProgressBar) progressView;
        // The dialog cannot be cancelled, so the user cannot dismiss it while the Google result is
        // being exchanged; loginType holds the same object.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        loginType = progressDialog;
        // The same listener classes serve several buttons and are told apart by the integer passed
        // along with this activity.
        findViewById(R.id.sign_in).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.forgot_password).setOnClickListener(new SignInLinkClickListener(this, 0));
        findViewById(R.id.mail_us).setOnClickListener(new SignInLinkClickListener(this, 2));
        findViewById(R.id.sign_up).setOnClickListener(new SignInClickListener2(this, 0));
        findViewById(R.id.call_us).setOnClickListener(new SignInClickListener2(this, 1));
        // Asks for the email on top of the default sign-in; Google's answer comes back to
        // onActivityResult with request code GOOGLE_SIGN_IN.
        findViewById(R.id.google_sign_in).setOnClickListener(v -> startActivityForResult(
                GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().build()).getSignInIntent(), GOOGLE_SIGN_IN));
    }

    /** Starts signing in with the details entered; an empty field is refused with a message. */
    public void startSignIn() {
        // Trimming makes a field of spaces count as empty, and the password is sent without its
        // leading and trailing spaces.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // The email is checked first, so when both fields are empty only the email message shows.
        if (email.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_email_id_or_phn), Toast.LENGTH_SHORT).show();
        } else if (password.isEmpty()) {
            Toast.makeText(this, getString(R.string.password_validation), Toast.LENGTH_SHORT).show();
        } else {
            // The keyboard is hidden before the view model starts the sign-in.
            hideKeyboard();
            authenticationViewModel.makeUserToLogin(this, email, password);
        }
    }

    /**
     * The Google account chosen: its ID token becomes a Firebase credential, and GoogleLinkListener
     * signs in with the linked user's token or reports the failure.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is handled only by the superclass call above.
        if (requestCode != GOOGLE_SIGN_IN) {
            return;
        }
        // The dialog shows before the token exchange starts; the catch below cancels it when the
        // Google result itself failed.
        progressDialog.show();
        try {
            // getResult throws ApiException when Google's sign-in did not succeed, for example
            // when the user closed the chooser; its status code is logged below.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // The credential carries only the ID token, with a null access token. Tying the
            // listener to this activity means Firebase drops the callback once the activity stops.
            auth.signInWithCredential(new GoogleAuthCredential(account.getIdToken(), null))
                    .addOnCompleteListener(this, new GoogleLinkListener(this, account));
        } catch (ApiException e) {
            progressDialog.cancel();
            Logger.log("signInResult:failed code=%s", e.getStatusCode());
            Toast.makeText(this, getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
