package app.home;

/** Page used by CourseActivity. */
public class StackCoursesFragment extends BaseFragment {
}
