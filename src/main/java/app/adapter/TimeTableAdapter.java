package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

/** Time table of live classes. */
public class TimeTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the time table. */
    public interface TimeTableAdapterListener {
    }

    public final Activity activity;

    public final TimeTableAdapterListener listener;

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
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
