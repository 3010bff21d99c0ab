/*
 * Links a swipe-to-refresh gesture to the folder course list's refreshCourses.
 */
package app.events;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.FolderAllCoursesFragment;

/**
 * Pull-to-refresh of the folder course list: loads the courses again. {@code kind} is the variant
 * the list asks for (14).
 */
public final class CourseActionListenerRefresh implements SwipeRefreshLayout.OnRefreshListener {
    private final FolderAllCoursesFragment fragment;
    private final int kind;

    public CourseActionListenerRefresh(FolderAllCoursesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Each pull calls it again, whether or not an earlier load is still running.
        fragment.refreshCourses();
    }
}
