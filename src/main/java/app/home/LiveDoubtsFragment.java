package app.home;

/** Page used by ExoLiveClickListener2, LivePlayer2ControlsClickListener, CourseTabsFragment. */
public class LiveDoubtsFragment extends BaseFragment {
}
