package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import app.listeners.BaseActivity;
import app.ui.binding.CourseWithSliderBinding;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Pair;

/**
 * Uploads a photo taken by the camera; the permission and picture results are handled by the
 * dispatchers and CoursesRefreshListener, which crop the photo before upload.
 */
public class UploadImageActivity extends BaseActivity implements listeners.ImageUploadListener {

    /** Read by the dispatchers before they handle this screen's results and clicks. */
    public static int classInit;
    public static int INIT_MARKER;
    public static int DEFAULT_VALUE;

    public CourseWithSliderBinding binding;

    public ActivityResultLauncher<String> cameraPermission;

    public ActivityResultLauncher<Uri> takePicture;

    /** Path of the file the camera writes the photo to. */
    public String currentPhotoPath;

    public String takePhotoPath;

    /** Longest side, in pixels, a photo is scaled down to before cropping. */
    public int targetSize;

    /**
     * Scales {@code bitmap} down so that its longer side is at most {@code maxSize} pixels
     * (a smaller bitmap is kept as it is); the pair holds the result and the original.
     */
    public static Pair<Bitmap, Bitmap> scaleBitmap(UploadImageActivity activity, Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (maxSize <= 0 || longer <= maxSize) {
            return new Pair<>(bitmap, bitmap);
        }
        float ratio = (float) maxSize / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width * ratio), Math.round(height * ratio), true);
        return new Pair<>(scaled, bitmap);
    }

    /** Turns the photo at {@link #takePhotoPath} upright, as its EXIF orientation says. */
    public Bitmap correctBitmap(Bitmap bitmap) throws IOException {
        int orientation = new ExifInterface(takePhotoPath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Stores the bitmap in the media store and returns its uri. */
    public Uri getImageUri(Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /** The picked photo. */
    public Uri imageUri;

    /** Stream of the picked photo. */
    public InputStream imageStream;

    /** Uploads the cropped photo. */
    public com.tornevo.core.viewmodel.ImageHelperViewModel viewModel;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.tornevo.core.viewmodel.ImageHelperViewModel.class);
    }
}
