/*
 * Gives typed access to the forgot-password screen's two step containers, its email field, error
 * label and OTP notice. bind looks up all five children first and only then checks them, instead
 * of stopping at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the forgot-password screen (activity_forgot_password): the e-mail step, the OTP
 * step and the text telling where the OTP was sent.
 */
public final class ForgotPasswordBinding {
    public final LinearLayout root;
    public final LinearLayout emailLayout;
    public final LinearLayout otpLayout;
    public final TextView otpSentText;
    public final EditText emailInput;
    public final TextView errorText;

    /**
     * The parameter order puts emailInput and errorText between the two layouts, unlike the field
     * order; bind passes its arguments in this parameter order.
     */
    private ForgotPasswordBinding(LinearLayout root, LinearLayout emailLayout, EditText emailInput, TextView errorText,
                                  LinearLayout otpLayout, TextView otpSentText) {
        this.root = root;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.otpLayout = otpLayout;
        this.otpSentText = otpSentText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_forgot_password, null, false));
    }

    public static ForgotPasswordBinding bind(View rootView) {
        LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_layout);
        EditText emailInput = ViewBindings.findChildViewById(rootView, R.id.email_input);
        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
        LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, R.id.otp_layout);
        TextView otpSentText = ViewBindings.findChildViewById(rootView, R.id.otp_sent_text);
        // The chain checks in lookup order and yields the first missing id, or 0 when all were
        // found. 0 works as the none-missing marker because valid Android resource ids are never
        // 0. For example, if only errorText and otpLayout are null, missingId is R.id.error_text
        // and the message names error_text.
        int missingId = emailLayout == null ? R.id.email_layout
                : emailInput == null ? R.id.email_input
                : errorText == null ? R.id.error_text
                : otpLayout == null ? R.id.otp_layout
                : otpSentText == null ? R.id.otp_sent_text : 0;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        return new ForgotPasswordBinding((LinearLayout) rootView, emailLayout, emailInput, errorText, otpLayout, otpSentText);
    }
}
