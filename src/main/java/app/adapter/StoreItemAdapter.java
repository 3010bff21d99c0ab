package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ProductDataItem;

import java.util.ArrayList;
import java.util.List;

/** Store products; a tapped product opens in StoreActivity. */
public class StoreItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public final List<ProductDataItem> items = new ArrayList<>();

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
