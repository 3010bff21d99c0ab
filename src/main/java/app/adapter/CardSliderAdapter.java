package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SliderModel;

import java.util.List;

/** Adapter of the card slider on the home screens, one page per slider item. */
public class CardSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<? extends SliderModel> items;

    public CardSliderAdapter(List<? extends SliderModel> items) {
        this.items = items;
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
        return items.size();
    }
}
