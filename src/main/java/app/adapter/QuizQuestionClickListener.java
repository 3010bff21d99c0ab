/*
 * Forwards a tap to the adapter's listener, cast to QuizAttemptFragment, by calling
 * onQuestionSelected with the question and position captured at construction; a listener of any
 * other type makes the cast throw ClassCastException.
 */
package app.adapter;

import android.view.View;

import app.home.QuizAttemptFragment;
import com.tornevo.core.model.QuizQuestionsModel;

public final class QuizQuestionClickListener implements View.OnClickListener {
    public final QuizQuestionsModel question;
    public final QuizNavAdapter adapter;
    public final int position;

    public QuizQuestionClickListener(QuizNavAdapter adapter, QuizQuestionsModel question, int position) {
        this.adapter = adapter;
        this.question = question;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ((QuizAttemptFragment) adapter.listener).onQuestionSelected(question, position);
    }
}
