/*
 * Fields for one doubt and its reply form: the doubt, the binding, launchers for the camera,
 * storage permission, photo capture and gallery, and the file paths and URIs of an attached photo
 * or audio. The static ints are read by dispatchers outside this class before they act. Both
 * methods shown, playing a record and posting a text reply, have empty bodies.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.binding.DoubtDetailBinding;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import d3.DoubtsView;

/**
 * One doubt with its comments and a reply form that can carry a photo; the photo and permission
 * results are handled by the dispatchers and PhotoResultCallback.
 */
public class DoubtDetailFragment extends BaseFragment {

    /** Read by the dispatchers before they handle this fragment's results and clicks. */
    public static int INIT_FLAG;
    public static int REQUEST_CAMERA;
    public static int DEFAULT_VALUE;

    public DoubtDetailBinding binding;

    /** The doubt shown. */
    public DoubtListDataModel doubt;

    /**
     * Permission launchers take the permission name as their String input.
     */
    public ActivityResultLauncher<String> cameraPermission;

    public ActivityResultLauncher<String> storagePermission;

    /**
     * Takes the URI the camera writes to; imagePath and takePhotoPath hold file paths.
     */
    public ActivityResultLauncher<Uri> takePicture;

    public ActivityResultLauncher<Intent> galleryLauncher;

    /** Path of the file the camera writes the photo to. */
    public String imagePath;

    public String takePhotoPath;

    /** The photo attached to the reply. */
    public Uri selectedImage;

    /** Plays the audio of the doubt. */
    public void openRecord(AllRecordModel record) {
    }

    /** The recorded audio of the reply, if any. */
    public Uri audioUri;

    /**
     * Doubts view model used for the reply.
     */
    public CustomDoubtsViewModel viewModel;

    /** Receives the upload result. */
    public DoubtsView fragment;

    /** Posts the reply as text. */
    public void postTextDoubt(String text) {
    }
}
