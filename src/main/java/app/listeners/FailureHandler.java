/*
 * Logs failures of background tasks through a single OnFailureListener whose message is picked by
 * kind. The three shared static instances cover deep-link reading, token generation and sign-up.
 */
package app.listeners;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.SignUpActivity;

import java.util.regex.Pattern;

import app.logging.Logger;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Stateless apart from kind, so the static instances can be reused for any number of tasks.
 */
public final class FailureHandler implements OnFailureListener {
    public static final FailureHandler deepLinkHandler;
    public static final FailureHandler tokenHandler;
    public static final FailureHandler signUpHandler;

    public final int kind;

    static {
        deepLinkHandler = new FailureHandler(0);
        tokenHandler = new FailureHandler(1);
        signUpHandler = new FailureHandler(2);
    }

    @Override
    public final void onFailure(Exception exception) {
        // Kind 0 logs a fixed message without the exception; kind 1 appends the exception text.
        switch (kind) {
            case 0: {
                int requestCode = DynamicLinksActivity.REQUEST_CODE;
                Logger.log("DeepLink" + "Couldn't read dynamic link data");
                break;
            }
            case 1: {
                Logger.log("Token Generation Error :" + exception.toString());
                break;
            }
            // Kinds other than 0 and 1 pass the exception text as a format argument for %s.
            default: {
                Pattern pattern = SignUpActivity.PASSWORD_PATTERN;
                Logger.log("Token Generation Error :%s", exception.toString());
                break;
            }
        }
    }

    public FailureHandler(int i) {
        this.kind = i;
    }
}
