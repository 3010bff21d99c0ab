package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Pair;

/** Form that posts a doubt with a photo; the picker results are handled by ImagePickCallback. */
public class DoubtPostFragment extends BaseFragment {

    public Context hostContext;

    public ActivityResultLauncher<Intent> galleryLauncher;

    public ActivityResultLauncher<String> cameraPermission;

    /** The picked photo. */
    public Uri imageUri;

    /** File the compressed photo is written to. */
    public File imageFile;

    /**
     * Writes {@code bitmap} as a JPEG into {@code file} and returns the bitmap with the file.
     */
    public static Pair<Bitmap, File> compressBitmap(DoubtPostFragment fragment, Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return new Pair<>(bitmap, file);
    }

    /** Whether the course must be bought before a doubt can be posted. */
    public boolean isPurchaseRequired() {
        return false;
    }

    /** Asks for the storage permission the gallery picker needs. */
    public void requestStoragePermission() {
    }

    /** Stores the bitmap in the media store and returns its uri. */
    public Uri saveBitmapToUri(Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }
}
