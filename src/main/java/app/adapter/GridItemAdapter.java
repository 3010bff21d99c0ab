/*
 * Declares a grid adapter whose cells each hold an Item and whose listener takes a String id. As
 * written it creates a blank View per cell, binds nothing and reports zero items, so the grid
 * shows no cells and nothing here calls the listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Grid of items; the id of a tapped item goes to {@link #listener}. */
public class GridItemAdapter extends RecyclerView.Adapter<GridItemAdapter.ItemViewHolder> {

    /** Receives the id of the tapped item. */
    public interface GridItemListener {
        void onItemSelected(String itemId);
    }

    /**
     * Public and never assigned by the adapter, so it stays null until a caller sets it.
     */
    public GridItemListener listener;

    /** An item of the grid. */
    public interface Item {
        String getId();
    }

    /** Cell of one item. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /** The item the cell shows. */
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
