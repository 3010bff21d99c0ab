/*
 * Adapter for exam-type buttons that pass a tapped exam to an ExamClickListener. Each holder keeps
 * a reference to the outer adapter and exposes a constant that ActionClickListener reads. As
 * written, rows are empty Views and nothing is bound, so only the item count depends on the list.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ExamSpecialModel;

import java.util.ArrayList;
import java.util.List;

/** Exam type buttons; a tapped exam goes to {@link #listener}. */
public class ExamTypeAdapter extends RecyclerView.Adapter<ExamTypeAdapter.ButtonViewHolder> {

    /**
     * Stays null until the host sets it.
     */
    public ExamClickListener listener;

    /**
     * Final; the host fills it in place and then notifies the adapter.
     */
    public final List<ExamSpecialModel> items = new ArrayList<>();

    /** Button of one exam. */
    public class ButtonViewHolder extends RecyclerView.ViewHolder {

        /** Read by ActionClickListener before it handles a click. */
        public static final int DEFAULT_VALUE = 0;

        /**
         * Lets click code reach this adapter's listener and items through the holder.
         */
        public final ExamTypeAdapter outer = ExamTypeAdapter.this;

        public ButtonViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each button row is an empty View created from the parent's context.
        return new ButtonViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count follows the items list.
        return items.size();
    }
}
