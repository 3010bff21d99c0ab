/*
 * Three optional hooks for opening a test title, showing its result or selecting it; all do
 * nothing by default.
 */
package listeners;

import com.tornevo.core.model.TestTitleModel;
import d3.CommonListener;

public interface TestListener extends CommonListener {
    default void openTestTitle(TestTitleModel testTitle, boolean reattempt) {
    }

    default void showTestResult(TestTitleModel testTitle, boolean reattempt) {
    }

    default void selectTestTitle(TestTitleModel testTitle) {
    }
}
