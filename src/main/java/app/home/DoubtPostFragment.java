/*
 * Shows the user's video doubts in a vertical list and holds what the photo step of a new doubt
 * needs: the launchers, the picked uri and the target file. onCreateView inflates the list view.
 * onViewCreated then asks the fragment's CourseLiveDoubtsViewModel for the doubts, with this
 * fragment as the listener. showVideoDoubts sets a fresh adapter on that list. compressBitmap and
 * saveBitmapToUri are the two ways a bitmap is stored: as a JPEG in a given file, or as a new
 * media store image.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoDoubtAdapter;

import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;
import com.tornevo.dream_classes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.Pair;

import listeners.VideoDoubtListener;

/**
 * Video doubts of a course, a course tab: lists the user's video doubts (CourseLiveDoubtsViewModel);
 * its photo picking for a new doubt is handled by DispatchClickListener and ImagePickCallback.
 */
public class DoubtPostFragment extends BaseFragment implements VideoDoubtListener {

    public RecyclerView list;

    public Context hostContext;

    public ActivityResultLauncher<Intent> galleryLauncher;

    public ActivityResultLauncher<String> cameraPermission;

    /** The picked photo. */
    public Uri imageUri;

    /** File the compressed photo is written to. */
    public File imageFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so the cast holds only while
        // fragment_video_doubts keeps that root. The same view is returned as the fragment's view.
        list = (RecyclerView) inflater.inflate(R.layout.fragment_video_doubts, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment. Passing this registers the fragment as the
        // VideoDoubtListener whose showVideoDoubts receives the result.
        new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class).getUserVideoDoubt(this);
    }

    @Override
    public void showVideoDoubts(List<VideoDoubtUserDataModel> doubts) {
        // Each delivery replaces the adapter instead of updating the old one, so the list shows
        // exactly the last list delivered.
        list.setAdapter(new VideoDoubtAdapter(doubts));
    }

    /**
     * Writes {@code bitmap} as a JPEG into {@code file} and returns the bitmap with the file.
     */
    public static Pair<Bitmap, File> compressBitmap(DoubtPostFragment fragment, Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. The try-with-resources closes the stream
            // even when compress or the write fails. An IOException from opening or closing
            // reaches the caller.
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
        // insertImage returns the new image's content uri as a string, which is parsed back into a
        // Uri. "Title" is the stored title and null the description.
        String path = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }
}
