/*
 * Lists a quiz's questions for one attempt category. Each row is numbered, and the question text
 * is rendered either as math or as HTML in a web view. The attempt type given at construction
 * tints every row's number badge, and the tint is applied once when each holder is created. Each
 * holder passes itself to its full-solution button's click listener and to its web view's touch
 * listener. getBoundQuestion gives the question a holder currently shows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ViewClickListener;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.dream_classes.R;

import androidx.core.content.ContextCompat;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public final class QuizAttemptAdapter extends RecyclerView.Adapter {
    public AttemptType attemptType;
    public Context context;
    public int displayMode;
    public ArrayList questions;

    public QuizAttemptAdapter(Context context, List<QuizQuestionsModel> questions, AttemptType type, int mode) {
        this.context = context;
        // Copied into a new ArrayList, so later changes to the caller's list do not show up here;
        // getItemCount still guards a null field and reports 0.
        this.questions = new ArrayList(questions);
        this.attemptType = type;
        this.displayMode = mode;
    }

    @Override
    public int getItemCount() {
        ArrayList list = this.questions;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttemptViewHolder viewHolder = (AttemptViewHolder) holder;
        QuizQuestionsModel question = (QuizQuestionsModel) this.questions.get(position);

        // Text containing a closing "</math>" tag goes to the MathView, and anything else loads as
        // HTML. Each branch shows one view and hides the other because holders are recycled.
        if (question.getQuestion().contains("</math>")) {
            viewHolder.solutionWebView.setVisibility(View.GONE);
            viewHolder.solutionMathView.setVisibility(View.VISIBLE);
            viewHolder.solutionMathView.setText(question.getQuestion());
        } else {
            viewHolder.solutionWebView.setVisibility(View.VISIBLE);
            viewHolder.solutionMathView.setVisibility(View.GONE);
            viewHolder.solutionWebView.loadHtml(question.getQuestion());
        }
        viewHolder.numberView.setText(question.getId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.quiz_attempt_list_content, parent, false);
        return new AttemptViewHolder(view);
    }

    public final class AttemptViewHolder extends RecyclerView.ViewHolder {
        public Button fullSolutionButton;
        public TextView numberView;
        public MathView solutionMathView;
        public AdvancedWebView solutionWebView;

        public AttemptViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(R.id.attempt_question_number);
            this.solutionWebView = (AdvancedWebView) view.findViewById(R.id.question_solution);
            this.solutionMathView = (MathView) view.findViewById(R.id.question_solution_maths);
            this.fullSolutionButton = (Button) view.findViewById(R.id.full_solution);

            // The tint is set per holder, not per bind, so changing attemptType later leaves
            // existing holders with their old tint. Any value other than these three cases leaves
            // the badge's default tint.
            switch (QuizAttemptAdapter.this.attemptType) {
                case correct:
                    this.numberView.setBackgroundTintList(ContextCompat.getColorStateList(QuizAttemptAdapter.this.context, R.color.green_500));
                    break;
                case wrong:
                    this.numberView.setBackgroundTintList(ContextCompat.getColorStateList(QuizAttemptAdapter.this.context, R.color.red_500));
                    break;
                case unattempted:
                    this.numberView.setBackgroundTintList(ContextCompat.getColorStateList(QuizAttemptAdapter.this.context, R.color.grey_40));
                    break;
            }

            this.fullSolutionButton.setOnClickListener(new ViewClickListener(this, 29));
            this.solutionWebView.setOnTouchListener(new ViewTouchListener(this, 0));
        }

        /** The question this row is bound to, or null while the row has no position. */
        public QuizQuestionsModel getBoundQuestion() {
            // NO_POSITION is returned while a row is being removed or before a pending change has
            // been laid out, so callers must handle the null.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return null;
            }
            return (QuizQuestionsModel) QuizAttemptAdapter.this.questions.get(position);
        }
    }
}
