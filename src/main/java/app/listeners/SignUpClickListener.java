/*
 * Handles two clicks on the sign-up screen: action 0 closes the screen, and action 1 or any other
 * value opens the terms page in whatever app handles web links.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpWithExtraFieldsActivity activity;
    public final int action;

    public SignUpClickListener(SignUpWithExtraFieldsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Only finishes the activity; nothing entered on the form is saved.
            case 0: {
                int initialValue = SignUpWithExtraFieldsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            }
            case 1:
            default: {
                SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity = this.activity;
                int initialValue = SignUpWithExtraFieldsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(signUpWithExtraFieldsActivity, "this$0");
                // Sends ACTION_VIEW with an https URI; if no installed app can handle it,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://platform.example/terms.html"));
                signUpWithExtraFieldsActivity.startActivity(intent);
            }

        }
    }
}
