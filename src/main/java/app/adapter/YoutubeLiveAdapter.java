/*
 * Lists free YouTube classes in one of two modes set by the constructor. Every row gets the title,
 * a thumbnail derived from the video link and an alternating background. Mode 1 styles the button
 * as a red Watch button with play and live markers and an optional PDF button. Mode 2 shows the
 * live-on date in a badge and hides those markers and the PDF button.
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

import app.helpers.ImageLoader;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.dream_classes.R;

import java.util.List;

public final class YoutubeLiveAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FreeClassModel> models;
    /**
     * Compared with == 1 and == 2 after unboxing, so a null mode throws on bind, and any other
     * value skips both styling branches.
     */
    public Integer mode;

    public YoutubeLiveAdapter(Context context, Integer mode, List<FreeClassModel> models) {
        this.context = context;
        this.models = models;
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.youtubeliverow, parent, false);
        // MATCH_PARENT width and WRAP_CONTENT height, replacing the inflated params so rows fill
        // the list's width.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new YoutubeLiveViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YoutubeLiveViewHolder youtubeLiveViewHolder = (YoutubeLiveViewHolder) holder;

        FreeClassModel model = models.get(position);
        youtubeLiveViewHolder.titleView.setText(model.getTitle());
        // Even positions get #FCFCFC and odd ones #F5F5F5; position 3 gives mod 1 and the darker
        // shade. Positions are never negative, so mod is only 0 or 1.
        int mod = position % 2;
        if (mod != 0) {
            if (mod == 1)
                youtubeLiveViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            youtubeLiveViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
        }
        // The thumbnail URL is built from the video's file link, not from a separate image field.
        ImageLoader.loadImage(this.context, youtubeLiveViewHolder.icon, ImageLoader.toThumbnailUrl(model.getFile_link()));
        if (this.mode == 1) {
            youtubeLiveViewHolder.watchButton.setText("Watch");
            youtubeLiveViewHolder.watchLayout.setBackgroundColor(Color.parseColor("#FF0000"));
            youtubeLiveViewHolder.watchButton.setTextColor(Color.parseColor("#FCFCFC"));
            youtubeLiveViewHolder.playImage.setVisibility(View.VISIBLE);
            youtubeLiveViewHolder.liveText.setVisibility(View.VISIBLE);
            // The watch tap here and the PDF tap below go to listener classes given this adapter,
            // the model and kinds 13 and 9.
            youtubeLiveViewHolder.watchButton.setOnClickListener(new ActionClickListener2(this, model, 13));
            // A PDF link of "0" or empty means no PDF. getPdf_link() is called before isEmpty(),
            // so a null link throws here. Rows with a PDF make the pdfButton visible again, since
            // holders are recycled.
            if (model.getPdf_link().equalsIgnoreCase("0") || model.getPdf_link().isEmpty()) {
                // INVISIBLE keeps the PDF button's space in the layout for rows without a PDF.
                youtubeLiveViewHolder.pdfButton.setVisibility(View.INVISIBLE);
            } else {
                youtubeLiveViewHolder.pdfButton.setVisibility(View.VISIBLE);
                youtubeLiveViewHolder.pdfButton.setOnClickListener(new GalleryClickListener(this, model, 9));
            }
        } else if (this.mode == 2) {
            // The button text joins the live-on string resource and the model's date text with one
            // space.
            youtubeLiveViewHolder.watchButton.setText(this.context.getResources().getString(R.string.live_on) + " " + model.getDate_and_time());
            youtubeLiveViewHolder.watchLayout.setBackgroundResource(R.drawable.youtube_date_backgound);
            // Both -2 values are WRAP_CONTENT, so the badge shrinks to fit the date text; the
            // padding below is in pixels.
            youtubeLiveViewHolder.watchLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            youtubeLiveViewHolder.watchButton.setTextColor(Color.parseColor("#FF0000"));
            youtubeLiveViewHolder.watchButton.setPadding(20, 4, 20, 3);
            youtubeLiveViewHolder.playImage.setVisibility(View.GONE);
            youtubeLiveViewHolder.liveText.setVisibility(View.GONE);
            // GONE removes the PDF button's space, unlike the INVISIBLE used in mode 1.
            youtubeLiveViewHolder.pdfButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    public final class YoutubeLiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon, playImage;
        public TextView titleView, watchButton, liveText, pdfButton;
        public LinearLayout watchLayout, rowLayout;

        public YoutubeLiveViewHolder(View itemView) {
            super(itemView);
            // initializing views
            this.icon = itemView.findViewById(com.razorpay.R.id.icon);
            this.titleView = itemView.findViewById(R.id.youtubelive_title);
            this.watchButton = itemView.findViewById(R.id.youtube_watch_btn);
            this.watchLayout = itemView.findViewById(R.id.youtubelive_watch_layout);
            this.playImage = itemView.findViewById(R.id.youtubelive_play_image);
            this.liveText = itemView.findViewById(R.id.youtubeliverow_liveText);
            this.pdfButton = itemView.findViewById(R.id.viewpdfbutton);
            this.rowLayout = itemView.findViewById(R.id.youtube_live_row_layout);
        }
    }
}
