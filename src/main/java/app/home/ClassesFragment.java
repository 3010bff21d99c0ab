package app.home;

/** Class list screen; its refresh callback reloads the data. */
public class ClassesFragment extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int classInit;

    /** Reloads the classes. */
    public void refreshData() {
    }
}
