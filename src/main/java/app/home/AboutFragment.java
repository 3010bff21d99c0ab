package app.home;

/** Page used by AboutActivity. */
public class AboutFragment extends BaseFragment {
}
