/*
 * Each result kind has its own no-op setter, so a screen overrides only the kinds it lists, while
 * onSearchStarted, showNoResult and onNoMoreResults mark the search's progress; free records
 * arrive as AllRecordYoutubeClassModel, paid ones as AllRecordModel.
 */
package d3;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.TestSeriesModel;
import java.util.List;

/**
 * Results of the global search, one callback per kind.
 */
public interface SearchListener extends CommonListener {
    default void onSearchStarted() {
    }

    default void setFreeRecords(List<AllRecordYoutubeClassModel> records) {
    }

    default void setPaidRecords(List<AllRecordModel> records) {
    }

    default void showNoResult(String message) {
    }

    default void onNoMoreResults() {
    }

    default void setCourses(List<CourseModel> courses) {
    }

    default void setTestSeries(List<TestSeriesModel> testSeries) {
    }

    default void setProducts(List<ProductDataItem> products) {
    }

    /**
     * Kept apart from setCourses, so CourseModel lists can reach two different places on the
     * screen.
     */
    default void setCoursesWithFolder(List<CourseModel> courses) {
    }
}
