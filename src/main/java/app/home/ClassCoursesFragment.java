/*
 * Holds only the class id, given at construction and never changed afterwards.
 */
package app.home;

/** Courses of one class, shown inside CourseActivity. */
public class ClassCoursesFragment extends BaseFragment {

    /** The class whose courses are shown. */
    public final int classId;

    public ClassCoursesFragment(int classId) {
        this.classId = classId;
    }
}
