/*
 * Handles sign-in screen clicks by action code: start sign-in, or open a link through AppHelper.
 * Action 2 and the default branch do the same thing. Only the link branch that builds a URL prefix
 * catches failures, and it falls back to an empty link.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SignInActivity;

import app.helpers.AppHelper;

import java.util.Objects;

public final class SignInClickListener implements View.OnClickListener {
    public SignInClickListener(SignInActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SignInActivity signInActivity = this.activity;
                int flag = SignInActivity.defaultFlag;
                // startSignIn runs on the activity held since construction, with no null check
                // first, unlike the other branches.
                signInActivity.startSignIn();
                break;
            case 1:
                Objects.requireNonNull(this.activity);
                try {
                    // getFacebookUrlPrefix is inside the try, so a failure there or in openUrl
                    // opens an empty link instead and prints the trace.
                    AppHelper.openUrl(activity, AppHelper.getFacebookUrlPrefix(activity));
                } catch (Exception e) {
                    AppHelper.openUrl(activity, "");
                    e.printStackTrace();
                }
                break;
            case 2:
                SignInActivity signInActivity2 = this.activity;
                int flag2 = SignInActivity.defaultFlag;
                Objects.requireNonNull(signInActivity2);
                // Opens the link with no prefix, and any exception from AppHelper reaches the
                // caller.
                AppHelper.openUrl(signInActivity2, "");
                break;
            default:
                SignInActivity signInActivity3 = this.activity;
                int flag3 = SignInActivity.defaultFlag;
                Objects.requireNonNull(signInActivity3);
                AppHelper.openUrl(signInActivity3, "");
                break;
        }
    }

    public final int action;
    public final SignInActivity activity;
}
