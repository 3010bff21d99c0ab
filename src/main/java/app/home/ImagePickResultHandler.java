/*
 * Handles the results of two activity-result launchers of ImagePickerFragment, with index choosing
 * which one this instance serves. Index 0 receives the Boolean outcome of a permission request,
 * and every other index receives the ActivityResult of picking an image. A picked image is loaded
 * through the content resolver, passed through the fragment's processBitmap and saveBitmap, and
 * sent to CropImageActivity, whose result comes back to the fragment. Any throwable raised along
 * the way is rethrown unchanged.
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

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ImagePickResultHandler implements ActivityResultCallback {

    /**
     * Selects the branch in onActivityResult and so the type its argument must have; pairing an
     * index with the wrong launcher fails with ClassCastException.
     */
    public final int index;
    public final ImagePickerFragment fragment;

    public ImagePickResultHandler(ImagePickerFragment imagePickerFragment, int i) {
        this.index = i;
        this.fragment = imagePickerFragment;


    }

    @Override
    public final void onActivityResult(Object obj) {
        Bitmap bitmap;
        final int i = this.index;
        final ImagePickerFragment mediaPickerFragment = this.fragment;
        try {

            switch (i) {
                case 0:

                    Boolean isGranted = (Boolean) obj;
                    int i3 = ImagePickerFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(mediaPickerFragment, "this$0");
                    // While camera permission is still missing, the request is launched again
                    // through cameraPermission; if that launcher was never set, an
                    // UninitializedPropertyAccessException names it.
                    if (!AppHelper.hasCameraPermission(mediaPickerFragment.requireActivity())) {
                        ActivityResultLauncher<String> activityResultLauncher = mediaPickerFragment.cameraPermission;
                        if (activityResultLauncher != null) {
                            activityResultLauncher.launch("android.permission.CAMERA");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            throw null;
                        }
                    }
                    // Independent of the check above, a denied result shows a toast, and a granted
                    // one does nothing more.
                    if (!isGranted) {
                        Toast.makeText(mediaPickerFragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    return;


                default:
                    ActivityResult activityResult = (ActivityResult) obj;

                    int i4 = ImagePickerFragment.REQUEST_CODE;

                    Intrinsics.checkNotNullParameter(mediaPickerFragment, "this$0");
                    Intent data = activityResult.getData();
                    // A null data intent, as when picking was cancelled, ends quietly with no
                    // message.
                    if (data != null) {
                        mediaPickerFragment.imageUri = data.getData();
                        if (mediaPickerFragment.imageUri != null) {
                            ContentResolver contentResolver = mediaPickerFragment.requireActivity().getContentResolver();
                            Uri uri = mediaPickerFragment.imageUri;
                            Intrinsics.checkNotNull(uri);
                            // getBitmap can throw a checked IOException; that exception, like any
                            // error from processBitmap just below, escapes to the outer catch and
                            // not to the fallback further down.
                            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(\n             \u2026                        )");

                            // Only the first element of the returned pair is used, as the bitmap
                            // to save.
                            Pair processed = ImagePickerFragment.processBitmap(mediaPickerFragment, bitmap, mediaPickerFragment.tempFile);
                            // If saving the processed bitmap or starting the crop fails, the catch
                            // repeats the same launch with the Uri that was originally picked.
                            try{
                                Uri imageUri= mediaPickerFragment.saveBitmap((Bitmap) processed.getFirst());
                                CropImageOptions cropOptions=new CropImageOptions();
                                cropOptions.multiTouchEnabled = true;
                                cropOptions.guidelines= CropImageView.Guidelines.ON;
                                FragmentActivity activity = mediaPickerFragment.requireActivity();
                                // validate() checks the options before they are parcelled into the
                                // bundle.
                                cropOptions.validate();
                                Intent cropIntent = new Intent();
                                cropIntent.setClass(activity, CropImageActivity.class);
                                Bundle bundle = new Bundle();
                                // The source Uri and the options travel together inside one bundle
                                // stored under CROP_IMAGE_EXTRA_BUNDLE.
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                                // The crop result is delivered to the fragment's onActivityResult
                                // under request code 203.
                                mediaPickerFragment.startActivityForResult(cropIntent,203);
                            }catch (Exception e){
                                Uri imageUri= mediaPickerFragment.imageUri;
                                CropImageOptions cropOptions=new CropImageOptions();
                                cropOptions.multiTouchEnabled = true;
                                cropOptions.guidelines= CropImageView.Guidelines.ON;
                                FragmentActivity activity = mediaPickerFragment.requireActivity();
                                cropOptions.validate();
                                Intent cropIntent = new Intent();
                                cropIntent.setClass(activity, CropImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                                mediaPickerFragment.startActivityForResult(cropIntent,203);
                            }

                            return;
                        }
                        // Reached when the data intent carried no Uri.
                        Toast.makeText(mediaPickerFragment.requireActivity(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;

            }
        }catch (Throwable th) {
            // Written as a throw so the compiler sees the branch end here; rethrow never returns.
            throw rethrow(th);
        }

    }

    // Rethrows checked exceptions (such as from getBitmap) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is while
        // the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
