/*
 * Shows one button per QualityModel, each inflated from single_quality_button and labelled with
 * its quality. All buttons share the one AllRecordModel given at construction. A tap hands the
 * listener the chosen quality together with that record.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Video qualities of a recorded class; the chosen one goes to {@link #listener}. */
public class QualityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the chosen quality of the class. */
    public interface QualityListener {
        void onQualityChoosed(QualityModel quality, AllRecordModel record);
    }

    public final List<QualityModel> qualities;

    public final AllRecordModel record;

    public final QualityListener listener;

    public QualityAdapter(List<QualityModel> qualities, AllRecordModel record, QualityListener listener) {
        this.qualities = qualities;
        this.record = record;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous holder adds nothing, and the inflated root must itself be a Button because
        // binding casts itemView to Button.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_quality_button, parent, false)) {
        };
    }

    /** One button per quality; a tap hands that quality and the class to the listener. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QualityModel quality = qualities.get(position);
        // This throws ClassCastException if the layout's root view is not a Button.
        Button button = (Button) holder.itemView;
        button.setText(quality.getQuality());
        // Each bind replaces the recycled button's listener with one that captures this position's
        // quality.
        button.setOnClickListener(v -> listener.onQualityChoosed(quality, record));
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }
}
