/*
 * One listener class serves two help-screen rows, chosen by the kind given at construction. Kind 0
 * builds a chat link from the dashboard view model's social links. Any other kind takes the camera
 * path, with its permission check.
 */
package app.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tornevo.core.model.SocialLinksType;

/**
 * Help screen: kind 0 is the WhatsApp support row (opens the configured WhatsApp link); kind 1 is the
 * camera option of the image chooser (closes the chooser, then takes a photo, asking for the
 * camera permission first; HelpFragment opens the camera when request 10012 returns).
 */
public final class WhatsappOrCameraClickListener implements View.OnClickListener {
    public final HelpFragment fragment;
    public final int kind;

    public WhatsappOrCameraClickListener(HelpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The WhatsApp entry of the configured social links, opened as the links list opens it
            // (DispatchClickListener2 kind 1): a 10-digit number gets wa.me/91, any other value is
            // the link itself. Without such an entry there is nothing to open.
            String link = fragment.dashboardViewModel.getSocialLink(SocialLinksType.WHATSAPP);
            if (!link.isEmpty()) {
                String url = link.length() == 10 ? "https://wa.me/91" + link : link;
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return;
        }
        // The chooser is closed before either the camera or the permission prompt appears.
        fragment.chooserDialog.dismiss();
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.openCamera();
        } else {
            // The result goes to this fragment's onRequestPermissionsResult. Request code 10012
            // must match the code HelpFragment checks there.
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 10012);
        }
    }
}
