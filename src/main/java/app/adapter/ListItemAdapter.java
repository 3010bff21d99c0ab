/*
 * Declares a list adapter whose rows each hold an Item and whose listener takes a String id. It
 * creates a blank View per row, binds nothing and reports zero items, so no row is shown and
 * nothing here calls the listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** List of items; the id of a tapped item goes to {@link #listener}. */
public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ItemViewHolder> {

    /** Receives the id of the tapped item. */
    public interface ListItemListener {
        void onItemSelected(String itemId);
    }

    /**
     * Public and never assigned by the adapter, so it stays null until a caller sets it.
     */
    public ListItemListener listener;

    /** An item of the list. */
    public interface Item {
        String getId();
    }

    /** Row of one item. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /** The item the row shows. */
        public Item item;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
