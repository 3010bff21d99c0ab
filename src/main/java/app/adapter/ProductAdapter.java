/*
 * Lists ProductDataItem products in store_product_row rows. The holder's bind fills in the title,
 * the price, an MRP shown only when it is set and not "0", and the image. A row tap starts
 * StoreActivity with the product under the key "data", using the stored context. The StoreFragment
 * passed in is kept as listener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.home.StoreFragment;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Product list of the store screen; a tapped product opens in StoreActivity. */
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
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_product_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only creates ProductViewHolder.
        ProductViewHolder row = (ProductViewHolder) holder;
        ProductDataItem product = products.get(position);
        row.bind(product);
        row.itemView.setOnClickListener(v -> {
            // As the store's other list opens a product (ListItemClickListener kind 5).
            Intent intent = new Intent(context, StoreActivity.class);
            // This putExtra overload compiles only because ProductDataItem is Parcelable or
            // Serializable.
            intent.putExtra("data", product);
            // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in must be an activity for
            // this start to work.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /** A product row: image, title, price and the struck-through MRP. */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, price, mrp;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            title = itemView.findViewById(R.id.product_title);
            price = itemView.findViewById(R.id.product_price);
            mrp = itemView.findViewById(R.id.product_mrp);
        }

        public void bind(ProductDataItem product) {
            title.setText(product.getTitle());
            // The price always shows with the rupee sign and a space, so an empty price gives "₹
            // ".
            price.setText("₹ " + product.getPrice());
            // The MRP is hidden for null, empty or exactly "0"; "0.00" would still show struck
            // through.
            if (AppHelper.isNullOrEmpty(product.getMrp()) || "0".equals(product.getMrp())) {
                // Visibility is set in both branches because a recycled holder may still carry the
                // other state from its previous product.
                mrp.setVisibility(View.GONE);
            } else {
                mrp.setVisibility(View.VISIBLE);
                mrp.setText("₹ " + product.getMrp());
                // The flag is OR-ed in, so once it is set it stays on this TextView.
                mrp.setPaintFlags(mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            ImageLoader.loadImage(itemView.getContext(), image, product.getImage());
        }
    }
}
