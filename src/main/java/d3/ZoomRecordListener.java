package d3;

import com.tornevo.core.model.ZoomRecordModel;
import java.util.ArrayList;

/**
 * Takes an ArrayList, not a List, so callers must pass that concrete type.
 */
public interface ZoomRecordListener extends CommonListener {
    void onZoomRecordsLoaded(ArrayList<ZoomRecordModel> zoomRecords);
}
