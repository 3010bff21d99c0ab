/*
 * The answer and the doubts data are required. Video status, progress and upload result default to
 * doing nothing; the upload result carries a success flag, a message and a URL.
 */
package listeners;

import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;
import d3.CommonListener;

/**
 * Instant answer to a doubt (InstantDoubtsViewModel).
 */
public interface InstantDoubtsAnswerView extends CommonListener {
    void onAnswerLoaded(InstantDoubtsAnswerModel answer);

    void onDoubtsDataLoaded(InstantDoubtsData data);

    default void onVideoStatusChanged(boolean success, String id, String from) {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void showUploadResult(boolean success, String message, String url) {
    }
}
