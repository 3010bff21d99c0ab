/*
 * One listener class serves two help-screen rows, told apart by the kind given at construction.
 * Any kind other than 0 opens the tutorial.
 */
package app.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AppTutorialActivity;

/**
 * Help screen: kind 0 is the "upload image" row (shows the camera/gallery chooser, asking for the
 * storage permission first; HelpFragment shows it when request 10011 is granted); kind 1 is the
 * app tutorial row.
 */
public final class UploadOrTutorialClickListener implements View.OnClickListener {
    public final HelpFragment fragment;
    public final int kind;

    public UploadOrTutorialClickListener(HelpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every nonzero kind takes this branch, not just 1.
        if (kind != 0) {
            fragment.startActivity(new Intent(fragment.getActivity(), AppTutorialActivity.class));
            return;
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fragment.showImageChooser();
        } else {
            // Fragment.requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult. Request code 10011 must match the code HelpFragment
            // checks there.
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10011);
        }
    }
}
