/*
 * Requires one no-argument signal that the teachers have loaded.
 */
package listeners;

import d3.CommonListener;

public interface CourseTeacherListener extends CommonListener {
    void onTeachersLoaded();
}
