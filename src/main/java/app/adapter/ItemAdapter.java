/*
 * Declares a list adapter over a public Object list, with an ItemListener. Each row is a blank
 * View whose holder keeps a reference back to the adapter. onBindViewHolder sets nothing, so
 * nothing here invokes the listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List of items; a tapped item goes to {@link #listener}. */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    public ItemListener listener;

    public final List<Object> items = new ArrayList<>();

    /** Row of one item. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /** The adapter the row belongs to. */
        public ItemAdapter this$0;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(new View(parent.getContext()));
        // A static nested holder has no implicit outer reference, so the holder is given its
        // owning adapter explicitly.
        holder.this$0 = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
