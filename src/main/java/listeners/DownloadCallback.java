/*
 * Only showSubjects is required. The progress, loader, download-request and subject-loading
 * callbacks default to doing nothing, so a screen may override either show/hide pair on its own.
 */
package listeners;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import d3.CommonListener;
import java.util.List;

/**
 * Subjects of a test series (TestSeriesViewModel.fetchTestSeriesSubject).
 */
public interface DownloadCallback extends CommonListener {
    void showSubjects(List<TestSeriesSubjectDataModel> subjects);

    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void requestDownload(String title) {
    }

    default void loadTestSeriesSubjects(String category) {
    }

    default void showLoader() {
    }

    default void hideLoader() {
    }
}
