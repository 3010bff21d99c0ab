/*
 * Lets the user take a photo with the camera, crop it and upload it through ImageHelperViewModel.
 * onCreate registers the permission and camera launchers and hands their results and the button
 * clicks to dispatcher and listener classes, each built with this activity and a kind number. The
 * crop result comes back in onActivityResult, which shows the preview and swaps the select layout
 * for the image layout. scaleBitmap, correctBitmap and getImageUri serve those callbacks, and
 * progress and the uploaded link reach the screen through the ImageUploadListener methods.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.listeners.ClickHandler;

import app.dispatch.DispatchListener;
import app.dispatch.TaskDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.BaseActivity;
import app.notify.CoursesRefreshListener;
import app.ui.binding.CourseWithSliderBinding;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.tornevo.dream_classes.R;

import java.io.FileNotFoundException;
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

    /**
     * Holds the image and select layouts whose visibility onActivityResult swaps once a crop
     * arrives.
     */
    public CourseWithSliderBinding binding;

    public ActivityResultLauncher<String> cameraPermission;

    public ActivityResultLauncher<Uri> takePicture;

    /** Path of the file the camera writes the photo to. */
    public String currentPhotoPath;

    /**
     * Copied from currentPhotoPath when the camera returns; correctBitmap reads the photo's EXIF
     * data from this path.
     */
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
        // A non-positive maxSize turns scaling off, and the pair then holds the same bitmap twice.
        if (maxSize <= 0 || longer <= maxSize) {
            return new Pair<>(bitmap, bitmap);
        }
        // Both sides use the same ratio, so the shape is kept: for 4000×3000 and maxSize 1024 the
        // ratio is 1024/4000 = 0.256, which gives 1024×768.
        float ratio = (float) maxSize / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width * ratio), Math.round(height * ratio), true);
        return new Pair<>(scaled, bitmap);
    }

    /** Turns the photo at {@link #takePhotoPath} upright, as its EXIF orientation says. */
    public Bitmap correctBitmap(Bitmap bitmap) throws IOException {
        // Orientation comes from the file at takePhotoPath, not from the bitmap, so that path must
        // name the photo this bitmap came from; a missing tag counts as normal.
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
            // Normal, mirrored and unknown orientations return the input bitmap unchanged.
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree turn swaps the result's width and height; the filter flag true
        // smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Stores the bitmap in the media store and returns its uri. */
    public Uri getImageUri(Bitmap bitmap) {
        // insertImage returns the new entry's uri as a string, which is parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /** The picked photo. */
    public Uri imageUri;

    /** Stream of the picked photo. */
    public InputStream imageStream;

    /** Uploads the cropped photo. */
    public com.tornevo.core.viewmodel.ImageHelperViewModel viewModel;

    /** Asked for before a photo is taken below Android 13 (DispatchListener kind 6). */
    public ActivityResultLauncher<String> storagePermission;

    public ImageView preview;

    public View progressView;

    /** What the upload gave: the photo's link, or the failure. */
    public TextView resultText;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.tornevo.core.viewmodel.ImageHelperViewModel.class);
        View root = getLayoutInflater().inflate(R.layout.activity_upload_image, null, false);
        binding = new CourseWithSliderBinding(root, root.findViewById(R.id.image_layout), root.findViewById(R.id.select_layout));
        setContentView(binding.getRoot());
        preview = root.findViewById(R.id.preview);
        progressView = root.findViewById(R.id.progressBar);
        resultText = root.findViewById(R.id.upload_result);
        // A photo whose longer side is over 1024 pixels is scaled down to 1024 before cropping.
        targetSize = 1024;
        // Both permission results go to a handler built with kind 6: the storage request to
        // DispatchListener, the camera request to TaskDispatcher.
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchListener(this, 6));
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new TaskDispatcher(this, 6));
        // The camera wrote the photo where ActionClickListener kind 2 put currentPhotoPath.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            // Copied before the kind-7 listener handles the result, so takePhotoPath already names
            // this photo when that handling starts.
            takePhotoPath = currentPhotoPath;
            new CoursesRefreshListener(this, 7).onActivityResult(taken);
        });
        root.findViewById(R.id.camera_button).setOnClickListener(new ActionClickListener(this, 2));
        root.findViewById(R.id.change_button).setOnClickListener(new ActionClickListener2(this, 2));
        root.findViewById(R.id.upload_button).setOnClickListener(new ClickHandler(this, 21));
        // Below API level 33, reading shared images needs READ_EXTERNAL_STORAGE; it is asked for
        // at start only when not yet granted, and never on 33 or later.
        if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            storagePermission.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /** The cropped photo (CoursesRefreshListener kind 7 opened the crop screen) is shown, ready to upload. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled; a cancelled crop or any other request code leaves the
        // screen as it was.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || resultCode != RESULT_OK) {
            return;
        }
        imageUri = CropImage.getActivityResult(data).getUri();
        try {
            // The stream is opened before the preview is shown, so for a missing file only a toast
            // appears and the layouts stay as they were.
            imageStream = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            Toast.makeText(this, getString(R.string.failure_message), Toast.LENGTH_SHORT).show();
            return;
        }
        Glide.with(this).load(imageUri).into(preview);
        // Clears the message of an earlier upload so it does not show under the new photo.
        resultText.setText("");
        binding.selectLayout.setVisibility(View.GONE);
        binding.imageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /** An empty link is a failed upload. */
    @Override
    public void showUploadResult(String url) {
        // Null and empty both count as failure; otherwise the success text and the link are shown
        // on two lines.
        if (url == null || url.isEmpty()) {
            resultText.setText(R.string.failure_message);
        } else {
            resultText.setText(getString(R.string.file_uploaded_successfully) + "\n" + url);
        }
    }
}
