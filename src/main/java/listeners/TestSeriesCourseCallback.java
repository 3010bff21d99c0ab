/*
 * Course test series arrive as a list, and an empty state must also be handled; selecting a course
 * is an optional hook.
 */
package listeners;

import com.tornevo.core.model.CourseTestSeriesDataModel;
import d3.CommonListener;
import java.util.List;

/**
 * Test series of a course (TestSeriesViewModel.fetchTestSeriesByCourseID).
 */
public interface TestSeriesCourseCallback extends CommonListener {
    void showCourses(List<CourseTestSeriesDataModel> courses);

    void showEmptyState();

    default void onCourseSelected(CourseTestSeriesDataModel course) {
    }
}
