/*
 * Shows PDF notes items, each with a title, an image, a price and a struck-through MRP, and gives
 * every row either a View button or a Buy button. A note is open when its free status or purchased
 * status is the string "1". Open notes hide both prices and show View, which starts
 * PdfViewerActivity with the title, link and save flag as extras. Closed notes show Buy, which
 * casts the activity to PDFNotesDynamicActivity and asks it for its payment dialog. The host fills
 * the final items list in place.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppHelper;

/**
 * PDF notes of a folder, shown by PdfNotesFragment: title, image, price and MRP; a free or bought
 * note's View opens its PDF, a paid note's Buy opens PDFNotesDynamicActivity's payment sheet.
 */
public class PdfNotesAdapter extends RecyclerView.Adapter<PdfNotesAdapter.PdfNotesViewHolder> {

    public final List<PDFNotesDynamicListDataModel> items = new ArrayList<>();

    /** The screen the notes are shown on. */
    public final Activity activity;

    /**
     * The activity serves Glide, the string resources and starting the viewer, and it must be a
     * PDFNotesDynamicActivity for Buy taps to work.
     */
    public PdfNotesAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Opens the tapped notes. */
    public void openPdfNotes(PDFNotesDynamicDataModel notes) {
    }

    @Override
    public PdfNotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PdfNotesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_notes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PdfNotesViewHolder holder, int position) {
        PDFNotesDynamicListDataModel model = items.get(position);
        holder.title.setText(model.getTitle());
        Glide.with(activity).load(model.getImage()).into(holder.image);
        // The text is the rs string, a space and the raw value, so a price of "99" ends in " 99".
        holder.price.setText(activity.getResources().getString(R.string.rs) + " " + model.getPrice());
        holder.mrp.setText(activity.getResources().getString(R.string.rs) + " " + model.getMrp());
        // The strike-through flag is OR-ed into the current flags and never cleared, so every
        // recycled row keeps its MRP struck through.
        holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the exact string "1" counts, so null, "0" or "true" all leave the note closed.
        boolean open = "1".equals(model.getFreeStatus()) || "1".equals(model.getPurchasedStatus());
        // For example, a closed note whose price is empty hides the price but still shows Buy,
        // while an open note hides both prices whatever their values.
        holder.price.setVisibility(open || AppHelper.isNullOrEmpty(model.getPrice()) ? View.GONE : View.VISIBLE);
        holder.mrp.setVisibility(open || AppHelper.isNullOrEmpty(model.getMrp()) ? View.GONE : View.VISIBLE);
        // View and Buy always take opposite visibility, so exactly one button shows on each row.
        holder.view.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.buy.setVisibility(open ? View.GONE : View.VISIBLE);
        // Both listeners are set on every bind, including the hidden button's. A button that
        // becomes visible after recycling therefore already points at this row's model.
        holder.view.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("title", model.getTitle());
            intent.putExtra("url", model.getPdfLink());
            intent.putExtra("save_flag", model.getSaveFlag());
            activity.startActivity(intent);
        });
        // Integer.parseInt throws NumberFormatException unless the id is a plain integer, and the
        // cast throws ClassCastException if the activity is a different screen.
        holder.buy.setOnClickListener(v -> ((PDFNotesDynamicActivity) activity).showPaymentDialog(Integer.parseInt(model.getId()),
                PurchaseType.DynamicNotes.getKey(), model.getTitle(), model.getPrice()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PdfNotesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView price;
        public final TextView mrp;
        public final Button view;
        public final Button buy;

        public PdfNotesViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            mrp = view.findViewById(R.id.mrp);
            this.view = view.findViewById(R.id.view);
            buy = view.findViewById(R.id.buy);
        }
    }
}
