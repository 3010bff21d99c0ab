package app.home;

/** Page used by CourseTabsFragment, VideoRecordViewModel. */
public class DemoFragment extends BaseFragment {
}
