/*
 * Acts as one success callback for three separate tasks chosen by kind: showing a developer PIN
 * dialog built from remote config values, and finishing Google sign-in on the sign-in or sign-up
 * screen with a Firebase ID token. The target, extra and result are untyped and cast per kind, so
 * callers must pair each kind with the matching objects. In both sign-in paths the token is saved
 * before socialSignIn is called, and the object holding it is passed along.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.dream_classes.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.ui.binding.OnlyBooksBinding;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.aabhasjindal.otptextview.OtpTextView;

import app.logging.Logger;

import com.google.firebase.auth.GetTokenResult;

import app.util.ViewFinder;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ResultCallback implements OnSuccessListener {
    public ResultCallback(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 needs a SettingActivity target, FirebaseRemoteConfig extra and a Boolean
                // result; a different type throws ClassCastException.
                SettingActivity activity = (SettingActivity) this.target;
                FirebaseRemoteConfig remoteSettings = (FirebaseRemoteConfig) this.extra;
                Boolean bool = (Boolean) obj;
                int flag = SettingActivity.defaultFlag;
                Objects.requireNonNull(activity);
                // Both values are read from remote config as longs, and a key with no value reads
                // as 0.
                long pin = remoteSettings.getLong("screenshot_enable_code");
                long activationTime = remoteSettings.getLong("timer");
                Dialog dialog = new Dialog(activity);
                // Inflating with a null parent keeps the layout unattached until setContentView
                // adds it to the dialog.
                View inflate = activity.getLayoutInflater().inflate(R.layout.developer_mode_layout, null, false);
                // missingId follows the view being looked up, so the exception below names the
                // first one not found.
                int missingId = R.id.cancel;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.cancel);
                if (imageView != null) {
                    missingId = R.id.developer_pin;
                    OtpTextView otpTextView = (OtpTextView) ViewFinder.findChildViewById(inflate, R.id.developer_pin);
                    if (otpTextView != null) {
                        missingId = R.id.header;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.header);
                        if (relativeLayout != null) {
                            missingId = R.id.submit;
                            Button submitButton = (Button) ViewFinder.findChildViewById(inflate, R.id.submit);
                            if (submitButton != null) {
                                // The binding wraps the inflated card and the four found views,
                                // and the inflated root must be a CardView or the cast throws.
                                OnlyBooksBinding onlyBooksBinding = new OnlyBooksBinding((CardView) inflate, imageView, otpTextView, relativeLayout, submitButton, 2);
                                // A transparent window background means only the inflated card is
                                // drawn.
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(onlyBooksBinding.getRoot());
                                // Touches outside do not close the dialog, and from here only the
                                // cancel image dismisses it.
                                dialog.setCanceledOnTouchOutside(false);
                                // The submit listener gets the activity, the binding, the
                                // remote-config PIN and the dialog.
                                submitButton.setOnClickListener(new DeveloperPinClickListener(activity, onlyBooksBinding, pin, dialog));
                                imageView.setOnClickListener(v -> dialog.dismiss());
                                dialog.show();
                                // A timer of 0, which an unset key also gives, is stored as 60,
                                // and any other value is stored as it is. For example, 0 becomes
                                // 60 and 120 stays 120.
                                activity.sharedPreferences.edit().putLong("SS_ACTIVATION_TIME", activationTime == 0 ? 60L : activationTime).apply();
                                // Both values are written after the dialog is shown, each through
                                // its own apply.
                                activity.sharedPreferences.edit().putLong("SS_PIN", pin).apply();
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four views is missing, and the message holds the
                // resource name of that view's id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                // Kind 1 expects a GoogleLinkListener target, a GoogleSignInAccount extra and a
                // GetTokenResult result.
                GoogleLinkListener googleLinkListener = (GoogleLinkListener) this.target;
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) this.extra;
                GetTokenResult tokenResult = (GetTokenResult) obj;
                Objects.requireNonNull(googleLinkListener);
                // getToken may return null, and the token is still stored and sign-in still runs;
                // the null check below affects logging only.
                String token = tokenResult.getToken();
                // Saving the token first means the token store passed to socialSignIn already
                // holds it.
                googleLinkListener.activity.tokenStore.setToken(token);
                Logger.log("FireBaseToken: " + token);
                SignInActivity signInActivity = googleLinkListener.activity;
                // Name, email, phone and state come from the login manager, and the Google account
                // is passed after a literal 0, with null as the last argument.
                signInActivity.authenticationViewModel.socialSignIn(googleLinkListener.activity, signInActivity.loginManager.getUserName(), googleLinkListener.activity.loginManager.getUserEmail(), googleLinkListener.activity.loginManager.getUserPhone(), googleLinkListener.activity.loginManager.getUserState(), googleLinkListener.activity.tokenStore, googleLinkListener.activity.countryCode, googleLinkListener.activity.loginType, 0, googleSignInAccount, null);
                if (token != null) {
                    // Logging only, and the sign-in already started is not changed by this check.
                    Logger.log(new StringBuilder("Token Generated Successfully : ").append(tokenResult.getToken()).toString());
                    return;
                } else {
                    Logger.log("User Token Null");
                    return;
                }
            default:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                GoogleSignInAccount googleSignInAccount2 = (GoogleSignInAccount) this.extra;
                GetTokenResult tokenResult2 = (GetTokenResult) obj;
                Pattern pattern = SignUpActivity.PASSWORD_PATTERN;
                Objects.requireNonNull(signUpActivity);
                String token2 = tokenResult2.getToken();
                // Unlike the sign-in branch, the token goes into the login manager, which is then
                // passed to socialSignIn.
                signUpActivity.loginManager.setToken(token2);
                // This branch logs with format arguments instead of string concatenation.
                Logger.log("FireBaseToken: %s", token2);
                // The sign-up screen's progress bar and progress dialog are passed along with the
                // login manager and the Google account.
                signUpActivity.viewModel.socialSignIn(signUpActivity, signUpActivity.loginManager.getUserName(), signUpActivity.loginManager.getEmail(), signUpActivity.loginManager.getPhone(), signUpActivity.loginManager.getState(), signUpActivity.loginManager, signUpActivity.binding.progressBar, signUpActivity.progressDialog, 0, googleSignInAccount2, null);
                if (token2 != null) {
                    Logger.log("Token Generated Successfully : %s", tokenResult2.getToken());
                    return;
                } else {
                    Logger.log("User Token Null");
                    return;
                }
        }
    }

    public final int kind;
    public final Object target;
    public final Object extra;
}
