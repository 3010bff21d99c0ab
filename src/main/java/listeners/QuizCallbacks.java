/*
 * Adds one callback to CommonListener, which is handed the quiz titles to show.
 */
package listeners;

import com.tornevo.core.model.QuizTitleModel;
import d3.CommonListener;
import java.util.List;

/**
 * Quizzes of a course (CourseQuizViewModel).
 */
public interface QuizCallbacks extends CommonListener {
    /**
     * The wildcard accepts a list of any QuizTitleModel subtype.
     */
    void showQuizzes(List<? extends QuizTitleModel> quizzes);
}
