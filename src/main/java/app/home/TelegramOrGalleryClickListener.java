package app.home;

import android.content.Intent;
import android.view.View;

import app.helpers.AppHelper;

/**
 * Help screen: kind 0 is the Telegram support row (opens the support channel); kind 1 is the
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
            AppHelper.openTelegram("", fragment.requireContext());
            return;
        }
        fragment.chooserDialog.dismiss();
        // A gallery pick replaces any earlier camera photo.
        fragment.imageUri = null;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 1);
    }
}
