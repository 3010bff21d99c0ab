package app.home;

/** Screen whose refresh callback reloads it. */
public class RefreshableFragment extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int INIT_FLAG;

    /** Loads the screen again. */
    public void refresh() {
    }
}
