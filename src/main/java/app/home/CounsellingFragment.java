package app.home;

/** Page used by MainActivity. */
public class CounsellingFragment extends BaseFragment {
}
