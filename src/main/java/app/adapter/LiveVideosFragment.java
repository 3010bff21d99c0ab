/*
 * Adapter over LiveVideoModel rows. Every row is inflated from live_video_row, but getItemViewType
 * splits the rows into two holder kinds. A LIVE row shows its PDF button only for a usable link
 * and opens the player dialog when tapped; any other row hides the button and hands taps to
 * VideoNotLiveClickListener. One Dialog, made in the constructor, is reused by every choosePlayer
 * call.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Live and upcoming video list; a row's PDF button opens the notes, an upcoming video a message.
 * A live video opens the player choice dialog, whose player plays it as the free live classes do
 * (YoutubePlayerActivity with the video's link and title).
 */
public class LiveVideosFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LIVE = 1;
    public static final int NOT_LIVE = 2;

    public Context context;

    public Activity activity;

    /** The player choice dialog of the list. */
    public Dialog dialog;

    public final List<LiveVideoModel> videos = new ArrayList<>();

    public LiveVideosFragment(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.dialog = new Dialog(activity);
    }

    /** Replaces the videos shown. */
    public void setVideos(List<LiveVideoModel> list) {
        videos.clear();
        videos.addAll(list);
        notifyDataSetChanged();
    }

    /** Row of a live video. */
    public class LiveVideosViewHolder extends RecyclerView.ViewHolder {

        public final LiveVideosFragment fragment = LiveVideosFragment.this;

        public LiveVideosViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Row of a video that is not live yet. */
    public class LiveVideoClickHolder extends RecyclerView.ViewHolder {

        public final LiveVideosFragment fragment = LiveVideosFragment.this;

        public LiveVideoClickHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null status, or any text other than "1" such as "0", makes the row NOT_LIVE. Calling
        // equals on the literal avoids calling a method on a null status.
        return "1".equals(videos.get(position).getLiveStatus()) ? LIVE : NOT_LIVE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_video_row, parent, false);
        // RecyclerView reuses a holder only for the view type it was made for, so the instanceof
        // check in onBindViewHolder always matches the type chosen here.
        return viewType == LIVE ? new LiveVideosViewHolder(row) : new LiveVideoClickHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveVideoModel video = videos.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.live_video_title)).setText(video.getTitle());
        ((TextView) row.findViewById(R.id.live_video_date)).setText(video.getDateAndTime());
        View pdf = row.findViewById(R.id.live_video_pdf);
        if (holder instanceof LiveVideosViewHolder) {
            // A null, empty or "0" link hides the button. For example, "0" gives hasPdf false and
            // View.GONE, though the listener below is still attached.
            boolean hasPdf = video.getPdfLink2() != null && !video.getPdfLink2().isEmpty() && !"0".equals(video.getPdfLink2());
            pdf.setVisibility(hasPdf ? View.VISIBLE : View.GONE);
            pdf.setOnClickListener(new ActionClickListener2(holder, video, 4));
            row.setOnClickListener(v -> choosePlayer(video));
        } else {
            pdf.setVisibility(View.GONE);
            // A recycled row may have shown a live video, so the old PDF listener is cleared as
            // well as the button hidden.
            pdf.setOnClickListener(null);
            row.setOnClickListener(new VideoNotLiveClickListener((LiveVideoClickHolder) holder));
        }
    }

    /** The player choice dialog; its close button is ClickHandler kind 12. */
    public void choosePlayer(LiveVideoModel video) {
        // Setting the content view on every call replaces the earlier layout, so listeners from a
        // previous video do not stay on the reused dialog.
        dialog.setContentView(R.layout.select_player_layout);
        View close = dialog.findViewById(R.id.close);
        // Only player1 stays visible, so the dialog offers a single player.
        dialog.findViewById(R.id.player2).setVisibility(View.GONE);
        dialog.findViewById(R.id.player3).setVisibility(View.GONE);
        dialog.findViewById(R.id.player1).setOnClickListener(v -> {
            Intent intent = new Intent(activity, YoutubePlayerActivity.class);
            intent.putExtra("videoId", video.getFileLink());
            intent.putExtra("title", video.getTitle());
            activity.startActivity(intent);
            // Clicking close programmatically runs its ClickHandler once the player activity has
            // been started.
            close.callOnClick();
        });
        close.setOnClickListener(new ClickHandler(this, 12));
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
