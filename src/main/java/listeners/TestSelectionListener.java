/*
 * Optional hooks for play state and for attempting, viewing or selecting a test; it does not
 * extend CommonListener.
 */
package listeners;

import com.tornevo.core.model.TestTitleModel;

public interface TestSelectionListener {
    default void onPlayingChanged(boolean playing) {
    }

    default void onTestAttempt(TestTitleModel testTitle, boolean reattempt) {
    }

    default void onTestResult(TestTitleModel testTitle, boolean reattempt) {
    }

    default void onTestSelected(TestTitleModel testTitle) {
    }
}
