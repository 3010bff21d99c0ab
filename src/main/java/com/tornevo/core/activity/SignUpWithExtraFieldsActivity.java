/*
 * Shows a sign-up form with two extra info fields, checks the inputs, and sends a complete form to
 * AuthenticationViewModel together with this activity as its SignUpListener. onCreate builds the
 * screen by looking up each required view and fails with the first missing ID. It also creates the
 * stored session, view model and state list that the other methods use. While a request runs, the
 * button is disabled and the progress bar shown; onSignUpSuccess and onSignUpFailure both undo
 * that. On success, the session is cleared and refilled from the returned SignUpModel and
 * reminders are scheduled; the screen then opens MainActivity or hands a result back to its
 * caller, and finishes.
 */
package com.tornevo.core.activity;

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

import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.dream_classes.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import app.config.AppConfig;
import databinding.SignUpWithExtraFieldsBinding;
import app.helpers.AppHelper;
import d3.SignUpListener;
import reminders.ReminderScheduler;
import app.listeners.BaseActivity;
import ui.ExtraFieldsStateAdapter;
import app.listeners.SignUpClickListener;
import app.util.ViewFinder;

/**
 * This class defines the SignUp Screen
 */
public final class SignUpWithExtraFieldsActivity extends BaseActivity implements SignUpListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Same rule as SignUpActivity's pattern but held per instance: an uppercase letter, one of @ #
     * $ % ^ & + ! -, and six or more characters. So "Pass+1" matches and "pass+1" does not.
     */
    public final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");
    /**
     * Filled once in onCreate. Index 0 is the "State" placeholder and each later index matches
     * that state's spinner position, which submitSignUp relies on when it reads
     * states.get(position).
     */
    public final ArrayList<String> states = new ArrayList<>();
    /**
     * Null until onCreate has found every required view; the callbacks and submitSignUp use it
     * without checks.
     */
    public SignUpWithExtraFieldsBinding binding;
    public AuthenticationViewModel viewModel;
    /**
     * Built in onCreate over the states list and attached to the state spinner.
     */
    public ExtraFieldsStateAdapter stateAdapter;
    /** The stored user session that onSignUpSuccess replaces (as SplashActivity's session). */
    public app.helpers.LoginManager session;

    /**
     * Called with the new user's data; it undoes the waiting state, stores the user, schedules
     * reminders and leaves the screen.
     */
    @Override
    public final void onSignUpSuccess(SignUpModel user) {
        // Resets the button and progress bar, undoing what submitSignUp set before the request.
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.button1.setEnabled(true);
        binding.button1.setClickable(true);
        // clear runs first and the seven setters after it, so the returned user's values are the
        // last ones written; reversing the order would let clear act on the new values.
        session.clear();
        session.setToken(user.getToken());
        session.setUserId(user.getUserid());
        session.setEmail(user.getEmail());
        session.setName(user.getName());
        session.setPhone(user.getPhone());
        session.setUsername(user.getUsername());
        session.setState(user.getState());
        // Reminders are scheduled only once the session holds the new user's data, and before the
        // screen is left.
        new ReminderScheduler(SignUpWithExtraFieldsActivity.this).schedule();
        // When shouldOpenMain() is false, no new screen starts. The caller instead gets result
        // code 111, with "Login" set to true and "activity" set to the literal string
        // "SignUpActivity".
        if (ViewFinder.shouldOpenMain()) {
            this.startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent loginIntent = new Intent();
            loginIntent.putExtra("Login", true);
            loginIntent.putExtra("activity", "SignUpActivity");
            // setResult only records the result; the caller receives it after the finish call
            // below.
            setResult(111, loginIntent);
        }
        // Both branches end here, so this screen closes whether MainActivity was started or a
        // result was set.
        finish();
    }

    /**
     * The user sees the failure's message, or the generic failure_message string when it has none.
     * The button and progress bar are reset so that the form can be submitted again.
     */
    @Override
    public final void onSignUpFailure(String message) {
        Toast.makeText(getApplication(), AppHelper.isNullOrEmpty(message) ? AppHelper.getStringRes(R.string.failure_message) : message, Toast.LENGTH_LONG).show();
        binding.button1.setEnabled(true);
        binding.button1.setClickable(true);
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the screen. The session comes first, then the view chain; the view model, state list
     * and listeners are set only after every view is found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view setup so that it exists whenever onSignUpSuccess runs.
        session = new app.helpers.LoginManager(this);
        if (AppConfig.DISABLE_SCREENSHOTS) {
            // Giving the same value as flags and mask turns on only that window flag, and only
            // when AppConfig.DISABLE_SCREENSHOTS is true.
            getWindow().setFlags(8192, 8192);
        }
        // Inflated with no parent and not attached, so the root can be passed to setContentView
        // once all lookups succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_sign_up_with_extra_fields, null, false);
        // i is set to each ID and then passed straight to find. On a null result it still holds
        // the ID that failed, which the throw at the end turns into a resource name.
        int i = R.id.button1;
        // Each further lookup runs only inside the previous view's non-null branch, so the first
        // missing view ends the chain.
        Button button = (Button) ViewFinder.find(view, i);
        if (button != null) {
            i = R.id.call_us;
            TextView callUs = (TextView) ViewFinder.find(view, i);
            if (callUs != null) {
                i = R.id.district;
                EditText district = (EditText) ViewFinder.find(view, i);
                if (district != null) {
                    i = R.id.district_layout;
                    LinearLayout districtLayout = (LinearLayout) ViewFinder.find(view, i);
                    if (districtLayout != null) {
                        i = R.id.email;
                        EditText email = (EditText) ViewFinder.find(view, i);
                        if (email != null) {
                            i = R.id.fb_button;
                            LinearLayout fbButton = (LinearLayout) ViewFinder.find(view, i);
                            if (fbButton != null) {
                                i = R.id.fb_sign_in;
                                // The casts must match the real view classes; a view found under
                                // an ID but of another type throws ClassCastException instead of
                                // the missing-view exception.
                                LoginButton fbSignIn = (LoginButton) ViewFinder.find(view, i);
                                if (fbSignIn != null) {
                                    i = R.id.google_sign_in;
                                    LinearLayout googleSignIn = (LinearLayout) ViewFinder.find(view, i);
                                    if (googleSignIn != null) {
                                        i = R.id.imageView2;
                                        ImageView imageView2 = (ImageView) ViewFinder.find(view, i);
                                        if (imageView2 != null) {
                                            i = R.id.info_one;
                                            // The two info fields and their rows are looked up
                                            // like the rest, so the layout must contain them even
                                            // though onCreate hides both rows.
                                            EditText infoOne = (EditText) ViewFinder.find(view, i);
                                            if (infoOne != null) {
                                                i = R.id.info_one_layout;
                                                LinearLayout infoOneLayout = (LinearLayout) ViewFinder.find(view, i);
                                                if (infoOneLayout != null) {
                                                    i = R.id.info_two;
                                                    EditText infoTwo = (EditText) ViewFinder.find(view, i);
                                                    if (infoTwo != null) {
                                                        i = R.id.info_two_layout;
                                                        LinearLayout infoTwoLayout = (LinearLayout) ViewFinder.find(view, i);
                                                        if (infoTwoLayout != null) {
                                                            i = R.id.login;
                                                            TextView login = (TextView) ViewFinder.find(view, i);
                                                            if (login != null) {
                                                                i = R.id.name;
                                                                EditText name = (EditText) ViewFinder.find(view, i);
                                                                if (name != null) {
                                                                    i = R.id.number;
                                                                    EditText number = (EditText) ViewFinder.find(view, i);
                                                                    if (number != null) {
                                                                        i = R.id.or;
                                                                        TextView or = (TextView) ViewFinder.find(view, i);
                                                                        if (or != null) {
                                                                            i = R.id.password;
                                                                            // The password view must be a TextInputEditText
                                                                            // here, not just an EditText.
                                                                            TextInputEditText password = (TextInputEditText) ViewFinder.find(view, i);
                                                                            if (password != null) {
                                                                                i = R.id.progressBar;
                                                                                ProgressBar progressBar = (ProgressBar) ViewFinder.find(view, i);
                                                                                if (progressBar != null) {
                                                                                    i = R.id.state_layout;
                                                                                    LinearLayout stateLayout = (LinearLayout) ViewFinder.find(view, i);
                                                                                    if (stateLayout != null) {
                                                                                        i = R.id.state_spinner;
                                                                                        Spinner stateSpinner = (Spinner) ViewFinder.find(view, i);
                                                                                        if (stateSpinner != null) {
                                                                                            i = R.id.tc_check_box;
                                                                                            CheckBox tcCheckBox = (CheckBox) ViewFinder.find(view, i);
                                                                                            if (tcCheckBox != null) {
                                                                                                i = R.id.terms_conditions;
                                                                                                TextView termsConditions = (TextView) ViewFinder.find(view, i);
                                                                                                if (termsConditions != null) {
                                                                                                    i = R.id.textView;
                                                                                                    TextView textView = (TextView) ViewFinder.find(view, i);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.textViewLayout;
                                                                                                        LinearLayout termsConditionsLayout = (LinearLayout) ViewFinder.find(view, i);
                                                                                                        if (termsConditionsLayout != null) {
                                                                                                            i = R.id.tv_header_title_text;
                                                                                                            TextView headerTitle = (TextView) ViewFinder.find(view, i);
                                                                                                            if (headerTitle != null) {
                                                                                                                i = R.id.username;
                                                                                                                EditText username = (EditText) ViewFinder.find(view, i);
                                                                                                                if (username != null) {
                                                                                                                    i = R.id.username_layout;
                                                                                                                    LinearLayout usernameLayout = (LinearLayout) ViewFinder.find(view, i);
                                                                                                                    if (usernameLayout != null) {
                                                                                                                        // The layout's root must be a RelativeLayout for
                                                                                                                        // this cast. The binding takes the views in its
                                                                                                                        // constructor's order, including both info fields
                                                                                                                        // and their rows.
                                                                                                                        this.binding = new SignUpWithExtraFieldsBinding((RelativeLayout) view, button, callUs, district, districtLayout, email, infoOne, infoOneLayout, infoTwo, infoTwoLayout, login, name, number, password, progressBar, stateSpinner, tcCheckBox, termsConditions, textView, username);
                                                                                                                        // The same inflated root becomes the content view,
                                                                                                                        // so binding refers to the views on screen.
                                                                                                                        setContentView(view);
                                                                                                                        // ViewModelProvider scopes the view model to this
                                                                                                                        // activity, so the same instance is returned across
                                                                                                                        // configuration changes.
                                                                                                                        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
                                                                                                                        // Added first so that the placeholder sits at
                                                                                                                        // position 0, which submitSignUp treats as no
                                                                                                                        // choice.
                                                                                                                        states.add("State");
                                                                                                                        String[] stringArray = getResources().getStringArray(R.array.india_states);
                                                                                                                        // copyOf copies the resource array before listOf
                                                                                                                        // wraps it, and addAll appends the states after the
                                                                                                                        // placeholder in resource order.
                                                                                                                        states.addAll(kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(stringArray, stringArray.length)));
                                                                                                                        stateAdapter = new ExtraFieldsStateAdapter(this, states);
                                                                                                                        stateAdapter.setDropDownViewResource(R.layout.spinner_item);
                                                                                                                        binding.stateSpinner.setAdapter(stateAdapter);
                                                                                                                        // The textView and termsConditions taps share
                                                                                                                        // SignUpClickListener and differ only in the int
                                                                                                                        // passed: 0 here and 1 for the terms link.
                                                                                                                        binding.textView.setOnClickListener(new SignUpClickListener(this, 0));
                                                                                                                        // The button calls submitSignUp, which checks the
                                                                                                                        // form and, once the form is complete, disables the
                                                                                                                        // button while the request runs.
                                                                                                                        binding.button1.setOnClickListener(v -> submitSignUp());
                                                                                                                        binding.callUs.setOnClickListener(v -> {
                                                                                                                            try {
                                                                                                                                // Dials with an empty tel: number. If no app handles
                                                                                                                                // the intent, startActivity throws and the catch
                                                                                                                                // shows a toast.
                                                                                                                                startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:")));
                                                                                                                            } catch (Exception e) {
                                                                                                                                Toast.makeText(this, "No App Found", Toast.LENGTH_SHORT).show();
                                                                                                                            }
                                                                                                                        });
                                                                                                                        binding.login.setOnClickListener(v -> {
                                                                                                                            // Opens the sign-in screen and finishes this one, so
                                                                                                                            // going back from sign-in skips this form.
                                                                                                                            startActivity(new Intent(this, SignInActivity.class));
                                                                                                                            finish();
                                                                                                                        });
                                                                                                                        binding.termsConditions.setOnClickListener(new SignUpClickListener(this, 1));
                                                                                                                        // The district row is visible only when
                                                                                                                        // ViewFinder.isSocialLoginEnabled() returns true;
                                                                                                                        // otherwise it is GONE and takes no space.
                                                                                                                        binding.districtLayout.setVisibility(ViewFinder.isSocialLoginEnabled() ? View.VISIBLE : View.GONE);
                                                                                                                        // Both info rows are hidden on every start, yet
                                                                                                                        // submitSignUp still reads and sends the text of
                                                                                                                        // their fields.
                                                                                                                        binding.infoOneLayout.setVisibility(View.GONE);
                                                                                                                        binding.infoTwoLayout.setVisibility(View.GONE);
                                                                                                                        // Returning here keeps a successful setup away from
                                                                                                                        // the throw below.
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
                }
            }
        }
        // Reached only after a null lookup. The message ends with the full resource name of the ID
        // held in i, for example the info_two ID when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Sign-up button: as in SignUpActivity, with the two extra info fields sent along.
     */
    public final void submitSignUp() {
        // Every field is trimmed, so leading or trailing spaces neither fail a check nor reach the
        // view model.
        String name = binding.name.getText().toString().trim();
        String email = binding.email.getText().toString().trim();
        String phone = binding.number.getText().toString().trim();
        String username = binding.username.getText().toString().trim();
        String password = binding.password.getText().toString().trim();
        String district = binding.district.getText().toString().trim();
        // Only the first failing check shows a toast, in the order name, email, phone, password,
        // state, terms; no request is sent until all of them pass.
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
            // The button is switched off and the progress bar on before the call, so a second tap
            // cannot start another sign-up while one runs; onSignUpSuccess and onSignUpFailure
            // reverse both.
            binding.button1.setEnabled(false);
            binding.button1.setClickable(false);
            binding.progressBar.setVisibility(android.view.View.VISIBLE);
            // this is passed as the SignUpListener, and the state is sent by name from states. The
            // district and both info fields go as trimmed text, which may be empty because none of
            // them is checked above.
            viewModel.signUpWithExtraFields2(email, password, phone, name, username, states.get(binding.stateSpinner.getSelectedItemPosition()),
                    district, binding.infoOne.getText().toString().trim(), binding.infoTwo.getText().toString().trim(), this);
        }
    }
}
