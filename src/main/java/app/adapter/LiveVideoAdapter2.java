/*
 * Binds a list of LiveVideoModel entries into upcomingmycourserow rows, each showing a title, a
 * thumbnail, a live-at line and, when the video has a usable PDF link, a tappable footer; rows
 * alternate background colors by position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ScreenBinding;
import app.helpers.ImageLoader;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.dream_classes.R;

import java.util.List;

public final class LiveVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LiveVideoModel> videos;

    /**
     * Only the list reference is stored, so later changes to that list appear only after the
     * caller notifies the adapter.
     */
    public LiveVideoAdapter2(Context context2, List<LiveVideoModel> list) {
        this.context = context2;
        this.videos = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.upcomingmycourserow, parent, false);
        return new LiveVideoViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewType, int position) {
        LiveVideoViewHolder holder = (LiveVideoViewHolder) viewType;
        LiveVideoModel video = videos.get(position);
        ((TextView) holder.binding.actionView).setText(video.getTitle());
        // A null or empty thumbnail falls back to a URL derived from the video's file link by
        // ImageLoader.getThumbnailUrl.
        if (video.getThumbnail() != null && !video.getThumbnail().isEmpty()) {
            ImageLoader.loadImage(context, (ImageView) holder.binding.iconView, video.getThumbnail());
        } else {
            ImageLoader.loadImage(context, (ImageView) holder.binding.iconView, ImageLoader.getThumbnailUrl(video.getFileLink()));
        }

        // Both parities set a color, so a recycled holder never keeps the previous row's
        // background: position 4 gets #FCFCFC and position 5 gets #F5F5F5.
        int i = position % 2;
        if (i != 0) {
            if (i == 1) {
                ((LinearLayout) holder.binding.bodyView).setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        } else {
            ((LinearLayout) holder.binding.bodyView).setBackgroundColor(Color.parseColor("#FCFCFC"));
        }

        ((TextView) holder.binding.titleView).setText(context.getResources().getString(R.string.live_at) + " " + video.getDateAndTime());
        ((LinearLayout) holder.binding.extraView).setOnClickListener(new ClickHandler(this, 5));
        // A null, empty or "0" PDF link hides the footer with INVISIBLE, which keeps its space in
        // the row; the return skips that line for rows that do have a link.
        if (video.getPdfLink() != null && !"0".equals(video.getPdfLink()) && !video.getPdfLink().isEmpty()) {
            ((TextView) holder.binding.footerView).setVisibility(View.VISIBLE);
            ((TextView) holder.binding.footerView).setOnClickListener(new app.listeners.DispatchClickListener(this, video, 25));
            return;
        }
        ((TextView) holder.binding.footerView).setVisibility(View.INVISIBLE);
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    public static final class LiveVideoViewHolder extends RecyclerView.ViewHolder {
        public ScreenBinding binding;

        public LiveVideoViewHolder(View view) {
            super(view);
            this.binding = ScreenBinding.bind(view);
        }
    }
}
