/*
 * Adapter that creates blank rows, binds nothing and reports zero items, plus a ViewHolder that
 * keeps a separate button view next to its row view.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Used by ClickHandler. */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
        return 0;
    }

    /** A row whose taps are forwarded to its button (ClickHandler kind 25). */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemButton;

        /**
         * Only itemView goes to the superclass; itemButton is just stored, so it may be a child of
         * the row or the row itself.
         */
        public ViewHolder(View itemView, View itemButton) {
            super(itemView);
            this.itemButton = itemButton;
        }
    }
}
