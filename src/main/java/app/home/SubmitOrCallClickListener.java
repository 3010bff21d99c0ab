/*
 * One listener class for two HelpFragment controls, chosen by kind. It reads and writes the
 * fragment's fields directly: binding, dashboardViewModel, viewModel, progressDialog and
 * encodedImage.
 */
package app.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.SocialLinksType;
import com.tornevo.dream_classes.R;

/**
 * Help screen: kind 0 submits the issue form (the issue chosen in the spinner, whose first entry
 * is the hint, and the typed details with the picked image) through HelpViewModel.callHelp, which
 * closes the fragment's progress dialog and clears the form; kind 1 is the "call us" row (opens
 * the dialer with the configured phone number, as the links list dials it).
 */
public final class SubmitOrCallClickListener implements View.OnClickListener {
    public final HelpFragment fragment;
    public final int kind;

    public SubmitOrCallClickListener(HelpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the dial path.
        if (kind != 0) {
            // The phone entry of the configured social links; without one the dialer opens empty.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the number in the dialer; the user still places the call,
            // so no call permission is needed.
            intent.setData(Uri.parse("tel:" + fragment.dashboardViewModel.getSocialLink(SocialLinksType.PHONE)));
            // startActivity throws when no app handles the dial intent; the broad catch turns that
            // into a toast.
            try {
                fragment.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(fragment.getActivity(), "No App Found", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Position 0 is the hint entry, so submitting with it shows select_issue and stops.
        if (fragment.binding.issueSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.select_issue), Toast.LENGTH_SHORT).show();
            return;
        }
        // A new non-cancelable dialog is made on each submit, so the user waits until the callHelp
        // answer closes it.
        fragment.progressDialog = new ProgressDialog(fragment.getActivity());
        fragment.progressDialog.setMessage(fragment.getResources().getString(R.string.please_wait_));
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
        // Arguments go in order: name, email, subject, the selected issue's text, message, and
        // encodedImage. The text fields are sent untrimmed.
        fragment.viewModel.callHelp(fragment,
                fragment.binding.name.getText().toString(),
                fragment.binding.email.getText().toString(),
                fragment.binding.subject.getText().toString(),
                String.valueOf(fragment.binding.issueSpinner.getSelectedItem()),
                fragment.binding.message.getText().toString(),
                fragment.encodedImage);
    }
}
