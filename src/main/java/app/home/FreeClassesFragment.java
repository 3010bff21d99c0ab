package app.home;

/** Free classes screen; its "all" button opens FreeClassActivity. */
public class FreeClassesFragment extends BaseFragment {

    /** Read by ActionClickListener before it handles a click. */
    public static int DEFAULT_VALUE;
}
