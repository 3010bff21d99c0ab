/*
 * Routes sign-in screen link clicks by action code to the forgot-password screen, a link, the mail
 * app, or the phone dialer. Only the dialer branch catches a failure to start an app, and the
 * other branches let exceptions from AppHelper or startActivity reach the caller.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.SignInActivity;

import app.helpers.AppHelper;

import java.util.Objects;

public final class SignInLinkClickListener implements View.OnClickListener {
    public SignInLinkClickListener(SignInActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SignInActivity signInActivity = this.activity;
                int flag = SignInActivity.defaultFlag;
                Objects.requireNonNull(signInActivity);
                // An explicit intent starts ForgotPasswordActivity on top of the sign-in screen,
                // which stays below it in the back stack.
                signInActivity.startActivity(new Intent(signInActivity, ForgotPasswordActivity.class));
                break;
            case 1:
                SignInActivity signInActivity2 = this.activity;
                int flag2 = SignInActivity.defaultFlag;
                Objects.requireNonNull(signInActivity2);
                // The link is opened with no prefix or fallback.
                AppHelper.openUrl(signInActivity2, "");
                break;
            case 2:
                SignInActivity signInActivity3 = this.activity;
                int flag3 = SignInActivity.defaultFlag;
                Objects.requireNonNull(signInActivity3);
                // Handling of a missing mail app is left to AppHelper.openMailApp.
                AppHelper.openMailApp(signInActivity3);
                break;
            default:
                SignInActivity signInActivity4 = this.activity;
                int flag4 = SignInActivity.defaultFlag;
                Objects.requireNonNull(signInActivity4);
                Intent intent = new Intent("android.intent.action.DIAL");
                // A tel: URI with no number opens the dialer with an empty field. DIAL never
                // places a call, so no call permission is needed.
                intent.setData(Uri.parse("tel:"));
                // A device with no dialer gets a message instead.
                try {
                    signInActivity4.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(signInActivity4, "No App Found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public final int action;
    public final SignInActivity activity;
}
