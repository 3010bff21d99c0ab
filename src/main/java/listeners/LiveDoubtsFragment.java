/*
 * One required callback that receives a list of courses, added on top of CommonListener.
 */
package listeners;
import d3.CommonListener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** Receives the featured folder courses that FolderCourseViewModel loads. */
public interface LiveDoubtsFragment extends CommonListener {

    void onCoursesLoaded(List<CourseModel> courses);
}
