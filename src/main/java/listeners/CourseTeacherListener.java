/*
 * Callback that extends CommonListener and receives a loaded list of teachers.
 */
package listeners;

import com.tornevo.core.model.TeacherModel;

import java.util.List;

import d3.CommonListener;

public interface CourseTeacherListener extends CommonListener {
    void onTeachersLoaded(List<TeacherModel> teachers);
}
