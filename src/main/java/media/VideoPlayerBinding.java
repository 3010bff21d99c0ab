/*
 * Holds the four views of a video-player layout and builds them from an inflated root view. The
 * root must be a FrameLayout that contains a placeholder image, a progress bar and a video view
 * with the layout's ids.
 */
package media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

/**
 * Binding of a video_player layout: a VideoView with a placeholder image and a progress spinner
 * over it until the video is ready (VideoPreparedListener).
 */
public final class VideoPlayerBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;
    public final ImageView placeholder;
    public final VideoView videoView;

    public VideoPlayerBinding(FrameLayout root, ProgressBar progressBar, ImageView placeholder, VideoView videoView) {
        this.root = root;
        this.progressBar = progressBar;
        this.placeholder = placeholder;
        this.videoView = videoView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Binds a video_player layout; throws NullPointerException naming the first missing view. */
    public static VideoPlayerBinding bind(View view) {
        // id is reassigned before each lookup, so when a view is missing, the exception names the
        // id that was being looked up at that point.
        int id = R.id.placeholder;
        ImageView placeholder = ViewFinder.findChildViewById(view, id);
        if (placeholder != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewFinder.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.video_view;
                VideoView videoView = ViewFinder.findChildViewById(view, id);
                if (videoView != null) {
                    // The root is cast without a check, so a root that is not a FrameLayout throws
                    // ClassCastException here.
                    return new VideoPlayerBinding((FrameLayout) view, progressBar, placeholder, videoView);
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
