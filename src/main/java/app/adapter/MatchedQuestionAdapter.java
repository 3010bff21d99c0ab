/*
 * Declares a list adapter with a QuestionListener for tapped MatchedQuestion items. It creates
 * blank rows, binds nothing and reports zero items. The listener is a public field that stays null
 * until a caller sets it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.MatchedQuestion;

/** List of matched questions; a tapped question goes to {@link #listener}. */
public class MatchedQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the question the user tapped. */
    public interface QuestionListener {
        void onQuestionClicked(MatchedQuestion question);
    }

    public QuestionListener listener;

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
        return 0;
    }
}
