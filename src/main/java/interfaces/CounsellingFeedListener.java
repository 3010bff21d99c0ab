/*
 * Only onCategoriesLoaded must be implemented. The error, status, no-data and completion callbacks
 * default to doing nothing, so a screen overrides just the ones it reacts to.
 */
package interfaces;

import com.tornevo.core.model.CourseCategoryItem;
import d3.CommonListener;
import java.util.List;

/**
 * The course categories of the home screens (CourseViewModel.fetchCategories).
 */
public interface CounsellingFeedListener extends CommonListener {
    void onCategoriesLoaded(List<CourseCategoryItem> categories);

    default void showError() {
    }

    default void onStatusChanged(String status) {
    }

    default void onNoData() {
    }

    default void onLoadComplete() {
    }
}
