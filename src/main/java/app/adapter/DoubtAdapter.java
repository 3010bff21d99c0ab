package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;

import java.util.List;

/** Doubt list of CustomDoubtsFragment; row actions go to {@link #listener}. */
public class DoubtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the row actions. */
    public interface DoubtActionListener {
        void deleteDoubt(String doubtId);

        void openDoubtComments(DoubtListDataModel doubt);

        void playRecord(AllRecordModel record);
    }

    public final List<DoubtListDataModel> items;

    public final DoubtActionListener listener;

    public final List<DoubtExamDataModel> exams;

    public DoubtAdapter(List<DoubtListDataModel> items, DoubtActionListener listener, List<DoubtExamDataModel> exams) {
        this.items = items;
        this.listener = listener;
        this.exams = exams;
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
