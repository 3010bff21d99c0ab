/*
 * Adapter for exam-special items that hand a tapped exam to an ExamClickListener. Its holders keep
 * two references to the outer adapter. As written, rows are empty Views and binding does nothing,
 * so only the item count reflects the data.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ExamSpecialModel;

import java.util.ArrayList;
import java.util.List;

/** Exam-special list; a tapped exam goes to {@link #listener}. */
public class ExamSpecialAdapter extends RecyclerView.Adapter<ExamSpecialAdapter.ViewHolder> {

    /**
     * Stays null until the host assigns it.
     */
    public ExamClickListener listener;

    /**
     * Filled in place by the host; the row count follows its size.
     */
    public final List<ExamSpecialModel> items = new ArrayList<>();

    /** Row of one exam. */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives click code that only has the holder access to the listener and the items.
         */
        public final ExamSpecialAdapter outer = ExamSpecialAdapter.this;

        /** See {@link #outer}. */
        public final ExamSpecialAdapter adapter = ExamSpecialAdapter.this;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is an empty View created from the parent's context.
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Changes to items show only after the host notifies the adapter.
        return items.size();
    }
}
