/*
 * Implementers must accept the loaded drive courses. Stopping the loader and showing the
 * no-courses state default to doing nothing.
 */
package interfaces;

import com.tornevo.core.model.GoogleDriveCourseModel;
import d3.CommonListener;
import java.util.List;

public interface GoogleDriveListListener extends CommonListener {
    void onGoogleDriveCoursesLoaded(List<GoogleDriveCourseModel> courses);

    default void stopLoading() {
    }

    default void showNoCourses() {
    }
}
