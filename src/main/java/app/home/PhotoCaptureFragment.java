/*
 * Provides helpers for a form with a camera photo. scaleBitmap limits a bitmap's longer side while
 * keeping its aspect ratio. getImageUri writes a bitmap into the shared media store and returns
 * its location. Two result launchers hold the take-picture and camera-permission requests.
 */
package app.home;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Pair;

/** Form with a photo taken by the camera; the camera result is handled by TaskDispatcher. */
public class PhotoCaptureFragment extends BaseFragment {

    /** Read by the dispatchers before they handle this fragment's results. */
    public static int classInit;
    public static int INIT_MARKER;

    /** Path of the file the camera writes the photo to. */
    public String takePhotoPath;

    /** Longest side, in pixels, a photo is scaled down to before cropping. */
    public int maxImageSize;

    /**
     * Scales {@code bitmap} down so that its longer side is at most {@code maxSize} pixels
     * (a smaller bitmap is kept as it is); the pair holds the result and the original.
     */
    public static Pair<Bitmap, Bitmap> scaleBitmap(PhotoCaptureFragment fragment, Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        // A maxSize of 0 or less turns scaling off. For example, 800x600 with a limit of 1000
        // returns the same bitmap as both parts of the pair.
        if (maxSize <= 0 || longer <= maxSize) {
            return new Pair<>(bitmap, bitmap);
        }
        // Example: 4000x3000 with maxSize 1000 gives a ratio of 0.25 and a 1000x750 bitmap, and
        // the original stays the pair's second part.
        float ratio = (float) maxSize / longer;
        // Filtering is on for smoother downscaling. Each side is rounded on its own, so the
        // shorter side can differ by one from the exact ratio.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width * ratio), Math.round(height * ratio), true);
        return new Pair<>(scaled, bitmap);
    }

    /** Stores the bitmap in the media store and returns its uri. */
    public Uri getImageUri(Bitmap bitmap) {
        // Each image is stored with the title "Title" and no description. The returned string is
        // parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /** Path of the file the camera writes the photo to. */
    public String imagePath;

    public ActivityResultLauncher<Uri> takePictureLauncher;

    public ActivityResultLauncher<String> cameraPermissionLauncher;

    /** Whether the course must be bought before a photo can be posted. */
    public boolean isPurchaseRequired() {
        // Always false here, so nothing in this class requires a purchase before a photo is
        // posted.
        return false;
    }
}
