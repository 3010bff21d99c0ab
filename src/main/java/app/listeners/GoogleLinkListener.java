/*
 * Handles the result of linking a Google account credential to the Firebase user during sign-in.
 * On success it stores the linked user on the activity and forces a fresh ID token, which goes on
 * to ResultCallback. If either the link or the token request fails, it closes the progress dialog
 * and shows the social-auth error toast.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.dream_classes.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class GoogleLinkListener implements OnCompleteListener<AuthResult> {
    public final SignInActivity activity;
    public final GoogleSignInAccount account;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Timber.d("linkWithCredential:success");
            this.activity.firebaseUser = task.getResult().getUser();
            // getIdToken(true) forces a refresh rather than returning a cached token. Both failure
            // listeners run on a failed token task, so FailureHandler.tokenHandler and the inline
            // dialog-and-toast handler each fire.
            this.activity.firebaseUser.getIdToken(true).addOnSuccessListener(new ResultCallback(this, this.account, 1)).addOnFailureListener(FailureHandler.tokenHandler).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    activity.progressDialog.cancel();
                    Toast.makeText(activity, activity.getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        this.activity.progressDialog.cancel();
        Timber.d("linkWithCredential:failure %s", task.getException());
        SignInActivity signInActivity = this.activity;
        Toast.makeText(signInActivity, signInActivity.getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
    }

    public GoogleLinkListener(SignInActivity signInActivity, GoogleSignInAccount googleSignInAccount) {
        this.activity = signInActivity;
        this.account = googleSignInAccount;
    }
}
