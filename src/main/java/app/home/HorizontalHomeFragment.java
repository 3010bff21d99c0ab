package app.home;

/** Page used by MainActivity. */
public class HorizontalHomeFragment extends BaseFragment {
}
