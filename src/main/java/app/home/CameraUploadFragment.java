/*
 * Holds the doubt form's photo step for the dispatchers: the launchers for the camera permission,
 * gallery and camera, the photo paths and the chosen uri. It also gives two helpers. scaleBitmap
 * shrinks a photo to a maximum side length, and getImageUri saves a bitmap into the media store to
 * get a uri for it.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.binding.FormRowHolder;

import kotlin.Pair;

/**
 * Doubt form with a photo taken by the camera or picked from the gallery; the permission and
 * picture results are handled by the dispatchers (UiCallback, TaskDispatcher, ActionClickListener).
 */
public class CameraUploadFragment extends BaseFragment {

    /** Read by the dispatchers before they handle this fragment's results and clicks. */
    public static int classInit;
    public static int INIT_FLAG;
    public static int INIT_MARKER;
    public static int REQUEST_CODE;
    public static int DEFAULT_VALUE;

    public FormRowHolder binding;

    public ActivityResultLauncher<String> cameraPermission;

    public ActivityResultLauncher<Intent> galleryLauncher;

    /** Path of the file the camera writes the photo to. */
    public String takePhotoPath;

    /** Longest side, in pixels, a photo is scaled down to before cropping. */
    public int maxImageSize;

    public Uri selectedImage;

    /**
     * Scales {@code bitmap} down so that its longer side is at most {@code maxSize} pixels
     * (a smaller bitmap is kept as it is); the pair holds the result and the original.
     */
    public static Pair<Bitmap, Bitmap> scaleBitmap(CameraUploadFragment fragment, Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        // A maxSize of zero or less means no limit. An image already within the limit comes back
        // as both halves of the pair, the same object.
        if (maxSize <= 0 || longer <= maxSize) {
            return new Pair<>(bitmap, bitmap);
        }
        // Example: a 4000x3000 bitmap with maxSize 1000 gives a ratio of 0.25 and a 1000x750
        // result. Taking the ratio from the longer side keeps the aspect ratio.
        float ratio = (float) maxSize / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width * ratio), Math.round(height * ratio), true);
        // The original is returned alongside the result and is not recycled, so the caller decides
        // what to do with it.
        return new Pair<>(scaled, bitmap);
    }

    /** Stores the bitmap in the media store and returns its uri. */
    public Uri getImageUri(Bitmap bitmap) {
        // Each call writes a new media store entry titled "Title" with no description.
        String path = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /** Whether the course this doubt belongs to must be bought before a doubt can be posted. */
    public boolean isPurchaseRequired() {
        return false;
    }

    /** Asks for the storage permission the gallery picker needs. */
    public void requestStoragePermission() {
    }

    /** Path of the file the camera writes the photo to. */
    public String imagePath;

    public ActivityResultLauncher<Uri> takePictureLauncher;

    public ActivityResultLauncher<String> cameraPermissionLauncher;
}
