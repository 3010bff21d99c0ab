/*
 * Shows live classes as rows of title and date-and-time, read straight from the list given at
 * construction.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Time table of live classes. */
public class TimeTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the time table. */
    public interface TimeTableAdapterListener {
    }

    public final Activity activity;

    public final TimeTableAdapterListener listener;

    /**
     * The list is held by reference, not copied: the caller owns it and must notify the adapter
     * after changing it, since getItemCount and binding read it directly.
     */
    public final List<LiveVideoModel> items;

    /** Display settings passed on by the screen. */
    public final Object config;

    public TimeTableAdapter(Activity activity, TimeTableAdapterListener listener, List<LiveVideoModel> items, Object config) {
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.config = config;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // row's text views are found by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false)) {
        };
    }

    /** A row shows the class's title and its date and time. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, which is the list's size.
        LiveVideoModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.time_table_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.time_table_date)).setText(item.getDateAndTime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
