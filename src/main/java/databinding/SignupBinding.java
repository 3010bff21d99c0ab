/*
 * Holds the views of the sign-up form, which its caller finds and passes in. No lookup or null
 * check is done, so each field is whatever the caller supplied.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of the sign-up screen (activity_signup), built by SignUpActivity from the views it
 * finds.
 */
public final class SignupBinding {
    public final Button button1;
    public final TextView callUs;
    public final LinearLayout districtLayout;
    public final TextView login;
    public final Spinner stateSpinner;
    public final TextView termsConditions;
    public final TextView textView;
    public final RelativeLayout root;
    public final EditText district;
    public final EditText email;
    public final EditText name;
    public final EditText number;
    public final TextInputEditText password;
    public final ProgressBar progressBar;
    public final CheckBox tcCheckBox;
    public final EditText username;

    /**
     * After root, parameters follow alphabetical order, not field order. Many neighbouring
     * parameters are EditText or TextView, so a positional swap, such as name with number, still
     * compiles and binds the wrong view. Callers must match this list exactly.
     */
    public SignupBinding(RelativeLayout root, Button button1, TextView callUs, EditText district, LinearLayout districtLayout, EditText email, TextView login, EditText name, EditText number, TextInputEditText password, ProgressBar progressBar, Spinner stateSpinner, CheckBox tcCheckBox, TextView termsConditions, TextView textView, EditText username) {
        this.button1 = button1;
        this.callUs = callUs;
        this.districtLayout = districtLayout;
        this.login = login;
        this.stateSpinner = stateSpinner;
        this.termsConditions = termsConditions;
        this.textView = textView;
        this.root = root;
        this.district = district;
        this.email = email;
        this.name = name;
        this.number = number;
        this.password = password;
        this.progressBar = progressBar;
        this.tcCheckBox = tcCheckBox;
        this.username = username;
    }
}
