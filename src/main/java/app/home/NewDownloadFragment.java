package app.home;

/** Page used by MainActivity. */
public class NewDownloadFragment extends BaseFragment {
}
