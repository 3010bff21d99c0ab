/*
 * Adapter for current-affairs items. Its holders keep a reference to the outer adapter, and
 * through it to the listener and the item list. As written, each row is an empty View and binding
 * sets nothing on it, so the row count is the only thing taken from the items.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CaModel;

import java.util.ArrayList;
import java.util.List;

/** Current affairs list; a row's view button opens the item through {@link #listener}. */
public class CurrentAffairsAdapter extends RecyclerView.Adapter<CurrentAffairsAdapter.ViewHolder> {

    /** The screen that shows the list. */
    public interface OnItemClickListener {
    }

    /**
     * Stays null until the host assigns it.
     */
    public OnItemClickListener listener;

    /**
     * Final, so the host fills it in place and then notifies the adapter.
     */
    public final List<CaModel> items = new ArrayList<>();

    /** Row of one item; its view button is turned off for a moment after a tap. */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets a click handler that only has the holder reach the adapter's listener and items.
         */
        public final CurrentAffairsAdapter outer = CurrentAffairsAdapter.this;

        /**
         * Not set by the constructor, so it stays null until something assigns it.
         */
        public Button viewButton;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A plain View created from the parent's context, with no layout inflated.
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
