/*
 * All four callbacks default to doing nothing. CourseListCallback extends this type and redeclares
 * stopLoading and showNoNetwork with the same empty bodies.
 */
package interfaces;

import com.tornevo.core.model.TeacherPaidCourseModel;
import d3.CommonListener;
import java.util.List;

/**
 * Courses of a teacher (CourseViewModel).
 */
public interface TeacherCourseCallback extends CommonListener {
    default void showTeacherCourses(List<TeacherPaidCourseModel> courses) {
    }

    default void stopLoading() {
    }

    default void showNoNetwork() {
    }

    default void onCourseSelected(TeacherPaidCourseModel course) {
    }
}
