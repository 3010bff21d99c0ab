package app.home;

/** Page used by CourseWithSliderFragment. */
public class ComboCoursesFragment extends BaseFragment {
}
