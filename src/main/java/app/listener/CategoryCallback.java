/*
 * Every method has an empty default body, so an implementer overrides only the course actions it
 * handles; the others do nothing.
 */
package app.listener;

import com.tornevo.core.model.CourseModel;

/**
 * Course actions of the home screen.
 */
public interface CategoryCallback {
    default void onCourseShare(CourseModel course) {
    }

    default void shareCourseLink(String link) {
    }

    default void onCourseOpen(CourseModel course) {
    }

    default void createDynamicLink(String targetId, String type, String title) {
    }
}
