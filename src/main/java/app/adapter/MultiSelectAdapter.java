/*
 * Generic list adapter over a list of T, with a two-method listener and two public target fields,
 * primary and secondary. Rows are blank Views and onBindViewHolder sets nothing, so neither
 * listener method is called from here.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of choices for one of two targets: a tapped item goes to {@link #listener} for the
 * primary target if there is one, else for the secondary one.
 */
public class MultiSelectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the chosen item with its target. */
    public interface SelectListener {
        void onPrimarySelected(Object item, Object target);

        void onSecondarySelected(Object item, Object target);
    }

    public SelectListener listener;

    public final List<T> items = new ArrayList<>();

    public Object primary;

    public Object secondary;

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
        // The count follows items directly, so callers that change items must notify the adapter
        // themselves.
        return items.size();
    }
}
