/*
 * All three callbacks are abstract. The two child-content callbacks carry the parent ID they
 * belong to, while the parent callback carries only the list.
 */
package listeners;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import d3.CommonListener;
import java.util.List;

public interface FolderContentsListener extends CommonListener {
    void onContentsV2Loaded(List<AllRecordModel> contents, String parentId);

    void onContentsLoaded(List<FolderCourseContentsModel> contents, String parentId);

    void onParentContentsLoaded(List<FolderCourseContentsModel> contents);
}
