/*
 * Serves two HelpFragment controls, chosen by kind. Kind 0 opens the configured Telegram link
 * through AppHelper.openTelegram, and any other kind closes the image chooser and starts a gallery
 * pick whose result returns to the fragment.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.model.SocialLinksType;

import app.helpers.AppHelper;

/**
 * Help screen: kind 0 is the Telegram support row (opens the configured Telegram link); kind 1 is the
 * gallery option of the image chooser (closes the chooser and picks an image, which
 * HelpFragment.onActivityResult reads under request code 1).
 */
public final class TelegramOrGalleryClickListener implements View.OnClickListener {
    public final HelpFragment fragment;
    public final int kind;

    public TelegramOrGalleryClickListener(HelpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The Telegram entry of the configured social links, opened as the links list opens it
            // (DispatchClickListener2 kind 1). Without such an entry there is nothing to open.
            String link = fragment.dashboardViewModel.getSocialLink(SocialLinksType.TELEGRAM);
            // An empty link does nothing and shows no message.
            if (!link.isEmpty()) {
                AppHelper.openTelegram(link, fragment.requireContext());
            }
            return;
        }
        // The chooser is closed before the picker opens.
        fragment.chooserDialog.dismiss();
        // A gallery pick replaces any earlier camera photo.
        fragment.imageUri = null;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 1);
    }
}
