/*
 * Every hook is empty by default. The lists are typed with ? extends, so callers may pass lists of
 * subtypes, and implementers can read the elements but cannot add to the list.
 */
package callbacks;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import d3.CommonListener;
import java.util.List;

/**
 * Quiz titles, exams and the latest quizzes (QuizMainViewModel).
 */
public interface QuizHost extends CommonListener {
    default void showTitles(List<? extends QuizTitleModel> titles) {
    }

    default void onExamsLoaded(List<? extends QuizExam> exams) {
    }

    default void showQuizzes(List<? extends QuizTitleModel> quizzes) {
    }

    default void saveCurrentQuiz(QuizTitleModel quiz) {
    }

    default void recordAttempt(QuizTitleModel quiz) {
    }
}
