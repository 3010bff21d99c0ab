/*
 * setFolderCourses is required and accepts a list of any CourseModel subtype, read-only through
 * the wildcard. The details and no-data callbacks default to doing nothing.
 */
package listeners;

import com.tornevo.core.model.CourseModel;
import d3.CommonListener;
import java.util.List;

/**
 * A folder course and its sub-courses (FolderCourseViewModel).
 */
public interface FolderCourseListener extends CommonListener {
    void setFolderCourses(List<? extends CourseModel> courses);

    default void showCourseDetails(CourseModel course) {
    }

    default void onNoData() {
    }
}
