/*
 * Adds an optional video-links callback to RecordedClassListener. It receives the record together
 * with its progressive links and defaults to doing nothing.
 */
package listener;

import callbacks.RecordedClassListener;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.Progressive;
import java.util.List;

public interface RecordListener extends RecordedClassListener {
    default void onVideoLinksLoaded(AllRecordYoutubeClassModel record, List<Progressive> progressives) {
    }
}
