package app.home;

/** Page used by a_2, PurchaseTabsFragment. */
public class CoursesFragment extends BaseFragment {
}
