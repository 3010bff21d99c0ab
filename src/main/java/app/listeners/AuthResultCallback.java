/*
 * Handles the end of a Firebase auth task in one of two ways, picked by the type code given at
 * construction. Type 0 finishes linking a Google sign-in on the sign-up screen. On success it
 * keeps the linked user on the activity and asks for a fresh ID token, whose result goes to a
 * type-2 ResultCallback on the same activity and account. On failure it cancels the progress
 * dialog and shows a toast. Every other type hands the owner view model, the listener argument and
 * the task to the dashboard's Firebase user check.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import d3.CommonListener;
import app.logging.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.regex.Pattern;

public final class AuthResultCallback implements OnCompleteListener {
    // Selects which completion action this callback performs
    public final int type;
    /**
     * The receiver of the result: a SignUpActivity for type 0, a DashboardViewModel otherwise. It
     * is cast in onComplete, so a mismatched owner and type throw ClassCastException.
     */
    public final Object owner;
    /**
     * A GoogleSignInAccount for type 0, which is passed on to the token step; a CommonListener for
     * any other type.
     */
    public final Object argument;

    public AuthResultCallback(Object owner, Object argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                SignUpActivity signUpActivity = (SignUpActivity) this.owner;
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) this.argument;
                Pattern pattern = SignUpActivity.PASSWORD_PATTERN;
                Objects.requireNonNull(signUpActivity);
                if (task.isSuccessful()) {
                    Logger.debug("linkWithCredential:success");
                    FirebaseUser user = ((AuthResult) task.getResult()).getUser();
                    // The user is stored on the activity before the token request starts, so it is
                    // already set when that request's success or failure listeners run.
                    signUpActivity.helper = user;
                    // Chains the next step with a type-2 result callback on the same activity and
                    // account; failures go to the shared sign-up handler, and the screen is freed
                    // with the error toast.
                    user.getIdToken(true).addOnSuccessListener(new ResultCallback(signUpActivity, googleSignInAccount, 2)).addOnFailureListener(FailureHandler.signUpHandler).addOnFailureListener(e -> {
                        signUpActivity.progressDialog.cancel();
                        Toast.makeText(signUpActivity, signUpActivity.getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
                    });
                    return;
                }
                // A failed link is logged with its exception, and the progress dialog is cancelled
                // so the screen does not stay blocked behind it.
                timber.log.Timber.e(task.getException(), "linkWithCredential:failure");
                signUpActivity.progressDialog.cancel();
                Toast.makeText(signUpActivity, signUpActivity.getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
                return;
            default:
                // Any type other than 0 lands here, including values no caller was meant to pass.
                DashboardViewModel.handleFirebaseUserCheck((DashboardViewModel) this.owner, (CommonListener) this.argument, task);
                return;
        }
    }
}
