/*
 * RecyclerView adapter for a list of free classes that shows each class as either a live row or an
 * upcoming row, chosen by its live status. getItemViewType returns 0 for status "1", and
 * onCreateViewHolder inflates the live or the upcoming layout for that type. onBindViewHolder
 * fills the matching holder with the title, a striped background, a thumbnail and controls for
 * that type. Live rows get watch, row and PDF click handlers, and upcoming rows show the scheduled
 * date. The activity, item list and record listener are public fields set in the constructor.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import listeners.RecordActionListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.ui.binding.ScreenBinding;
import app.ui.binding.YoutubeLiveRowBinding;
import app.util.ViewFinder;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.dream_classes.R;

import java.util.List;
import android.content.Intent;
import com.tornevo.core.activity.PdfViewerActivity;

public final class LiveClassAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<FreeClassModel> items;
    public RecordActionListener listener;

    /**
     * The list is kept by reference, so the adapter reads whatever the caller's list holds at bind
     * time.
     */
    public LiveClassAdapter3(Activity activity, List<FreeClassModel> items, RecordActionListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i10) {
        // Holds the file link only while a fallback thumbnail is derived, and is reassigned in
        // each branch that needs it.
        String link="";
        // The item is effectively final, so the PDF click lambda can capture it and read the link,
        // title and save flag when tapped.
        FreeClassModel item = items.get(i10);
        if (viewHolder instanceof YoutubeLiveViewHolder) {
            YoutubeLiveViewHolder youtubeLiveViewHolder = (YoutubeLiveViewHolder) viewHolder;
            ((TextView) youtubeLiveViewHolder.binding.title).setText(item.getTitle());
            // Even positions get #FCFCFC and odd positions get #F5F5F5, giving alternating
            // stripes. For example, position 4 is the lighter shade and position 5 the darker one.
            switch (i10 % 2) {
                case 0:
                    ((LinearLayout) youtubeLiveViewHolder.binding.rowLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));
                    break;
                case 1:
                    ((LinearLayout) youtubeLiveViewHolder.binding.rowLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));
                    break;
            }
            // A non-empty thumbnail URL takes priority over the image derived from the link.
            if (!(item.getThumbnail() == null || item.getThumbnail().isEmpty())) {
                ImageLoader.loadImage(activity, (ImageView) youtubeLiveViewHolder.binding.thumbnail, item.getThumbnail());
            } else {
                // No thumbnail set: derive one from the class link
                link = item.getFile_link();
                String videoIdFromUrl = ImageLoader.thumbnailFromLink(link);
                ImageLoader.loadImage(activity, (ImageView) youtubeLiveViewHolder.binding.thumbnail, videoIdFromUrl);
            }
            ((TextView) youtubeLiveViewHolder.binding.liveText).setVisibility(View.VISIBLE);
            ((LinearLayout) youtubeLiveViewHolder.binding.watchLayout).setOnClickListener(new ActionClickListener3(this, item, 12));
            ((LinearLayout) youtubeLiveViewHolder.binding.rowLayout).setOnClickListener(new ActionClickListener2(youtubeLiveViewHolder, 7));
            // The PDF button is shown only for a link that is non-null, not "0" in any letter
            // case, and non-empty. Visibility is set in both branches because holders are
            // recycled, so a row that once had a PDF does not keep the button.
            if (item.getPdf_link() == null || item.getPdf_link().equalsIgnoreCase("0") || item.getPdf_link().isEmpty()) {
                ((TextView) youtubeLiveViewHolder.binding.viewPdfButton).setVisibility(View.GONE);
            } else {
                ((TextView) youtubeLiveViewHolder.binding.viewPdfButton).setVisibility(View.VISIBLE);
                ((TextView) youtubeLiveViewHolder.binding.viewPdfButton).setOnClickListener(v -> { Intent intent = new Intent(activity, PdfViewerActivity.class); intent.putExtra("url", item.getPdf_link()); intent.putExtra("title", item.getTitle()); intent.putExtra("save_flag", item.getSave_flag()); activity.startActivity(intent); });
            }
        } else {
            // Any holder that is not the live type is treated as an upcoming holder, matching the
            // two values of getItemViewType. Its date line is the live_on string followed by the
            // class's date and time, and its status text is hidden.
            UpcomingViewHolder upcomingViewHolder = (UpcomingViewHolder) viewHolder;
            ((TextView) upcomingViewHolder.binding.title).setText(item.getTitle());
            switch (i10 % 2) {
                case 0:
                    ((LinearLayout) upcomingViewHolder.binding.rowLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));
                    break;
                case 1:
                    ((LinearLayout) upcomingViewHolder.binding.rowLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));
                    break;
            }
            if (!(item.getThumbnail() == null || item.getThumbnail().isEmpty())) {
                ImageLoader.loadImage(activity, (ImageView) upcomingViewHolder.binding.thumbnail, item.getThumbnail());
            } else {
                link = item.getFile_link();
                String videoIdFromUrl = ImageLoader.thumbnailFromLink(link);
                ImageLoader.loadImage(activity, (ImageView) upcomingViewHolder.binding.thumbnail, videoIdFromUrl);
            }
            ((TextView) upcomingViewHolder.binding.dateText).setText(String.format("%s %s", activity.getResources().getString(R.string.live_on), item.getDate_and_time()));
            ((TextView) upcomingViewHolder.binding.statusText).setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // Type 0 gets the live YouTube row, and any other type gets the upcoming layout.
        if (i10 == 0) {
            return new YoutubeLiveViewHolder(LayoutInflater.from(activity).inflate(R.layout.youtubeliverow, viewGroup, false));
        }
        return new UpcomingViewHolder(LayoutInflater.from(activity).inflate(R.layout.upcomingmycourserow, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // Live classes (status "1") use the YouTube row, all others the upcoming row
    @Override
    public final int getItemViewType(int i10) {
        // getLive_status must not be null, because equals is called on it.
        if (items.get(i10).getLive_status().equals("1")) {
            return 0;
        }
        return 1;
    }

    public static final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final ScreenBinding binding;

        public UpcomingViewHolder(View view) {
            super(view);
            this.binding = ScreenBinding.bind(view);
        }
    }

    public static final class YoutubeLiveViewHolder extends RecyclerView.ViewHolder {
        public final YoutubeLiveRowBinding binding;

        public YoutubeLiveViewHolder(View view) {
            super(view);
            // Each required child is checked in order, and i10 records the id being looked up. The
            // first missing view raises a NullPointerException naming that resource.
            int i10 = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(view, i10);
            if (icon != null) {
                i10 = R.id.viewpdfbutton;
                TextView viewpdfbutton = (TextView) ViewFinder.findChildViewById(view, i10);
                if (viewpdfbutton != null) {
                    // The root must be a LinearLayout, and it is passed into two slots of the
                    // binding.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i10 = R.id.youtube_watch_btn;
                    TextView youtubeWatchBtn = (TextView) ViewFinder.findChildViewById(view, i10);
                    if (youtubeWatchBtn != null) {
                        i10 = R.id.youtubelive_play_image;
                        ImageView youtubeLivePlayImage = (ImageView) ViewFinder.findChildViewById(view, i10);
                        if (youtubeLivePlayImage != null) {
                            i10 = R.id.youtubelive_title;
                            TextView youtubeLiveTitle = (TextView) ViewFinder.findChildViewById(view, i10);
                            if (youtubeLiveTitle != null) {
                                i10 = R.id.youtubelive_watch_layout;
                                LinearLayout youtubeLiveWatchLayout = (LinearLayout) ViewFinder.findChildViewById(view, i10);
                                if (youtubeLiveWatchLayout != null) {
                                    i10 = R.id.youtubeliverow_liveText;
                                    TextView youtubeliveText = (TextView) ViewFinder.findChildViewById(view, i10);
                                    if (youtubeliveText != null) {
                                        this.binding = new YoutubeLiveRowBinding(linearLayout, icon, viewpdfbutton, linearLayout, youtubeWatchBtn, youtubeLivePlayImage, youtubeLiveTitle, youtubeLiveWatchLayout, youtubeliveText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
        }
    }
}
