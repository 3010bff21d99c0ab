package app.home;

/** Page used by CourseNavClickListener. */
public class CourseNavFragment extends BaseFragment {
}
