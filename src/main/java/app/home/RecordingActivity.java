package app.home;

/** Recordings screen; its refresh callback reloads the data. */
public class RecordingActivity extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int INIT_MARKER;

    /** Loads the recordings. */
    public void loadData() {
    }
}
