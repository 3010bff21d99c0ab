package app.home;

import com.tornevo.core.model.RecordedUpcomingDataModel;

/** Recorded and upcoming classes, filled by RecordedUpcomingViewModel. */
public class RecordedScreen extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int INIT_FLAG;

    /** Loads the classes again. */
    public void reload() {
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
    }

    /** Shows the recorded and upcoming classes. */
    public void showRecordedUpcoming(RecordedUpcomingDataModel data) {
    }

    /** Shows or hides the error state. */
    public void showError(boolean error) {
    }
}
