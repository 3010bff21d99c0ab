/*
 * FAQ adapter whose holders keep a question text view and an answer layout that a tap shows or
 * hides. As written, it reports zero rows and builds each row as an empty View, so nothing is ever
 * bound.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** FAQ list whose answers show or hide on a tap on the question. */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    /** Row of one question and its answer. */
    public static class FaqViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null until assigned, because the constructor does not look it up.
         */
        public TextView questionView;

        /**
         * The section that is toggled; it is also left null by the constructor.
         */
        public View answerLayout;

        public FaqViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty View created from the parent's context stands in for the FAQ row layout.
        return new FaqViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A fixed zero count means onBindViewHolder never runs.
        return 0;
    }
}
