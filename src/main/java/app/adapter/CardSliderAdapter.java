/*
 * Binds each SliderModel to a page inflated from the image slider item layout and loads its image
 * into the slider ImageView. Taps are routed through ClickHandler2 with a fresh ImageSliderAdapter
 * built from the same items, so slider cards and image slider pages share one tap path.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.ClickHandler2;

import com.tornevo.core.model.SliderModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/**
 * Adapter of the card slider on the home screens, one page per slider item: its image; a tap opens
 * what the item points to, as the image slider's pages do.
 */
public class CardSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as given, not copied, so changes made to it elsewhere need a notify call before the
     * pages match.
     */
    public final List<? extends SliderModel> items;

    public CardSliderAdapter(List<? extends SliderModel> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false)) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SliderModel item = items.get(position);
        ImageLoader.loadFromView(holder.itemView, (ImageView) holder.itemView.findViewById(R.id.iv_auto_image_slider), item.getImage());
        // The view's context is cast to Activity, so the RecyclerView must live in an activity
        // context. A new adapter and handler are built on every tap, and the unchecked cast lets
        // the wildcard list pass as a List of SliderModel.
        holder.itemView.setOnClickListener(v -> new ClickHandler2(new ImageSliderAdapter((Activity) v.getContext(), (List<SliderModel>) items, false), item, 29).onClick(v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
