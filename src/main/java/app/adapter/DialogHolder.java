/*
 * Shows a recent-video list where each row has a title, a thumbnail and a PDF button that appears
 * only when a PDF link exists. Binding works out whether the record is locked and hands that flag,
 * with the adapter and the record, to a ClickListener on the PDF button and an ItemClickHandler on
 * the row. Those handlers can call openPdf or openRecord. openRecord fills in the record's stream
 * fields, gives the record to the listener and only then starts StreamingActivity, which reads the
 * stored record when it starts.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.util.ViewFinder;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;

/** Recent videos of ThirdHomeFragment; a tapped video or its PDF is opened unless locked. */
public class DialogHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the videos. */
    public interface VideoClickListener {
        /** Keeps the record for the player screen, which reads it on start. */
        void onRecordSelected(AllRecordModel record);
    }

    /**
     * Stores the chosen record for the player screen; openRecord calls it before starting that
     * screen.
     */
    public final VideoClickListener listener;

    /** The player choice dialog of the list. */
    public final Dialog dialog;

    /**
     * Used to load the thumbnails.
     */
    public final Context context;

    /** The screen that shows the list. */
    public final Fragment host;

    /**
     * Starts the PDF and streaming screens.
     */
    public final FragmentActivity activity;

    /**
     * Public and not final, so the host can replace the whole list and must then notify the
     * adapter.
     */
    public ArrayList<AllRecordModel> items = new ArrayList<>();

    /**
     * Keeps every argument as given; none of them is checked for null.
     */
    public DialogHolder(VideoClickListener listener, Dialog dialog, Context context, Fragment host, FragmentActivity activity) {
        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.host = host;
        this.activity = activity;
    }

    /** Opens the PDF of the video, as the course's record list does. */
    public void openPdf(AllRecordModel video) {
        // Builds the viewer intent from the record's PDF link, its title and its save flag.
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url", video.getPdfLink());
        intent.putExtra("title", video.getTitle());
        // Only a record flagged "1" gets a key; any other value, including null, opens without
        // one.
        if ("1".equals(video.getIsPdfEncrypted())) {
            intent.putExtra("key", video.getPdfEncryptionKey());
        }
        // Always sent, whatever the encryption flag is.
        intent.putExtra("save_flag", video.getSaveFlag());
        activity.startActivity(intent);
    }

    /** Plays the video's links in the streaming screen, as the course's record list streams a record. */
    public void openRecord(AllRecordModel video) {
        // The record is changed in place, so these stream fields stay set on the same object in
        // items.
        video.setShowQualities(true);
        // The first download link becomes the current URL and the second becomes the secondary
        // URL.
        video.setCurrentUrl(video.getDownloadLink());
        video.setSecondaryUrl(video.getDownloadLink2());
        video.setImageUrl(video.getThumbnail());
        // Must come before startActivity, because the player reads the stored record when it
        // starts.
        listener.onRecordSelected(video);
        activity.startActivity(new Intent(activity, StreamingActivity.class));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the recent-video layout with attachToRoot false, as RecyclerView requires.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_video_item, parent, false)) {
        };
    }

    /** A record is locked, as in the course's record list, when locking is on and it is not free. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllRecordModel video = items.get(position);
        // For example, with locking on, a free flag of "0" locks the record, while "1" or null
        // leaves it open; with locking off, nothing is locked.
        boolean locked = ViewFinder.isLockEnabled() && "0".equals(video.getFreeFlag());
        ((TextView) holder.itemView.findViewById(R.id.recent_video_title)).setText(video.getTitle());
        ImageLoader.loadImage(context, (ImageView) holder.itemView.findViewById(R.id.recent_video_image), video.getThumbnail());
        View pdf = holder.itemView.findViewById(R.id.recent_video_pdf);
        // Hides the PDF button when the link is null or empty; visibility is set on every bind
        // because rows are recycled.
        pdf.setVisibility(video.getPdfLink() == null || video.getPdfLink().isEmpty() ? View.GONE : View.VISIBLE);
        // The handler receives the lock state, the adapter, the record and kind 1.
        pdf.setOnClickListener(new ClickListener(locked, this, video, 1));
        // A new handler is created on each bind, so a recycled row acts on its current record and
        // lock state.
        holder.itemView.setOnClickListener(new ItemClickHandler(locked, this, video));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
