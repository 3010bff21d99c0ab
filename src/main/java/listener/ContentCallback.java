/*
 * Adds optional course, record, HLS-link and sharing callbacks to RecentClassesListener. The
 * default loadHlsLinks does nothing, so its HlsLinksListener is never called unless an implementer
 * overrides it.
 */
package listener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import d3.RecentClassesListener;
import java.util.List;

public interface ContentCallback extends RecentClassesListener {
    default void showCourses(List<CourseModel> courses) {
    }

    default void onRecordSelected(AllRecordModel allRecordModel) {
    }

    default void loadHlsLinks(String url, HlsLinksListener listener) {
    }

    default void generateShareLink(String imageUrl, String title, String description) {
    }

    default void shareCourse(String courseName) {
    }
}
