package app.home;

/** Time table of a course, a course tab; its refresh reloads it. */
public class TimetableFragment extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int classInit;

    /** Reloads the time table. */
    public void refreshData() {
    }
}
