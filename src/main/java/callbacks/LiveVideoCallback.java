/*
 * Receives an opened live video and a selected record; implementers must handle both.
 */
package callbacks;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;

public interface LiveVideoCallback {
    void onLiveVideoOpened(LiveVideoModel liveVideo);

    void setSelectedRecord(AllRecordModel record);
}
