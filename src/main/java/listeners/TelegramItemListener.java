/*
 * Callbacks for a test-series screen: showing test titles, PDFs and subjective papers, loading and
 * empty states, password and attempt dialogs, opening tests and quizzes, and tab and selection
 * changes. Every method has a default, so an implementer overrides only the ones its screen
 * raises, and the rest are dropped.
 */
package listeners;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import d3.CommonListener;
import java.util.List;

/**
 * The titles (tests, PDFs, subjective papers) of a test series (TestSeriesViewModel), and the
 * opening of a test.
 */
public interface TelegramItemListener extends CommonListener {
    /**
     * The three lists, one for each kind of paper, arrive together in a single call.
     */
    default void showTestTitles(List<TestTitleModel> testTitles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
    }

    default void showSelectedSeries(TestSeriesModel testSeries) {
    }

    default void onQuizDataLoaded(QuizTestSeriesDataModel quizTestSeries) {
    }

    default void setLoading(boolean loading) {
    }

    default void setTestMode(int testMode) {
    }

    default void showPasswordDialog(TestTitleModel testTitle) {
    }

    default void openSubjectiveTest(TestSubjectiveModel subjective) {
    }

    default void onAttemptAllowed(TestTitleModel testTitle, boolean reattempt) {
    }

    default void showAttemptDialog(TestTitleModel testTitle) {
    }

    default void showEmptyState() {
    }

    default void onTestSeriesSelected(TestSeriesModel testSeries) {
    }

    default void onTelegramItemClicked(TelegramModel telegram) {
    }

    default void onPageSelected(int position) {
    }

    default void onTestTabSelected(TestTitleModel testTitle) {
    }

    default void openTestTitle(TestTitleModel testTitle) {
    }

    default void onSubjectiveTabSelected(TestSubjectiveModel subjective) {
    }

    /**
     * Several near-identical hooks take a title and a boolean. Each is a separate method, so
     * overriding one does not change what the others do.
     */
    default void onTestTabChecked(TestTitleModel testTitle, boolean checked) {
    }

    /**
     * Returns false unless overridden, so a caller sees the year as hidden for any implementer
     * that does not override it.
     */
    default boolean yearVisibility(TestTitleModel testTitle) {
        return false;
    }

    /**
     * Returns null unless overridden; callers must handle a null paper.
     */
    default TestPaperModel getTestPaper(TestTitleModel testTitle) {
        return null;
    }

    default void onTestTabToggle(TestTitleModel testTitle, boolean value) {
    }

    default void onTestTitleSelected(TestTitleModel testTitle) {
    }

    default void onTestSubjectiveSelected(TestSubjectiveModel subjective) {
    }

    /**
     * Defaults to false, so a title counts as unlocked unless an implementer says otherwise.
     */
    default boolean isTestTitleLocked(TestTitleModel testTitle) {
        return false;
    }

    default void onTestTitleChanged(TestTitleModel testTitle, boolean checked) {
    }

    default void onTestTitleToggled(TestTitleModel testTitle, boolean checked) {
    }

    default void onQuizTestClicked(QuizTestSeriesDataModel quizTestSeries) {
    }

    default void onSubjectiveTestClicked(TestSubjectiveModel subjective) {
    }

    /**
     * Has the same default as isTestTitleLocked: false, meaning not locked, unless overridden.
     */
    default boolean isTestLocked(TestTitleModel testTitle) {
        return false;
    }

    default void onMessageReceived(String message) {
    }

    default void onTestIdReceived(int testId) {
    }

    default void onQuizTestSelected(QuizTestSeriesDataModel quizTestSeries) {
    }

    default void onPaymentCanceled() {
    }

    default void hideLoader() {
    }

    default void showContent() {
    }

    default void onTestTitleClicked(TestTitleModel testTitle, boolean openDirectly) {
    }

    default void fetchAttemptsCount(TestTitleModel testTitle, boolean count) {
    }

    default void markForReload() {
    }

    /**
     * Returns null by default, like getTestPaper, so callers must check for it.
     */
    default TestPaperModel getTestAttempt(TestTitleModel testTitle) {
        return null;
    }

    default void onSubjectiveSelected(TestSubjectiveModel subjective) {
    }

    /**
     * Returns false by default, so an implementer that does not override it reports every title as
     * not attempted.
     */
    default boolean isTestAttempted(TestTitleModel testTitle) {
        return false;
    }

    default void onDataRefreshed() {
    }

    default void onNoTestData() {
    }
}
