/*
 * Turns a list of stream qualities into a list of buttons, one per entry, each labelled from its
 * resolution and wired to a click handler built with this adapter and the entry. The list is kept
 * as given, so the row count follows its current size.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler2;
import app.ui.binding.FooterBinding;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.dream_classes.R;

import java.util.List;
import android.view.LayoutInflater;

public final class HlsQualityAdapter extends RecyclerView.Adapter {

    public final class HlsQualityViewHolder extends RecyclerView.ViewHolder {

        public final FooterBinding binding;

        public HlsQualityViewHolder(View view) {
            super(view);
            // The inflated layout's root must itself be the Button; any other root type throws
            // here.
            Button button = (Button) view;
            binding = new FooterBinding(button, button, 2);
        }
    }

    public interface HlsQualityListener {
        void onQualityClicked(HlsQualityModel model);
    }

    public final List<HlsQualityModel> qualities;
    public final HlsQualityListener listener;

    public HlsQualityAdapter(List<HlsQualityModel> list, HlsQualityListener listener) {
        this.qualities = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HlsQualityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_quality_button, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HlsQualityViewHolder viewHolder = (HlsQualityViewHolder) holder;
        HlsQualityModel model = qualities.get(position);
        FooterBinding binding = viewHolder.binding;
        // Labels: resolution 0 as the only entry reads "Audio Only", resolution 0 among several
        // entries reads "Audio", and any other value such as 720 reads "720p".
        if (model.getRes() == 0 && getItemCount() == 1) {
            ((Button) binding.button).setText("Audio Only");
        } else if (model.getRes() == 0) {
            ((Button) binding.button).setText("Audio");
        } else {
            ((Button) binding.button).setText(model.getRes() +"p");
        }
        ((Button) binding.button).setOnClickListener(new ClickHandler2(this, model, 19));
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }
}
