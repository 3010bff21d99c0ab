/*
 * Callbacks for the live and upcoming tabs: the tab data must be handled, while the refresh and
 * no-connection flags default to no-ops.
 */
package listeners;

import com.tornevo.core.model.UpcomingLiveModel;
import d3.CommonListener;

/**
 * Live and upcoming classes of a course (LiveUpcomingViewModel).
 */
public interface LiveUpcomingView extends CommonListener {
    void populateTabs(UpcomingLiveModel liveUpcoming);

    default void setRefreshing(boolean refreshing) {
    }

    default void showNoInternet(boolean status) {
    }
}
