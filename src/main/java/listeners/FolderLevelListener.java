/*
 * Both callbacks are abstract: courses arrive with their parent ID, and the parent arrives as an
 * ID plus a name.
 */
package listeners;

import com.tornevo.core.model.CourseModel;
import d3.CommonListener;
import java.util.List;

public interface FolderLevelListener extends CommonListener {
    void onFolderLevelCoursesLoaded(List<CourseModel> courses, String parentId);

    void onParentFolderLevelLoaded(String parentId, String parentName);
}
