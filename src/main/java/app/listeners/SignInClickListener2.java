/*
 * Click handler for the sign-in screen whose mode picks the action. Mode 0 opens OTP sign-in or
 * sign-up, 1 opens the phone dialer, 2 goes to AppHelper.openTelegram, and any other value goes to
 * AppHelper.openUrl. Each branch first checks the activity with Objects.requireNonNull, so a null
 * activity throws NullPointerException before anything starts.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.ViewFinder;
import app.helpers.AppHelper;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;

import java.util.Objects;

public final class SignInClickListener2 implements View.OnClickListener {
    public final SignInActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        Context app;
        int i;
        switch (mode) {
            case 0:
                app = (Context) activity;
                int sNoInternetDialogTime = SignInActivity.defaultFlag;
                Objects.requireNonNull(app);
                // With OTP sign-in enabled, the target screen gets an activity extra naming
                // SignInActivity as the caller. Otherwise the plain sign-up screen opens with no
                // extras.
                if (ViewFinder.isOtpSignInEnabled()) {
                    Intent intent = new Intent(app, OTPSignInActivity.class);
                    intent.putExtra("activity", "SignInActivity");
                    app.startActivity(intent);
                    return;
                }
                app.startActivity(new Intent(app, SignUpActivity.class));
                return;
            case 1:
                app = (Context) activity;
                i = SignInActivity.defaultFlag;
                Objects.requireNonNull(app);
                // ACTION_DIAL only opens the dialer with the tel: URI, which carries no number,
                // and needs no call permission.
                Intent intent2 = new Intent("android.intent.action.DIAL");
                intent2.setData(Uri.parse("tel:"));
                try {
                    app.startActivity(intent2);
                } catch (Exception e) {
                    Toast.makeText(app, "No App Found", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                SignInActivity telegramActivity = (SignInActivity) activity;
                i = SignInActivity.defaultFlag;
                Objects.requireNonNull(telegramActivity);
                AppHelper.openTelegram("", telegramActivity);
                return;
            default:
                SignInActivity urlActivity = (SignInActivity) activity;
                i = SignInActivity.defaultFlag;
                Objects.requireNonNull(urlActivity);
                AppHelper.openUrl(urlActivity, "");
                return;
        }
    }

    public SignInClickListener2(SignInActivity signInActivity, int i) {
        this.mode = i;
        this.activity = signInActivity;
    }
}
