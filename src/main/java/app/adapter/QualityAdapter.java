package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;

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
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }
}
