/*
 * Callbacks for test-series lists and details: series and quiz-series lists, errors and loading,
 * refresh, downloads and permissions, link and page selection, and clicks on series, titles and
 * quizzes. It also inherits the share, dialog and show-all hooks of TestSeriesShareListener. All
 * methods default to no-ops, so an implementer overrides only those its screen receives.
 */
package listeners;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import d3.CommonListener;
import java.util.List;

/**
 * Test series lists (TestSeriesViewModel).
 */
public interface TestSeriesCallback extends CommonListener, TestSeriesShareListener {
    /**
     * Takes a List of TestSeriesModel exactly, while onTestSeriesListLoaded accepts a list of any
     * subtype; they are separate hooks.
     */
    default void showTestSeries(List<TestSeriesModel> testSeries) {
    }

    default void showQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeries) {
    }

    default void onError() {
    }

    default void showTestSeriesDetails(TestSeriesModel testSeries) {
    }

    default void onLoadingDone() {
    }

    default void onMyTestSeriesDisabled() {
    }

    default void refreshData() {
    }

    default void startDownload(String url) {
    }

    default void hideMyTestSeries() {
    }

    default void requestDownloadPermission(String fileName) {
    }

    default void requestDynamicLinkPermission(String testSeriesId, String testSeriesType, String title) {
    }

    default void onTestSeriesFetched(TestSeriesModel testSeries) {
    }

    default void onFetchDone() {
    }

    default void onRefresh() {
    }

    default void onTestSeriesClicked(TestSeriesModel testSeries) {
    }

    default void onTestTitleClicked(TestTitleModel testTitle) {
    }

    default void onTestTitleDownload(TestTitleModel testTitle) {
    }

    default void onTestSeriesListLoaded(List<? extends TestSeriesModel> testSeries) {
    }

    default void onQuizTestsLoaded(List<? extends QuizTestSeriesDataModel> quizTests) {
    }

    default void onTestSeriesItemClicked(TestSeriesModel testSeries) {
    }

    default void onTestsRefresh() {
    }

    default void onLinkSelected(String link) {
    }

    default void onPageSelected(int position) {
    }

    default void onQuizTestSeriesItem(QuizTestSeriesDataModel quizTestSeries) {
    }

    /**
     * Carries a URL, a file name and an extra type string, unlike startDownload, which takes only
     * the URL.
     */
    default void queueDownload(String url, String fileName, String extraType) {
    }

    default void onQuizSelected(QuizTestSeriesDataModel quizTestSeries) {
    }

    default void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries) {
    }
}
