package app.home;

/** Page used by ActionClickListener2, MainActivity. */
public class StudyCategoryAdapter extends BaseFragment {
}
