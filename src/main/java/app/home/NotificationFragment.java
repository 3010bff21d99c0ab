package app.home;

/** Page used by MainActionClickListener. */
public class NotificationFragment extends BaseFragment {
}
