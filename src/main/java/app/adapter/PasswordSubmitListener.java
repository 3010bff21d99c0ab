/*
 * Handles the submit button of a password dialog. It reads the typed text from the binding, trims
 * it and compares it with the test's password. Only on a match does it close the dialog and open
 * the test through the fragment. The binding, test, dialog and fragment are fixed at construction.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.home.TestTitleFragment;
import app.ui.binding.AudioItemBinding;

import com.tornevo.core.model.TestTitleModel;

/**
 * Submit button of the test password dialog (TestTitleFragment): the entered password must equal
 * the test's password; then the dialog closes and the test is opened, else a toast says so.
 */
public final class PasswordSubmitListener implements View.OnClickListener {
    public final AudioItemBinding binding;
    public final TestTitleModel testTitle;
    public final Dialog dialog;
    public final TestTitleFragment fragment;
    public final int kind;

    public PasswordSubmitListener(AudioItemBinding binding, TestTitleModel testTitle, Dialog dialog,
                                  TestTitleFragment fragment, int kind) {
        this.binding = binding;
        this.testTitle = testTitle;
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Trimming means spaces the user typed before or after the password never cause a
        // mismatch. If the test's password is null, equals returns false and the toast is shown.
        String entered = binding.passwordInput.getText().toString().trim();
        if (entered.equals(testTitle.getPassword())) {
            // The dialog is dismissed before the test is opened, so it does not stay on screen
            // over the test.
            dialog.dismiss();
            fragment.selectAndOpenTest(testTitle);
        } else {
            Toast.makeText(fragment.getContext(), "Incorrect Password", Toast.LENGTH_SHORT).show();
        }
    }
}
