/*
 * Handles the results of launchers owned by a DoubtPostFragment and tells them apart by
 * requestType. Any nonzero type means an image-pick result. The picked URI is stored on the
 * fragment, the bitmap is compressed and saved, and a crop activity is started on the saved copy.
 * If saving or building the crop request throws, the crop runs on the original URI instead. Type 0
 * means a permission result carrying a Boolean: it requests the camera permission if that is still
 * missing, and shows a toast on denial. Any throwable is rethrown unchanged.
 */
package app.home;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.helpers.AppHelper;
import kotlin.Pair;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ImagePickCallback implements ActivityResultCallback {

    public ImagePickCallback(DoubtPostFragment fragment, int requestType) {
        super();
        this.requestType = requestType;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        try {
            DoubtPostFragment fragment = this.fragment;
            // For any nonzero type the result is an ActivityResult. A result with no data intent
            // does nothing and shows no toast.
            if (requestType != 0) {
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                if (data != null) {
                    // The picked URI is written to the fragment before the null check, so a result
                    // without a URI also replaces any earlier URI with null.
                    if ((fragment.imageUri = data.getData()) != null) {
                        ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                        Uri imageUri = fragment.imageUri;
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri);
                        // Compressing runs outside the inner try, so a failure here is rethrown
                        // rather than handled by the fallback. Only the pair's first element, the
                        // bitmap, is used below.
                        Pair compressed = DoubtPostFragment.compressBitmap(fragment, bitmap, fragment.imageFile);

                        try {
                            Uri source = fragment.saveBitmapToUri((Bitmap) compressed.getFirst());
                            CropImageOptions options = new CropImageOptions();
                            options.multiTouchEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity activity = fragment.requireActivity();
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            // The crop activity reads both the source and the options from one
                            // bundle, stored under the outer extra key.
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            // Started through the fragment, so the crop result is delivered back
                            // to the fragment under request code 203.
                            fragment.startActivityForResult(intent, 203);
                        } catch (Exception e) {
                            // fall back to cropping the original image
                            Uri source = fragment.imageUri;
                            CropImageOptions options = new CropImageOptions();
                            options.multiTouchEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity activity = fragment.requireActivity();
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            fragment.startActivityForResult(intent, 203);
                        }
                    } else {
                        Toast.makeText(fragment.requireActivity(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // For type 0 the result is the Boolean grant flag of a permission request.
                Boolean granted = (Boolean) result;
                // The camera permission is requested whenever it is still missing, whatever the
                // flag says, so this check runs before the denial toast.
                if (!AppHelper.hasCameraPermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> launcher = fragment.cameraPermission;
                    launcher.launch("android.permission.CAMERA");
                }
                if (!granted) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as those from getBitmap, leave onActivityResult unchanged
            // and unwrapped, even though its signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown as it is. The
        // declared RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public final int requestType;
    public final DoubtPostFragment fragment;

}
