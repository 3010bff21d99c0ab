package app.home;

/** Page used by SubCategoryPagerAdapter. */
public class AltSubCategoryFragment extends BaseFragment {
}
