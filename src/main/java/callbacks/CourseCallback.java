/*
 * Course screen callbacks for a picked course, loaded test series, records, YouTube-class records
 * and products, and for empty, not-found, coupon and error outcomes. Every method has an empty
 * default, so an implementer overrides only the events it handles and the others are dropped
 * silently.
 */
package callbacks;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.TestSeriesModel;
import java.util.List;

public interface CourseCallback {
    default void selectCourse(CourseModel course) {
    }

    default void showTestSeries(List<TestSeriesModel> testSeries) {
    }

    default void showRecords(List<AllRecordModel> records) {
    }

    default void showYoutubeRecords(List<AllRecordYoutubeClassModel> records) {
    }

    default void showParentTestSeries(TestSeriesModel testSeries) {
    }

    default void showProducts(List<ProductDataItem> products) {
    }

    default void onTestSeriesEmpty() {
    }

    default void onProductsEmpty() {
    }

    default void onInstructorNotFound() {
    }

    default void onCouponRemoved() {
    }

    default void onCouponInvalid() {
    }

    default void showError(String error) {
    }
}
