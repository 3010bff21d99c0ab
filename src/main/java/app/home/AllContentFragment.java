package app.home;

/** Page used by CourseTabsFragment. */
public class AllContentFragment extends BaseFragment {
}
