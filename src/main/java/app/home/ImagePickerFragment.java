/*
 * Holds the state of a doubt form's photo step: the camera permission, the camera and gallery
 * launchers, the camera's photo paths, the picked uri and the output file. processBitmap writes a
 * bitmap as a JPEG into a given file. saveBitmap and its alias bitmapToUri store it as a new media
 * store image instead. The static ints are shared values that other classes read.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.binding.CourseCardBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Pair;

/**
 * Doubt form with a photo taken by the camera or picked from the gallery; the permission and
 * picture results are handled by the dispatchers and ImagePickResultHandler.
 */
public class ImagePickerFragment extends BaseFragment {

    /** Read by the dispatchers before they handle this fragment's results and clicks. */
    public static int INIT_FLAG;
    public static int INIT_MARKER;
    public static int REQUEST_TYPE;
    public static int REQUEST_CODE;
    public static int DEFAULT_VALUE;

    public CourseCardBinding binding;

    public ActivityResultLauncher<String> cameraPermission;

    public ActivityResultLauncher<Uri> takePicture;

    public ActivityResultLauncher<Intent> galleryLauncher;

    /** Path of the file the camera writes the photo to. */
    public String currentPhotoPath;

    public String takePhotoPath;

    /** The picked photo. */
    public Uri imageUri;

    /** File the processed photo is written to. */
    public File tempFile;

    public File bitmapOption;

    /** Writes {@code bitmap} as a JPEG into {@code file} and returns the bitmap with the file. */
    public static Pair<Bitmap, File> processBitmap(ImagePickerFragment fragment, Bitmap bitmap, File file) {
        // Opening the stream creates or truncates the file. Quality 100 keeps the JPEG as sharp as
        // the format allows.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers need no throws clause and
            // a failed write still ends the call.
            throw new java.io.UncheckedIOException(e);
        }
        return new Pair<>(bitmap, file);
    }

    /** Stores the bitmap in the media store and returns its uri. */
    public Uri saveBitmap(Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /** Stores the bitmap in the media store and returns its uri. */
    public Uri bitmapToUri(Bitmap bitmap) {
        // Delegates, so both names store the image the same way.
        return saveBitmap(bitmap);
    }

    /** Whether the course must be bought before a doubt can be posted. */
    public boolean isPurchaseRequired() {
        return false;
    }

    /** Asks for the storage permission the gallery picker needs. */
    public void requestStoragePermission() {
    }
}
