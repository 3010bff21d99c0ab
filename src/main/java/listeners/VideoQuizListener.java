/*
 * Callbacks for a video's quiz and tests. Opening a quiz attempt is required, as is the inherited
 * permission callback. The loading hook and the test start, fetch, limit, click, solution, result
 * and selection hooks default to no-ops.
 */
package listeners;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;

/**
 * The quiz and tests attached to a video (VideoQuizViewModel).
 */
public interface VideoQuizListener extends VideoPermissionListener {
    void openQuizAttempt(QuizTitleModel quiz);

    default void startTest(TestTitleModel testTitle) {
    }

    default void showLoading(boolean loading) {
    }

    default void onTestFetched(TestTitleModel testTitle, boolean reattempt) {
    }

    default void onAttemptLimitReached(TestTitleModel testTitle, boolean reattempt) {
    }

    default void onTestAttemptClicked(TestTitleModel testTitle, boolean reattempt) {
    }

    default void onTestSolutionClicked(TestTitleModel testTitle) {
    }

    default void onTestResultClicked(TestTitleModel testTitle, boolean reattempt) {
    }

    default void onTestTitleCleared(TestTitleModel testTitle) {
    }

    /**
     * This onTestTitleSelected takes a reattempt flag, unlike the one-argument method of the same
     * name in TelegramItemListener.
     */
    default void onTestTitleSelected(TestTitleModel testTitle, boolean reattempt) {
    }

    default void onTestTitleUnselected(TestTitleModel testTitle, boolean reattempt) {
    }
}
