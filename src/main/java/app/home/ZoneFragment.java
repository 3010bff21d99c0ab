package app.home;

/** Page used by MainActivity. */
public class ZoneFragment extends BaseFragment {
}
