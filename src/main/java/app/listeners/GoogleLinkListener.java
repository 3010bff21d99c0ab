package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.dream_classes.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Completion handler for linking a Google credential to the Firebase user.
 */
public final class GoogleLinkListener implements ja.c_2<nc.b_2> {
    public final SignInActivity activity;
    public final GoogleSignInAccount account;

    @Override
    public final void a(ja.g_2<nc.b_2> task) {
        if (task.t()) {
            ol.a_2.b("linkWithCredential:success");
            // On success, stores the linked user and then requests its ID token with a forced
            // refresh before continuing.
            this.activity.firebaseUser = task.p().getUser();
            FirebaseAuth.getInstance(this.activity.firebaseUser.K0()).e(this.activity.firebaseUser, true).i(new LinkSuccessListener(this, this.account, 1)).f(FailureHandler.INSTANCE);
            return;
        }
        // On failure the progress dialog is cancelled before the error toast so it does not stay
        // on screen.
        this.activity.progressDialog.cancel();
        ol.a_2.b("linkWithCredential:failure %s", task.o());
        SignInActivity signInActivity = this.activity;
        Toast.makeText(signInActivity, signInActivity.getString(R.string.social_auth_failed), 0).show();
    }

    public GoogleLinkListener(SignInActivity signInActivity, GoogleSignInAccount googleSignInAccount) {
        this.activity = signInActivity;
        this.account = googleSignInAccount;
    }
}
