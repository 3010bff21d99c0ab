/*
 * Binds a list of ZoomRecordModel entries into zoom_record_item rows. Each row shows the title,
 * the date text, and a thumbnail that ImageLoader loads with the held context. Each row also gets
 * a DispatchClickListener of kind 13 that carries this adapter and the record itself. The records
 * list is the caller's, held by reference and never changed here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;

import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Zoom recording list: title, date and thumbnail; a tapped recording opens its link (DispatchClickListener kind 13). */
public class SupportFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public final List<ZoomRecordModel> records;

    public SupportFragment(Context context, List<ZoomRecordModel> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zoom_record_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder caches no child views, so all three lookups by id run again on every bind.
        ZoomRecordModel record = records.get(position);
        ((TextView) holder.itemView.findViewById(R.id.zoom_record_title)).setText(record.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.zoom_record_date)).setText(record.getDatetime());
        // Loading uses the adapter's own context rather than the row's, so that context must stay
        // valid for as long as the list is shown.
        ImageLoader.load(context, (ImageView) holder.itemView.findViewById(R.id.zoom_record_image), record.getThumbnail());
        // The record itself is captured, not its position, so a tap acts on the record bound here.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, record, 13));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
