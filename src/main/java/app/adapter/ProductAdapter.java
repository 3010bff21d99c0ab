package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.StoreFragment;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/** Product list of the store screen. */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ProductDataItem> products;

    public final Context context;

    public final StoreFragment listener;

    public ProductAdapter(List<ProductDataItem> products, Context context, StoreFragment listener) {
        this.products = products;
        this.context = context;
        this.listener = listener;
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
        return products.size();
    }
}
