/*
 * Two required callbacks: one receives the quiz response model, and the other runs when there is
 * no quiz.
 */
package listeners;

import com.tornevo.core.model.LiveQuizResponseModel;
import d3.CommonListener;

/**
 * The live quiz of a live class (LiveQuizViewModel).
 */
public interface LiveQuizListener extends CommonListener {
    void onQuizResponse(LiveQuizResponseModel response);

    void onNoQuiz();
}
