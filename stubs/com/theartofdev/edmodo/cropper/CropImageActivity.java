/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android Image Cropper; not
 * served by any registry reachable here). It has no crop frame to drag: it returns the whole
 * source image as the crop result (RESULT_OK), or error code 204 when no image was given.
 * Must be declared in the app manifest, as the real one.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The crop screen. */
public class CropImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle != null ? (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE) : null;
        Intent result = new Intent();
        // With no source the library opens an image picker; this stub finishes at once with error
        // code 204.
        if (source == null) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(null, null, new IllegalArgumentException("No image to crop")));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        } else {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, source, null));
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
