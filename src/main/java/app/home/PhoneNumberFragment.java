/*
 * Keeps the host activity, a dialog and a phone input field together, and declares no behaviour of
 * its own.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

/** Dialog that asks for the user's phone number. */
public class PhoneNumberFragment extends BaseFragment {

    public Activity hostActivity;

    public Dialog dialog;

    public EditText phoneInput;
}
