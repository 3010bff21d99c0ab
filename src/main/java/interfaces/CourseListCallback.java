/*
 * Every method has an empty default, so an implementer overrides only the list events it displays.
 * The teacher-course callbacks come from the parent interface.
 */
package interfaces;

import com.tornevo.core.model.CourseModel;
import java.util.List;

/**
 * Course lists (CourseViewModel).
 */
public interface CourseListCallback extends TeacherCourseCallback {
    default void showCourses(List<CourseModel> courses) {
    }

    /**
     * Redeclares the parent's stopLoading, and below it showNoNetwork, with identical empty
     * bodies, so one override serves both interfaces.
     */
    default void stopLoading() {
    }

    default void showError() {
    }

    default void onSubscriptionCoursesLoaded(List<CourseModel> courses) {
    }

    default void onCoursesUpdated(List<CourseModel> courses) {
    }

    default void showNoNetwork() {
    }

    default void navigateToMain() {
    }

    default void openMainScreen() {
    }

    default void showFilteredCourses(List<CourseModel> courses) {
    }

    default void hideCourseList() {
    }

    default void onCoursesEmpty() {
    }

    default void setMainTab(boolean mainTab) {
    }

    default void showParentCourses(List<CourseModel> courses) {
    }

    default void showAllCourses(List<CourseModel> courses) {
    }

    default void showCourseDetail(CourseModel course) {
    }
}
