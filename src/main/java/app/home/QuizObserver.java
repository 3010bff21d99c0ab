package app.home;

import android.view.View;
import androidx.lifecycle.Observer;

import com.tornevo.core.model.QuizQuestionsModel;

/**
 * Receives the loaded quiz questions for a QuizAttemptFragment.
 */
public final class QuizObserver
        implements Observer {
    public QuizObserver(QuizAttemptFragment quizFragment) {
        this.quizFragment = quizFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        QuizAttemptFragment quizattemptfragment = quizFragment;
        // The questions are stored on the fragment before it shows them, so the fragment keeps the
        // latest set.
        QuizQuestionsModel model = quizattemptfragment.quizQuestions = (QuizQuestionsModel) obj;
        quizattemptfragment.binding.loadingView.setVisibility(View.GONE);
        quizattemptfragment.showQuestions(model);
    }

    public final QuizAttemptFragment quizFragment;
}
