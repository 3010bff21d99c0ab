/*
 * Receives activity results for DoubtDetailFragment, and the action code decides how the Boolean
 * result is read. Action 0 treats it as a permission answer and warns on refusal. Any other code
 * treats it as the outcome of taking a photo and, on success, opens the cropper on that photo.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public final class PhotoResultCallback implements ActivityResultCallback {
    public final int action;
    public final DoubtDetailFragment fragment;

    @Override
    public final void onActivityResult(Object object) {
        switch (action) {
        case 0: {
            Boolean granted = (Boolean) object;
            if (!granted) {
                Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        default: {
            Boolean success = (Boolean) object;
            if (success) {
                // takePhotoPath must hold the path the camera wrote to; it is turned into a file
                // Uri for the cropper.
                Uri uri = Uri.fromFile(new File(fragment.takePhotoPath));
                CropImageOptions options = new CropImageOptions();
                options.multiTouchEnabled = true;
                options.guidelines = CropImageView.Guidelines.ON;
                Context context = fragment.requireContext();
                // validate() checks the options before they are put into the intent.
                options.validate();
                // Launch the cropper on the photo just taken
                Intent intent = new Intent();
                intent.setClass(context, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // The cropped result comes back to the fragment's onActivityResult under request
                // code 203.
                fragment.startActivityForResult(intent, 203);
            } else {
                Toast.makeText(fragment.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        }
    }

    public PhotoResultCallback(DoubtDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
