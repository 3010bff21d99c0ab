/*
 * A RecyclerView adapter that reports no rows and builds only bare views. It holds the state and
 * hooks used in playing videos: the player screen as PlayerListener, the watch listener, the
 * activity and context, and the last tapped video in selectedVideo. loadMediaUrl hands the adapter
 * itself to the screen together with the media id.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;

import java.util.List;

import callbacks.VideoWatchListener;

/**
 * Recorded video list of a course; VideoClickListener plays a tapped video in one of several ways.
 */
public class VideoPlayerFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The player screen that shows the list. */
    public interface PlayerListener {
        boolean isScreenCaptureActive();

        void loadMediaUrl(String mediaId, VideoPlayerFragment adapter);

        void setWebViewVideo(AllRecordModel video);
    }

    public PlayerListener listener;

    public VideoWatchListener watchListener;

    public Activity activity;

    public Context context;

    /** The video tapped last. */
    public AllRecordModel selectedVideo;

    /** Shows the qualities of the video to choose from. */
    public void showQualities(List<QualityModel> qualities, AllRecordModel video) {
    }

    /** The thumbnail address of the video. */
    public String getImageUrl(AllRecordModel video) {
        // Reads the thumbnail address straight from the model; a null video throws
        // NullPointerException.
        return video.getImageUrl();
    }

    /** Whether the Vimeo video can be played here. */
    public boolean canPlayVimeo(AllRecordModel video) {
        // Returns false for every video.
        return false;
    }

    /** Plays a Vimeo video. */
    public void playVimeo(AllRecordModel video) {
    }

    /** Plays the video in a pop-up player. */
    public void playInPopup(AllRecordModel video) {
    }

    /** Plays the video from the given links. */
    public void playDirect(AllRecordModel video, String link, String secondLink, boolean switchQuality) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A plain View is enough here, because getItemCount returns 0 and no row is ever bound.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
