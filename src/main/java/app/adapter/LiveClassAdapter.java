/*
 * Lists live classes from a plain list. Each row shows a title, a thumbnail, an optional date
 * line, a live marker and a watch button. Thumbnails are derived from the item's video id field.
 * The isFeatured flag switches the row layout and decides whether rows get alternating backgrounds
 * and a play icon. One intent for the YouTube player screen is built at construction and reused by
 * openLiveClass, which fills in the video id and title before starting it.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.listeners.ClickHandler2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.logging.Logger;

import pl.droidsonroids.gif.GifImageView;

import androidx.core.content.ContextCompat;

public final class LiveClassAdapter extends RecyclerView.Adapter {
    /**
     * Read in both onCreateViewHolder and onBindViewHolder; set it before rows are created, since
     * holders already made keep the layout they were inflated with.
     */
    public boolean isFeatured;
    public FragmentActivity activity;
    public List<NavigationLiveClassDataModel> items;
    /**
     * Created only when an activity is given, so openLiveClass needs one. The intent is reused
     * across calls, and each putExtra replaces the earlier value under the same key.
     */
    public Intent youtubeIntent;

    public LiveClassAdapter(List items, FragmentActivity activity) {
        this.items = items;
        this.activity = activity;
        this.isFeatured = false;

        if (activity != null) {
            activity.getApplicationContext().getSharedPreferences("login-check", 0).edit();
            youtubeIntent = new Intent(activity.getApplicationContext(), YoutubePlayerActivity.class);
        }
    }

    /** Plays a live class in the YouTube player, passing its video id and title. */
    public final void openLiveClass(NavigationLiveClassDataModel model) {
        Logger.log(model.toString());
        youtubeIntent.putExtra("videoId", model.getVideoId());
        youtubeIntent.putExtra("title", model.getTitle());
        activity.startActivity(youtubeIntent);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveClassViewHolder liveClassViewHolder = (LiveClassViewHolder) holder;
        NavigationLiveClassDataModel model = this.items.get(position);

        Logger.log(model.toString());

        liveClassViewHolder.titleView.setText(model.getTitle());
        String thumbnail = model.getVideoId();
        if (thumbnail.startsWith("https://")) {
            Glide.with(this.activity)
                    .load(AppHelper.getYoutubeMaxThumbnailUrl(thumbnail.substring(24)))
                    .error(Glide.with(this.activity).load(AppHelper.getYoutubeHqThumbnailUrl(thumbnail.substring(24))))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into(liveClassViewHolder.thumbnail);
        } else {
            String videoId = thumbnail.length() > 11 ? thumbnail.substring(0, 11) : thumbnail;
            Glide.with(this.activity)
                    .load(AppHelper.getYoutubeMaxThumbnailUrl(videoId))
                    .error(Glide.with(this.activity).load(AppHelper.getYoutubeHqThumbnailUrl(videoId)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into(liveClassViewHolder.thumbnail);
        }
        // Hidden when empty so no blank line is left; both branches set visibility because holders
        // are recycled.
        if (AppHelper.isNullOrEmpty(model.getDateAndTime())) {
            liveClassViewHolder.examNameView.setVisibility(View.GONE);
        } else {
            liveClassViewHolder.examNameView.setVisibility(View.VISIBLE);
            liveClassViewHolder.examNameView.setText(model.getDateAndTime());
        }
        // Non-featured rows alternate by position parity, so rows 0, 2 and 4 are white and rows 1,
        // 3 and 5 are grey. Featured rows keep their layout's background.
        if (!this.isFeatured) {
            if (position % 2 == 0) {
                liveClassViewHolder.container.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            } else {
                liveClassViewHolder.container.setBackgroundColor(this.activity.getResources().getColor(R.color.background_list_grey));
            }
        }
        // Only the exact string "1" shows the live marker.
        if (model.getLiveStatus().equals("1")) {
            liveClassViewHolder.liveTag.setVisibility(View.VISIBLE);
        } else {
            liveClassViewHolder.liveTag.setVisibility(View.GONE);
        }
        liveClassViewHolder.watchButton.setOnClickListener(new ClickHandler2(this, model, 25));

        liveClassViewHolder.container.setOnClickListener(new ClickHandler(liveClassViewHolder, 6));
        // The play icon goes at the start of the button, and only on non-featured rows.
        Drawable play = ContextCompat.getDrawable(this.activity, R.drawable.ic_play_icon);
        if (!isFeatured) {
            liveClassViewHolder.watchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(play, null, null, null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.isFeatured ? R.layout.element_home_featured_video : R.layout.item_live_classes_row, parent, false);
        return new LiveClassViewHolder(view);
    }

    public final class LiveClassViewHolder extends RecyclerView.ViewHolder {
        public Button watchButton;
        public GifImageView liveTag;
        public ImageView thumbnail;
        public LinearLayout container;
        public TextView examNameView;
        public TextView titleView;

        public LiveClassViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.video_layout_thumbnail);
            this.titleView = (TextView) view.findViewById(R.id.video_layout_title);
            this.liveTag = (GifImageView) view.findViewById(R.id.livetag);
            this.examNameView = (TextView) view.findViewById(R.id.video_layout_exam_name);
            this.watchButton = (Button) view.findViewById(R.id.video_layout_button_watch);
            this.container = (LinearLayout) view.findViewById(R.id.video_layout_linear_layout);
        }
    }
}
