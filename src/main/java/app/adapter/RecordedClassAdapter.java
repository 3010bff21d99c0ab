/*
 * Shows recorded-class items in a RecyclerView with two row types. Records whose material type is
 * "PDF" in any case get a pdf_row with a title and an info button, and all others get a video_row2
 * with title, concept, thumbnail, a video button and up to two PDF buttons. getItemViewType picks
 * the type for each record, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back using the same type. openPrimaryPdf and openSecondaryPdf start
 * PdfViewerActivity with the first or second PDF link, plus the title and save flag. Click
 * listeners receive the holders, which reach this adapter through their adapter field.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LayoutInflaterUtils;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.dream_classes.R;

import callbacks.RecordedClassListener;

import java.util.List;

public final class RecordedClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once per adapter in the constructor, with the activity as its context.
     */
    public final Dialog dialog;

    /**
     * The caller's list is kept as is and read for the count, the row type and the bound data, so
     * all three stay consistent only while the list does not change between notifications.
     */
    public final List<AllRecordYoutubeClassModel> records;

    public RecordedClassListener listener;

    public final Activity activity;

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this holder belongs to. */
        public final RecordedClassAdapter adapter = RecordedClassAdapter.this;


        public LinearLayout infoButton;

        public TextView title;

        /**
         * Type code that getItemViewType returns for PDF records; every other record is type 1.
         */
        public static final int viewType = 0;

        public PdfViewHolder(View view) {
            super(view);

            this.title = view.findViewById(R.id.name);
            ImageView icon = (ImageView) view.findViewById(com.razorpay.R.id.icon);

            this.infoButton = view.findViewById(R.id.info_button);
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this holder belongs to. */
        public final RecordedClassAdapter adapter = RecordedClassAdapter.this;


        public LinearLayout layout;

        public TextView title;

        public TextView concept;

        public ImageView thumbnail;

        public LinearLayout youtubeButtonLayout;

        public Button pdfButton;
        public Button pdfButton2;

        public VideoViewHolder(View view) {
            super(view);

            this.title = view.findViewById(R.id.youtubelive_title);
            this.concept = view.findViewById(R.id.youtubelive_examName);
            this.layout = view.findViewById(R.id.layout);
            this.thumbnail = view.findViewById(com.razorpay.R.id.icon);
            this.youtubeButtonLayout = view.findViewById(R.id.youtubevideobutton);
            this.pdfButton = view.findViewById(R.id.viewpdfbutton);
            this.pdfButton2 = view.findViewById(R.id.view_pdf_2);
        }
    }

    public RecordedClassAdapter(Activity activity, List<AllRecordYoutubeClassModel> list, RecordedClassListener listener) {
        this.activity = activity;
        this.records = list;
        this.listener = listener;
        // Building the Dialog needs a usable activity context at construction time.
        this.dialog = new Dialog(activity);
    }

    /**
     * Static so listeners holding only an adapter can call it; it sends the first PDF link as
     * "url", with "title" and "save_flag" from the model.
     */
    public static void openPrimaryPdf(RecordedClassAdapter adp, AllRecordYoutubeClassModel model) {
        Intent intent = new Intent(adp.activity, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdf_link());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSave_flag());
        adp.activity.startActivity(intent);
    }

    /**
     * Same as openPrimaryPdf except that "url" carries getPdfLink2, so the viewer opens the second
     * PDF.
     */
    public static void openSecondaryPdf(RecordedClassAdapter adp, AllRecordYoutubeClassModel model) {
        Intent intent = new Intent(adp.activity, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink2());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSave_flag());
        adp.activity.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the record with the same rule onCreateViewHolder used, so
        // each cast below matches the holder RecyclerView passes in.
        int itemViewType = getItemViewType(position);
        if (itemViewType == PdfViewHolder.viewType) {
            PdfViewHolder pdfViewHolder = (PdfViewHolder) viewHolder;
            AllRecordYoutubeClassModel allRecordYoutubeClassModel = this.records.get(position);
            pdfViewHolder.title.setText(allRecordYoutubeClassModel.getTitle());
            // The info listener is rebuilt per bind with the holder and the record now shown.
            pdfViewHolder.infoButton.setOnClickListener(new ActionClickListener3(pdfViewHolder, allRecordYoutubeClassModel, 15));
        } else if (itemViewType == 1) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            AllRecordYoutubeClassModel model = this.records.get(position);
            videoViewHolder.title.setText(model.getTitle());
            videoViewHolder.concept.setText(model.getConcept());

            // A null or empty thumbnail falls back to a URL that ImageLoader.getThumbnailUrl
            // derives from the file link; otherwise the model's own thumbnail is loaded.
            if (model.getThumbnail() == null || model.getThumbnail().isEmpty()) {
                ImageLoader.loadImage(this.activity, videoViewHolder.thumbnail, ImageLoader.getThumbnailUrl(model.getFile_link()));
            } else {
                ImageLoader.loadImage(this.activity, videoViewHolder.thumbnail, model.getThumbnail());
            }

            // Both row listeners are created fresh per bind, so a recycled row acts on its current
            // record.
            videoViewHolder.youtubeButtonLayout.setOnClickListener(new AllRecordClickListener(videoViewHolder, model, 0));
            videoViewHolder.layout.setOnClickListener(new ActionClickListener(videoViewHolder, 10));

            // The four branches cover every combination of the two links being empty or not.
            // Visibility is set in each branch, so a recycled row never keeps the previous
            // record's buttons. With neither link present, both buttons are hidden and no listener
            // is set.
            if (AppHelper.isNullOrEmpty(model.getPdf_link()) && AppHelper.isNullOrEmpty(model.getPdfLink2())) {
                videoViewHolder.pdfButton.setVisibility(View.GONE);
                videoViewHolder.pdfButton2.setVisibility(View.GONE);
            } else if (!AppHelper.isNullOrEmpty(model.getPdf_link()) && AppHelper.isNullOrEmpty(model.getPdfLink2())) {
                videoViewHolder.pdfButton.setVisibility(View.VISIBLE);
                videoViewHolder.pdfButton2.setVisibility(View.GONE);

                videoViewHolder.pdfButton.setOnClickListener(new ActionClickListener3(videoViewHolder, model, 14));
            } else if (AppHelper.isNullOrEmpty(model.getPdf_link()) && !AppHelper.isNullOrEmpty(model.getPdfLink2())) {
                // With only the second link present, the first button is the one shown, and its
                // click goes to a DispatchClickListener built from the holder and model.
                videoViewHolder.pdfButton.setVisibility(View.VISIBLE);
                videoViewHolder.pdfButton2.setVisibility(View.GONE);

                videoViewHolder.pdfButton.setOnClickListener(new DispatchClickListener(videoViewHolder, model, 18));
            } else if (!AppHelper.isNullOrEmpty(model.getPdf_link()) && !AppHelper.isNullOrEmpty(model.getPdfLink2())) {
                videoViewHolder.pdfButton.setVisibility(View.VISIBLE);
                videoViewHolder.pdfButton2.setVisibility(View.VISIBLE);

                // With both links present, each button gets its own listener built from the holder
                // and model.
                videoViewHolder.pdfButton.setOnClickListener(new AllRecordClickListener(videoViewHolder, model, 1));
                videoViewHolder.pdfButton2.setOnClickListener(new ClickHandler2(videoViewHolder, model, 18));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A viewType of 0 inflates pdf_row; any other value, in practice 1, inflates video_row2.
        if (viewType == PdfViewHolder.viewType) {
            return new PdfViewHolder(LayoutInflaterUtils.inflate(viewGroup,
                    R.layout.pdf_row, viewGroup, false));
        }else{
            return new VideoViewHolder(LayoutInflaterUtils.inflate(viewGroup,
                    R.layout.video_row2, viewGroup, false));
        }
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getMaterial_type must not return null, or equalsIgnoreCase throws; e.g. "pdf" and "Pdf"
        // both give type 0, while "video" gives 1.
        if (this.records.get(position).getMaterial_type().equalsIgnoreCase("PDF")) {
            return PdfViewHolder.viewType;
        }
        return 1;
    }
}
