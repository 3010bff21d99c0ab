/*
 * Three optional hooks for sharing, the detail dialog and show-all, all of them no-ops by default.
 */
package listeners;

import com.tornevo.core.model.TestSeriesModel;

/**
 * The test-series share, detail-dialog and show-all callbacks that both TestSeriesCallback and
 * app.callbacks.CourseActionListener carry (one declaration, so a screen implementing both gets
 * one method).
 */
public interface TestSeriesShareListener {
    /**
     * Receives the title, image and description for the link; nothing is built unless an
     * implementer overrides it.
     */
    default void generateShareLink(String title, String image, String description) {
    }

    default void showTestSeriesDialog(TestSeriesModel testSeries) {
    }

    default void showAllTestSeries() {
    }
}
