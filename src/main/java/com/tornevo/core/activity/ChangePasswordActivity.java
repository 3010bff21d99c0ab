/*
 * Shows a form for setting a new password and submits it through the inherited dashboardViewModel,
 * passing this activity as the ChangePasswordListener that receives the result. onCreate inflates
 * the layout, checks that each required child view exists, wraps them in a StyleBinding and reads
 * the e-mail and otp extras from the launching intent. A click on the submit view validates the
 * two fields and, if they pass, shows a progress dialog before the request is sent.
 * showServerError closes that dialog and reports that the server did not respond.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tornevo.dream_classes.R;

import app.config.AppConfig;
import app.ui.binding.StyleBinding;
import listener.ChangePasswordListener;
import app.listeners.BaseActivity;
import app.util.ViewFinder;

import java.util.regex.Pattern;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordListener {

    /**
     * Requires at least one uppercase letter, at least one of the characters @#$%^&+!- and six or
     * more characters in total. For example "Abc@12" matches, while "abc@12" (no uppercase) and
     * "Ab@1" (too short) do not.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");

    public StyleBinding binding;

    /**
     * Both are read from intent extras in onCreate, and getStringExtra leaves them null when the
     * extra is absent.
     */
    public String userEmail, otp;
    /**
     * Kept in a field so that showServerError can close the dialog opened by the submit click.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(AppConfig.secureScreen) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_change_password, null, false);
        // Every required child view must be present, otherwise the missing ID is reported
        int missingId = R.id.change_password;
        Button changePassword = (Button) ViewFinder.findChildViewById(view, R.id.change_password);
        if (changePassword != null) {
            // missingId is moved on before each lookup, so when a lookup returns null the value
            // left in it names exactly that view.
            missingId = R.id.reset_pass_back;
            TextView back = (TextView) ViewFinder.findChildViewById(view, R.id.reset_pass_back);
            if (back != null) {
                missingId = R.id.reset_pass_confirm_pass;
                EditText confirmPassword = (EditText) ViewFinder.findChildViewById(view, R.id.reset_pass_confirm_pass);
                if (confirmPassword != null) {
                    missingId = R.id.reset_pass_image;
                    ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.reset_pass_image);
                    if (image != null) {
                        missingId = R.id.reset_pass_new_pass;
                        EditText newPassword = (EditText) ViewFinder.findChildViewById(view, R.id.reset_pass_new_pass);
                        if (newPassword != null) {
                            missingId = R.id.reset_pass_title;
                            TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.reset_pass_title);
                            if (title != null) {
                                missingId = R.id.tv_header_title_text;
                                TextView headerTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_header_title_text);
                                if (headerTitle != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new StyleBinding(root, changePassword, back, confirmPassword, image, newPassword, title, headerTitle);
                                    setContentView(root);

                                    // These extras are read only after setContentView, once every
                                    // required view is known to exist.
                                    userEmail = getIntent().getStringExtra("userEmail");
                                    otp = getIntent().getStringExtra("otp");

                                    ((View) binding.tertiary).setOnClickListener(v -> {
                                        // Both fields are trimmed before they are checked, so "
                                        // Abc@12 " is validated and sent as "Abc@12".
                                        String password = ((EditText) binding.secondary).getText().toString().trim();
                                        String confirm = ((EditText) binding.input).getText().toString().trim();
                                        // The pattern is checked first, so a weak password is
                                        // reported even when the two fields also differ. The match
                                        // check runs only once the password has passed the
                                        // pattern.
                                        if (!PASSWORD_PATTERN.matcher(password).matches()) {
                                            Toast.makeText(this, getResources().getString(R.string.password_validation_extra), Toast.LENGTH_LONG).show();
                                        } else if (!password.equals(confirm)) {
                                            Toast.makeText(this, getResources().getString(R.string.new_passwords_not_matched), Toast.LENGTH_SHORT).show();
                                        } else {
                                            // A new dialog is created on every valid click and
                                            // replaces the reference held in the field.
                                            progressDialog = new ProgressDialog(this);
                                            progressDialog.setMessage(getResources().getString(R.string.updating_password));
                                            progressDialog.show();
                                            // The trimmed values are sent, and this activity is
                                            // the listener that receives the outcome.
                                            dashboardViewModel.changePassword(userEmail, password, confirm, this);
                                        }
                                    });
                                    ((View) binding.label).setOnClickListener(v -> finish());
                                    // Returning here skips the throw below, which is reached only
                                    // when one of the lookups returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first view that was not found, which
        // makes the failing layout ID readable in the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void showServerError() {
        // The dialog is closed only when the activity is not finishing and the dialog exists and
        // is showing. The toast is shown in every case.
        if(!isFinishing() && (progressDialog != null && progressDialog.isShowing())) progressDialog.dismiss();
        Toast.makeText(this, getResources().getString(R.string.no_response_from_server_try_again_later), Toast.LENGTH_SHORT).show();
    }

}
