package app.home;

import com.tornevo.core.viewmodel.CourseViewModel;

import interfaces.CourseListCallback;

/** Course list of one class, shown as a course tab; reloads through {@link #courseViewModel}. */
public class CourseByClassActivity extends BaseFragment {

    public CourseViewModel courseViewModel;

    /** Receives the loaded courses. */
    public CourseListCallback listener;

    /** The class whose courses are shown. */
    public int selectedClass;
}
