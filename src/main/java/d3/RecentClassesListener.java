/*
 * showRecentVideos is required, while a failed load is optional and ignored by default.
 */
package d3;

import com.tornevo.core.model.AllRecordModel;
import java.util.List;

/**
 * The recently watched classes (RecordedViewModel.getRecentClasses).
 */
public interface RecentClassesListener extends CommonListener {
    void showRecentVideos(List<AllRecordModel> records);

    default void onRecentClassesFailed() {
    }
}
