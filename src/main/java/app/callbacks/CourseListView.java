package app.callbacks;

import listeners.FolderCourseListener;

/**
 * Folder course listener plus close and refresh hooks, both default no-ops.
 */
public interface CourseListView extends FolderCourseListener {
    default void onCloseRequested() {
    }

    default void refreshCourses() {
    }
}
