/*
 * Binds home-screen grid tiles from a list of GridModel entries. Each tile takes its name, its
 * image (loaded through the image helper), its background drawable and its horizontal image
 * padding from its item. A tile click goes through a shared listener built with the adapter, the
 * row position and kind 3. The view holder resolves four child views by id, using this app's ids
 * and ids from another package's R class, and throws naming the first one missing.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.ListItemClickListener;

import binding.GridItemBinding;

import com.tornevo.core.model.GridModel;
import com.tornevo.dream_classes.R;

import app.util.LayoutInflaterUtils;

import java.util.List;

import app.util.ViewFinder;

public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnGridItemClickListener {
        void onGridItemClicked(int pos);
    }

    public final Context context;
    /**
     * Neither null-checked nor copied; getItemCount and each bind read it directly.
     */
    public final List<GridModel> items;
    public final OnGridItemClickListener listener;

    public GridAdapter(Context context, List<GridModel> items, OnGridItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types are left untouched; onCreateViewHolder only makes GridViewHolder, so
        // this check passes for every row this adapter creates.
        if (holder instanceof GridViewHolder) {
            GridViewHolder cat = (GridViewHolder) holder;
            ((TextView) cat.binding.label).setText(this.items.get(position).getName());
            ImageLoader.loadImage(this.context, (ImageView) cat.binding.imageView, this.items.get(position).getImage());
            ((CardView) cat.binding.group).setBackground(this.context.getResources().getDrawable(this.items.get(position).getBackgroundColor()));
            ((ImageView) cat.binding.imageView).setPadding(this.items.get(position).getPadding(), 0, this.items.get(position).getPadding(), 0);

            ((CardView) cat.binding.group).setOnClickListener(new ListItemClickListener(this, position, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.element_home_grid, parent, false);
        return new GridViewHolder(view);
    }

    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public final GridItemBinding binding;

        public GridViewHolder(View view) {
            super(view);
            // Look up each required child; the last id tried names the missing view.
            int id = R.id.home_layout;
            LinearLayout homeLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (homeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (image != null) {
                    id = R.id.lyt_parent;
                    CardView parentCard = (CardView) ViewFinder.findChildViewById(view, R.id.lyt_parent);
                    if (parentCard != null) {
                        id = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            // The root is cast to LinearLayout, so the inflated layout's root must
                            // be one.
                            binding = new GridItemBinding((LinearLayout) view, homeLayout, image, parentCard, title, 2);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
