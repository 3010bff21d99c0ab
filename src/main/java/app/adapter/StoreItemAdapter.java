/*
 * Shows the public items list of products as store_product_row rows. Each row is filled by
 * ProductAdapter's ProductViewHolder and gets a ListItemClickListener of kind 5 that carries this
 * adapter and the row position. The list is filled from outside, and no shown method calls notify,
 * so whoever changes items must notify the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ListItemClickListener;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/** Store products; a tapped product opens in StoreActivity. */
public class StoreItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public final List<ProductDataItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken once, from the first parent that creates a row, and then kept for
        // all later rows.
        if (context == null) {
            context = parent.getContext();
        }
        return new ProductAdapter.ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_product_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductAdapter.ProductViewHolder) holder).bind(items.get(position));
        // The position is fixed when the row is bound, so it matches items only while rows are
        // rebound after the list changes.
        holder.itemView.setOnClickListener(new ListItemClickListener(this, position, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
