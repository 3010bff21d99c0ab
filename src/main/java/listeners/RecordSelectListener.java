/*
 * Three required callbacks: a loading flag, the recorded-classes model, and the live and upcoming
 * classes model.
 */
package listeners;

import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.UpcomingLiveModel;
import d3.CommonListener;

public interface RecordSelectListener extends CommonListener {
    void onLoadingChanged(boolean loading);

    void onRecordsLoaded(LiveUpcomingRecordedModel records);

    void onClassesLoaded(UpcomingLiveModel classes);
}
