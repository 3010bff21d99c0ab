/*
 * Builds the sign-up screen by inflating its layout by hand, checking that each required view
 * exists and wrapping the views in a SignupBinding. It then wires the buttons for form sign-up,
 * Google sign-in, dialing, the login screen and the terms page. onCreate must run first, because
 * it sets the binding, view model, FirebaseAuth instance, progress dialog and state list that the
 * other methods read. On the form path, the sign-up button calls submitSignUp, which checks the
 * fields in a fixed order and passes only a complete form to AuthenticationViewModel. On the
 * Google path, the sign-in intent is launched with googleSignInRequestCode, and onActivityResult
 * turns the returned account into a Firebase credential.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.dream_classes.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import app.config.AppConfig;
import databinding.SignupBinding;
import app.logging.Logger;
import app.listeners.AuthResultCallback;
import app.listeners.BaseActivity;
import ui.StateSpinnerAdapter;
import app.util.ViewFinder;

public class SignUpActivity extends BaseActivity {
    /**
     * Requires at least one uppercase letter, at least one of the characters @ # $ % ^ & + ! -,
     * and at least six characters in total. For example, "Abcd#1" matches, "abcd#1" fails for lack
     * of an uppercase letter, and "Ab#1" fails because it is only four characters long.
     */
    public static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");

    /**
     * Set once in onCreate, after every view lookup has succeeded; submitSignUp and the click
     * handlers read it, so it is null until onCreate finishes.
     */
    public SignupBinding binding;
    /**
     * Refers to this same activity once onCreate has run; onCreate passes it to
     * StateSpinnerAdapter as the second argument.
     */
    public SignUpActivity activity;
    /**
     * Holds the last credential built in onActivityResult from a Google account; it stays null
     * until a Google result with the matching request code arrives.
     */
    public GoogleAuthCredential request;

    /**
     * Index 0 is the "State" placeholder and indexes 1 onward are the india_states entries in
     * resource order, so spinner position p maps to states.get(p).
     */
    public ArrayList<String> states = new ArrayList<>();

    /**
     * The Google sign-in button passes this to startActivityForResult, and onActivityResult
     * compares against it to pick out that result from any other.
     */
    public int googleSignInRequestCode = 1;

    public FirebaseUser helper;
    /**
     * Obtained in onCreate; onActivityResult uses it to sign in with the Google credential.
     */
    public FirebaseAuth auth;

    /**
     * Created in onCreate as non-cancelable with the please_wait message; onActivityResult shows
     * it, and cancels it when the Google result fails.
     */
    public ProgressDialog progressDialog;

    /**
     * Scoped to this activity through ViewModelProvider in onCreate; submitSignUp hands it the
     * checked form.
     */
    public AuthenticationViewModel viewModel;

    public StateSpinnerAdapter stateAdapter;

    /**
     * Handles the Google sign-in result: it exchanges the account's ID token for a Firebase
     * credential and signs in, with AuthResultCallback receiving the outcome.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // super runs for every result, including the ones this method otherwise ignores.
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code get no handling beyond super.
        if (requestCode == this.googleSignInRequestCode) {
            final Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // The dialog is shown before the result is read, so on success it stays up while
                // Firebase signs in; only the failure branch below cancels it.
                this.progressDialog.show();
                // getResult with ApiException.class rethrows a failed Google sign-in as
                // ApiException, which sends control to the catch block before any credential is
                // built.
                final GoogleSignInAccount account = task.getResult(ApiException.class);
                Logger.log(account.toString());
                // Only the account's ID token goes into the credential; the second argument is
                // null.
                final GoogleAuthCredential credential = new GoogleAuthCredential(account.getIdToken(), null);
                this.request = credential;
                // Registering with the activity ties the listener to this activity's lifecycle;
                // AuthResultCallback receives the activity, the Google account and 0.
                this.auth.signInWithCredential(credential).addOnCompleteListener(this, new AuthResultCallback(this, account, 0));
            } catch (final ApiException e) {
                this.progressDialog.cancel();
                // The ApiException's status code goes only to the log; the user sees just the
                // generic social_auth_failed toast.
                Logger.log("signInResult:failed code=%s", e.getStatus().getStatusCode());
                Toast.makeText(this, this.getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that later setup can hand the activity to StateSpinnerAdapter through this
        // field.
        this.activity = this;
        if (AppConfig.DISABLE_SCREENSHOTS) {
            // The same value is given as both flags and mask, so only that one window flag is
            // turned on and the others keep their state; this happens only when
            // AppConfig.DISABLE_SCREENSHOTS is true.
            this.getWindow().setFlags(8192, 8192);
        }
        this.getWindow().setSoftInputMode(32);
        // Inflated with no parent and without attaching, so the root is free to become the content
        // view once the lookups succeed.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_signup, null, false);
        // i always holds the ID of the view being looked up, and it is updated before each lookup.
        // When a lookup returns null, the chain falls through with i still naming that view, and
        // the throw at the end reports it.
        int i = R.id.button1;
        // Each lookup is nested inside the previous view's non-null branch, so the first missing
        // view ends the chain and the later views are never looked up.
        Button button = (Button) ViewFinder.find(inflate, R.id.button1);
        if (button != null) {
            i = R.id.call_us;
            TextView call_us = (TextView) ViewFinder.find(inflate, R.id.call_us);
            if (call_us != null) {
                i = R.id.district;
                EditText district = (EditText) ViewFinder.find(inflate, R.id.district);
                if (district != null) {
                    i = R.id.district_layout;
                    LinearLayout district_layout = (LinearLayout) ViewFinder.find(inflate, R.id.district_layout);
                    if (district_layout != null) {
                        i = R.id.email;
                        EditText email = (EditText) ViewFinder.find(inflate, R.id.email);
                        if (email != null) {
                            i = R.id.email_layout;
                            LinearLayout email_layout = (LinearLayout) ViewFinder.find(inflate, R.id.email_layout);
                            if (email_layout != null) {
                                i = R.id.fb_button;
                                LinearLayout fb_button = (LinearLayout) ViewFinder.find(inflate, R.id.fb_button);
                                if (fb_button != null) {
                                    i = R.id.fb_sign_in;
                                    // Each cast must match the view's real class; a view found
                                    // under this ID but of another type throws ClassCastException
                                    // here, not the missing-view exception.
                                    LoginButton fb_sign_in = (LoginButton) ViewFinder.find(inflate, R.id.fb_sign_in);
                                    if (fb_sign_in != null) {
                                        i = R.id.google_sign_in;
                                        LinearLayout google_sign_in = (LinearLayout) ViewFinder.find(inflate, R.id.google_sign_in);
                                        if (google_sign_in != null) {
                                            i = R.id.imageView2;
                                            ImageView imageView2 = (ImageView) ViewFinder.find(inflate, R.id.imageView2);
                                            if (imageView2 != null) {
                                                i = R.id.login;
                                                TextView login = (TextView) ViewFinder.find(inflate, R.id.login);
                                                if (login != null) {
                                                    i = R.id.name;
                                                    EditText name = (EditText) ViewFinder.find(inflate, R.id.name);
                                                    if (name != null) {
                                                        i = R.id.number;
                                                        EditText number = (EditText) ViewFinder.find(inflate, R.id.number);
                                                        if (number != null) {
                                                            i = R.id.or;
                                                            TextView or = (TextView) ViewFinder.find(inflate, R.id.or);
                                                            if (or != null) {
                                                                i = R.id.password;
                                                                // Looked up as TextInputEditText rather than plain
                                                                // EditText, so the password view in the layout must
                                                                // be that Material class or a subclass of it.
                                                                TextInputEditText password = (TextInputEditText) ViewFinder.find(inflate, R.id.password);
                                                                if (password != null) {
                                                                    i = R.id.progressBar;
                                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.find(inflate, R.id.progressBar);
                                                                    if (progressBar != null) {
                                                                        i = R.id.state_layout;
                                                                        LinearLayout state_layout = (LinearLayout) ViewFinder.find(inflate, R.id.state_layout);
                                                                        if (state_layout != null) {
                                                                            i = R.id.state_spinner;
                                                                            // This spinner becomes binding.stateSpinner, which
                                                                            // receives the state adapter and whose selection
                                                                            // submitSignUp reads.
                                                                            Spinner state_spinner = (Spinner) ViewFinder.find(inflate, R.id.state_spinner);
                                                                            if (state_spinner != null) {
                                                                                i = R.id.tc_check_box;
                                                                                CheckBox tc_check_box = (CheckBox) ViewFinder.find(inflate, R.id.tc_check_box);
                                                                                if (tc_check_box != null) {
                                                                                    i = R.id.terms_conditions;
                                                                                    TextView terms_conditions = (TextView) ViewFinder.find(inflate, R.id.terms_conditions);
                                                                                    if (terms_conditions != null) {
                                                                                        i = R.id.textView;
                                                                                        TextView textView = (TextView) ViewFinder.find(inflate, R.id.textView);
                                                                                        if (textView != null) {
                                                                                            i = R.id.textViewLayout;
                                                                                            LinearLayout textViewLayout = (LinearLayout) ViewFinder.find(inflate, R.id.textViewLayout);
                                                                                            if (textViewLayout != null) {
                                                                                                i = R.id.tv_header_title_text;
                                                                                                TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.tv_header_title_text);
                                                                                                if (textView3 != null) {
                                                                                                    i = R.id.username;
                                                                                                    EditText username = (EditText) ViewFinder.find(inflate, R.id.username);
                                                                                                    if (username != null) {
                                                                                                        i = R.id.username_layout;
                                                                                                        LinearLayout username_layout = (LinearLayout) ViewFinder.find(inflate, R.id.username_layout);
                                                                                                        if (username_layout != null) {
                                                                                                            // The cast means the layout's root must be a
                                                                                                            // RelativeLayout. The binding takes its views in the
                                                                                                            // constructor's fixed order, while google_sign_in
                                                                                                            // stays outside it and is wired through its local
                                                                                                            // variable further down.
                                                                                                            this.binding = new SignupBinding((RelativeLayout) inflate, button, call_us, district, district_layout, email, login, name, number, password, progressBar, state_spinner, tc_check_box, terms_conditions, textView, username);
                                                                                                            // The inflated root itself becomes the content view,
                                                                                                            // so the views in the binding are the ones on
                                                                                                            // screen.
                                                                                                            this.setContentView(inflate);
                                                                                                            // ViewModelProvider returns the same
                                                                                                            // AuthenticationViewModel for this activity across
                                                                                                            // configuration changes.
                                                                                                            this.viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
                                                                                                            // onActivityResult uses auth and progressDialog
                                                                                                            // without null checks, so both must be set here.
                                                                                                            this.auth = FirebaseAuth.getInstance();
                                                                                                            (this.progressDialog = new ProgressDialog(this)).setMessage(this.getResources().getString(R.string.please_wait));
                                                                                                            // Because the dialog is not cancelable, the user
                                                                                                            // cannot dismiss it with back or an outside touch
                                                                                                            // while Google sign-in runs.
                                                                                                            this.progressDialog.setCancelable(false);
                                                                                                            // The placeholder is added before the resource
                                                                                                            // states so that it sits at position 0, which
                                                                                                            // submitSignUp rejects.
                                                                                                            this.states.add("State");
                                                                                                            this.states.addAll(Arrays.asList(this.getResources().getStringArray(R.array.india_states)));
                                                                                                            // The adapter gets both this and the activity field,
                                                                                                            // which refer to the same object here, along with
                                                                                                            // the placeholder-first state list.
                                                                                                            this.stateAdapter = new StateSpinnerAdapter(this, this.activity, this.states);
                                                                                                            this.stateAdapter.setDropDownViewResource(R.layout.spinner_item);
                                                                                                            binding.stateSpinner.setAdapter(this.stateAdapter);
                                                                                                            // Tapping textView just closes this screen.
                                                                                                            binding.textView.setOnClickListener(v -> finish());
                                                                                                            binding.button1.setOnClickListener(v -> submitSignUp());
                                                                                                            binding.callUs.setOnClickListener(v -> {
                                                                                                                try {
                                                                                                                    // The dial intent carries an empty tel: number. If
                                                                                                                    // no app can handle it, startActivity throws, and
                                                                                                                    // the catch shows a toast instead of letting the
                                                                                                                    // exception escape.
                                                                                                                    startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:")));
                                                                                                                } catch (Exception e) {
                                                                                                                    Toast.makeText(this, "No App Found", Toast.LENGTH_SHORT).show();
                                                                                                                }
                                                                                                            });
                                                                                                            binding.login.setOnClickListener(v -> {
                                                                                                                // The sign-in screen is started and this one is
                                                                                                                // finished, so going back from sign-in does not
                                                                                                                // return to this form.
                                                                                                                startActivity(new Intent(this, SignInActivity.class));
                                                                                                                finish();
                                                                                                            });
                                                                                                            // The intent comes from a client built with the
                                                                                                            // default sign-in options plus the email request. It
                                                                                                            // is launched with googleSignInRequestCode so that
                                                                                                            // onActivityResult can recognise the result.
                                                                                                            google_sign_in.setOnClickListener(v -> startActivityForResult(GoogleSignIn.getClient(this,
                                                                                                                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()).getSignInIntent(), googleSignInRequestCode));
                                                                                                            // Opens the terms page in whatever app handles
                                                                                                            // ACTION_VIEW for that web address.
                                                                                                            binding.termsConditions.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://platform.example/terms.html"))));
                                                                                                            // The district row is shown only when
                                                                                                            // ViewFinder.isSocialLoginEnabled() returns true;
                                                                                                            // otherwise it is GONE and takes no space.
                                                                                                            binding.districtLayout.setVisibility(ViewFinder.isSocialLoginEnabled() ? View.VISIBLE : View.GONE);
                                                                                                            // Returning here is what keeps a successful setup
                                                                                                            // away from the throw below.
                                                                                                            return;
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
        }
        // Reached only when a lookup returned null. It fails fast with the resource name of the
        // first missing view, for example "com.tornevo.dream_classes:id/district".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Sign-up button: every field is checked in turn and the first problem is shown as a toast;
     * only a complete form is sent. Position 0 of the state spinner is the "State" placeholder.
     */
    public final void submitSignUp() {
        String name = binding.name.getText().toString().trim();
        String email = binding.email.getText().toString().trim();
        String phone = binding.number.getText().toString().trim();
        String username = binding.username.getText().toString().trim();
        String password = binding.password.getText().toString().trim();
        String district = binding.district.getText().toString().trim();
        // The checks run in a fixed order and only the first failure is shown; after the user
        // fixes it and presses again, the next failure appears.
        if (name.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_full_name), Toast.LENGTH_SHORT).show();
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_complete_email_id), Toast.LENGTH_SHORT).show();
        } else if (phone.length() != 10) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_your_phone_number_validation), Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(this, getResources().getString(R.string.password_validation), Toast.LENGTH_SHORT).show();
        } else if (binding.stateSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select your state", Toast.LENGTH_SHORT).show();
        } else if (!binding.tcCheckBox.isChecked()) {
            Toast.makeText(this, "Please accept the terms and conditions", Toast.LENGTH_SHORT).show();
        } else {
            // The state is sent by name, taken from states at the selected position. The district
            // is sent as typed, even when empty, because no check above covers it.
            viewModel.makeUserToSignUp(this, email, phone, name, username, states.get(binding.stateSpinner.getSelectedItemPosition()),
                    password, loginManager, binding.progressBar, binding.button1, district);
        }
    }
}
