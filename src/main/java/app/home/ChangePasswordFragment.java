/*
 * Shows a password-change form, binds its views by hand and sends a new password to the server.
 * onCreateView inflates the layout, looks up each required child view in a fixed order and wraps
 * them in a binding object, throwing if any view is absent. onViewCreated starts a user-details
 * fetch behind a wait dialog, adjusts the rule note, and gives the lock icon and the Change button
 * the same click action. changePassword then checks connectivity, validates the new-password text
 * from the binding against the active strength rule, and sends the update request, reporting the
 * outcome through a progress dialog and toasts.
 */
package app.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.listeners.ActionClickListener2;
import app.network.ApiClient;
import app.ui.binding.FolderNewCourseDetailBinding;
import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.util.ViewFinder;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.dream_classes.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class ChangePasswordFragment extends BaseFragment {

    /**
     * Set only after onCreateView has found every view; onViewCreated and changePassword both read
     * it, so they depend on that call having returned normally.
     */
    public FolderNewCourseDetailBinding binding;

    /**
     * Captured in onViewCreated before any click can reach changePassword, which uses it as the
     * context for dialogs, toasts and resources, including inside the request callback.
     */
    public FragmentActivity activity;

    public boolean passwordUpdated;

    public String currentPassword, newPassword, confirmPassword;

    /**
     * Two lookaheads require at least one A–Z letter and at least one of @ # $ % ^ & + ! -, and
     * .{6,} needs six or more characters in all; for example "Abc@12" matches, while "abc@12"
     * fails for lack of an upper-case letter.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile(
            "^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$"
                                                                  );
    
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout parameters from a container are applied; the
        // root is later cast to LinearLayout, so the layout's top element must be one.
        View view = inflater.inflate(R.layout.fragment_security, null, false);
        // Each view is looked up in turn; the first missing one is reported by its resource name
        int missingId = R.id.current_password_layout;
        RelativeLayout currentPasswordLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.current_password_layout);
        if (currentPasswordLayout != null) {
            missingId = R.id.formPassword;
            TextView formPassword = (TextView) ViewFinder.findChildViewById(view, R.id.formPassword);
            if (formPassword != null) {
                missingId = R.id.formPassword2;
                TextView formPassword2 = (TextView) ViewFinder.findChildViewById(view, R.id.formPassword2);
                if (formPassword2 != null) {
                    missingId = R.id.formPassword3;
                    TextView formPassword3 = (TextView) ViewFinder.findChildViewById(view, R.id.formPassword3);
                    if (formPassword3 != null) {
                        missingId = R.id.passIcon;
                        ImageView passIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.passIcon);
                        if (passIcon != null) {
                            missingId = R.id.passIcon2;
                            // passIcon2 is only checked for presence; the binding constructor has
                            // no slot for it.
                            if ((ImageView) ViewFinder.findChildViewById(view, R.id.passIcon2) != null) {
                                missingId = R.id.passIcon3;
                                ImageView passIcon3 = (ImageView) ViewFinder.findChildViewById(view, R.id.passIcon3);
                                if (passIcon3 != null) {
                                    missingId = R.id.pf;
                                    TextView pf = (TextView) ViewFinder.findChildViewById(view, R.id.pf);
                                    if (pf != null) {
                                        missingId = R.id.security_change_btn;
                                        Button changeButton = (Button) ViewFinder.findChildViewById(view, R.id.security_change_btn);
                                        if (changeButton != null) {
                                            missingId = R.id.security_confirm_password;
                                            TextInputEditText confirmPasswordInput = (TextInputEditText) ViewFinder.findChildViewById(view,
                                                    R.id.security_confirm_password);
                                            if (confirmPasswordInput != null) {
                                                missingId = R.id.security_current_password;
                                                TextInputEditText currentPasswordInput = (TextInputEditText) ViewFinder.findChildViewById(view,
                                                        R.id.security_current_password);
                                                if (currentPasswordInput != null) {
                                                    missingId = R.id.security_new_password;
                                                    TextInputEditText newPasswordInput = (TextInputEditText) ViewFinder.findChildViewById(view,
                                                            R.id.security_new_password);
                                                    if (newPasswordInput != null) {
                                                        // The cast succeeds only if the layout's top element
                                                        // is a LinearLayout; otherwise a ClassCastException
                                                        // is thrown instead of the missing-view error.
                                                        LinearLayout root = (LinearLayout) view;
                                                        binding = new FolderNewCourseDetailBinding(root, currentPasswordLayout, formPassword,
                                                                formPassword2, formPassword3, passIcon, passIcon3, pf, changeButton,
                                                                confirmPasswordInput, currentPasswordInput, newPasswordInput);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingId then holds the ID set just before
        // that lookup, so a missing pf view reports pf's resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        activity = getActivity();
    
        showPleaseWaitDialog();
        // The stored user ID goes through parseInt, so a non-numeric ID throws
        // NumberFormatException here; the callback is given this fragment so it can act on the
        // result.
        ApiClient.getInstance().getApi().fetchUserDetails(Integer.parseInt(userSession.getUserId()))
                .enqueue(new UserDetailsCallback(this));
        
        // With strict passwords the note gives that rule too, as Change checks it.
        if (ViewFinder.isStrongPasswordRequired()) {
            ((TextView) view.findViewById(R.id.pf)).setText(getString(R.string.password_validation) + " " + getString(R.string.password_validation_extra));
        }
        // The icon and the Change button each get their own listener instance, both carrying
        // action code 29.
        binding.passIcon3.setOnClickListener(new ActionClickListener2(this, 29));
        // The form's Change button submits the same way.
        view.findViewById(R.id.security_change_btn).setOnClickListener(new ActionClickListener2(this, 29));
    }

    public final void changePassword() {
        
        // Connectivity means only that an active network exists; when getActiveNetworkInfo returns
        // null, the offline dialog is shown instead of validating.
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        Boolean isConnected = (activeNetwork != null);
        
        if (isConnected) {
            
            // Leading and trailing spaces are trimmed before the checks, so "  abcdef  " counts as
            // six characters.
            String password = binding.securityNewPassword.getText().toString().trim();
    
            // Strict mode needs an upper-case letter and one of @#$%^&+!-, otherwise six characters are enough
            boolean isValid = ViewFinder.isStrongPasswordRequired() ? !AppHelper.isNullOrEmpty(password) && PASSWORD_PATTERN.matcher(password)
                                                                                                        .matches() : !AppHelper.isNullOrEmpty(password) && (password.length() >= 6);

            if (isValid) {
                // Built before the request and captured by the callback, which dismisses it on the
                // paths it handles.
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle(activity.getResources().getString(R.string.updating_password));
                progressDialog.setMessage(activity.getResources().getString(R.string.please_wait_));
                progressDialog.show();
    
                ApiClient.getInstance().getApi().updatePassword(LoginManager.getInstance().getUserId(), newPassword, currentPassword, confirmPassword).enqueue(new Callback<UpdateNameResponse>() {
                    
                    @Override
                    public final void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getData() != null) {
                                // Sets SHOW_CHANGE_PASSWORD to false in the shared preferences
                                // only when the successful reply carries data; apply writes it
                                // asynchronously.
                                sharedPreferences.edit().putBoolean("SHOW_CHANGE_PASSWORD", false).apply();
                                progressDialog.dismiss();
                                Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_LONG)
                                    .show();
                            }
                        } else {
                            // A 401 is treated as an expired session: the user is told, then
                            // logged out; other error codes show the error body instead.
                            if (401 == response.code()) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                                logout();
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(activity, activity.getResources().getString(R.string.error) + " " + response.errorBody().toString(), Toast.LENGTH_SHORT)
                                    .show();
                            }
                        }
    
                    }
    
                    @Override
                    public final void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                        // Transport failures such as timeouts land here; the throwable's own
                        // message is shown as the toast text.
                        progressDialog.dismiss();
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            } else {
                // The message matches the active rule: the extra rule text in strict mode, the
                // basic length text otherwise.
                if (ViewFinder.isStrongPasswordRequired()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.password_validation_extra), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.password_validation), Toast.LENGTH_LONG).show();
                }
            }
            
        } else {
            
            // Offline case: a cancelable dialog with a single OK button, handled by the shared
            // DialogOkListener instance.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setMessage(activity.getResources().getString(R.string.no_internet_connection));
            alertDialogBuilder.setCancelable(true)
                .setPositiveButton(activity.getResources().getString(R.string.OK), DialogOkListener.INSTANCE)
                    .create()
                    .show();
        }
    }
    
}
