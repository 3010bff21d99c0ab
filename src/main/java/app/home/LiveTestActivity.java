package app.home;

/** Web store page of the books screen; its refresh callback reloads the data. */
public class LiveTestActivity extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int INIT_MARKER;

    /** Loads the page. */
    public void loadData() {
    }
}
