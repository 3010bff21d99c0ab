/*
 * Keeps the last-loaded titles, PDFs and subjective tests of a series in three lists owned by this
 * fragment. Loading state drives the shared please-wait dialog. Each new result replaces all three
 * lists, and the empty state closes the dialog and clears them.
 */
package app.home;

import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import listeners.TelegramItemListener;

/**
 * Details of a test series; its refresh reloads the titles through {@link #testSeriesViewModel}.
 */
public class TestSeriesDetailFragment extends BaseFragment implements TelegramItemListener {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int INIT_FLAG;

    public TestSeriesViewModel testSeriesViewModel;

    public TestSeriesModel testSeriesModel;

    /** The test title to show first, if any. */
    public String testTitleId;

    /** The series' titles as last loaded. */
    public final List<TestTitleModel> testTitles = new ArrayList<>();

    /**
     * The series' PDFs as last loaded. They are replaced together with testTitles.
     */
    public final List<TestPdfModel> testPdfs = new ArrayList<>();

    public final List<TestSubjectiveModel> testSubjectives = new ArrayList<>();

    /**
     * true shows the please-wait dialog and false closes it, so each loading start needs a
     * matching false.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showPleaseWaitDialog();
        } else {
            dismissPleaseWaitDialog();
        }
    }

    /** The loaded titles replace the ones held before. */
    @Override
    public void showTestTitles(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
        // All three lists are cleared before any are filled, so a null argument leaves its list
        // empty rather than keeping old rows. For example, titles given with null PDFs leaves
        // testPdfs empty.
        testTitles.clear();
        testPdfs.clear();
        testSubjectives.clear();
        if (titles != null) {
            testTitles.addAll(titles);
        }
        if (pdfs != null) {
            testPdfs.addAll(pdfs);
        }
        if (subjectives != null) {
            testSubjectives.addAll(subjectives);
        }
    }

    /** The series has no titles. */
    @Override
    public void showEmptyState() {
        // This closes the please-wait dialog as well as emptying the lists, so an empty result
        // needs no separate setLoading(false).
        dismissPleaseWaitDialog();
        testTitles.clear();
        testPdfs.clear();
        testSubjectives.clear();
    }
}
