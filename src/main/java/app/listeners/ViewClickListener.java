/*
 * On a click, reads the question currently bound to the row's holder and shows its solution in
 * exactly one of two views, hiding the other.
 */
package app.listeners;

import android.view.View;

import app.adapter.QuizAttemptAdapter;

import com.tornevo.core.model.QuizQuestionsModel;

/**
 * Click on the "Full solution" button of a quiz attempt row (QuizAttemptAdapter, kind 29): shows
 * the question's solution text in the row, in the math view when it holds MathML and in the web
 * view otherwise, as the row does for the question.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final QuizAttemptAdapter.AttemptViewHolder holder;
    public final int kind;

    public ViewClickListener(QuizAttemptAdapter.AttemptViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        QuizQuestionsModel question = holder.getBoundQuestion();
        // No question or no solution leaves both views unchanged.
        if (question == null || question.getSolutionText() == null) {
            return;
        }
        String solution = question.getSolutionText();
        // A plain substring test: "a<math>…</math>" goes to the math view, while text with only an
        // opening <math> tag goes to the web view.
        if (solution.contains("</math>")) {
            holder.solutionWebView.setVisibility(View.GONE);
            holder.solutionMathView.setVisibility(View.VISIBLE);
            holder.solutionMathView.setText(solution);
        } else {
            holder.solutionWebView.setVisibility(View.VISIBLE);
            holder.solutionMathView.setVisibility(View.GONE);
            holder.solutionWebView.loadHtml(solution);
        }
    }
}
