/*
 * Adapter whose holders keep a details view that a tap is meant to show or hide. As written, it
 * reports zero rows and each row is an empty View, so onBindViewHolder is never reached.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** List whose rows show or hide their details on a tap. */
public class ExpandableAdapter extends RecyclerView.Adapter<ExpandableAdapter.ExpandableViewHolder> {

    /** Row with a details section that a tap shows or hides. */
    public static class ExpandableViewHolder extends RecyclerView.ViewHolder {

        /**
         * Not set by the constructor; it stays null until assigned.
         */
        public View details;

        public ExpandableViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ExpandableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are empty Views created from the parent's context.
        return new ExpandableViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ExpandableViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A fixed zero count means no rows are created or bound.
        return 0;
    }
}
