package app.home;

/** Page used by SubCategoryPagerAdapter. */
public class SubCategoryFragment extends BaseFragment {
}
