package app.home;

import app.adapter.QuizListAdapter;
import app.ui.binding.PagedListBinding;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import listeners.TelegramItemListener;

/** Test titles of a quiz test series; loads them through {@link #testSeriesViewModel}. */
public class LoadMoreListFragment extends BaseFragment implements TelegramItemListener {

    /** Read by the dispatchers before they handle this fragment's refresh and clicks. */
    public static int INIT_FLAG;
    public static int UNUSED_CODE;

    public TestSeriesViewModel testSeriesViewModel;

    public PagedListBinding binding;

    public QuizListAdapter recyclerAdapter;

    /** All the quizzes; the adapter shows them page by page. */
    public List<QuizTitleModel> recyclerList;

    /** The test series whose titles are shown. */
    public QuizTestSeriesDataModel testSeriesModel;

    /** The test title to show first, if any. */
    public String testTitleId;

    /** Receives the test titles, PDFs and subjective tests. */
    public void showTestTitles(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjective) {
    }

    /** Opens the given test. */
    public void openTest(TestTitleModel testTitle) {
    }

    /** Sets how the next test is attempted. */
    public void setAttemptMode(int mode) {
    }

    /** Called when the titles could not be loaded. */
    public void onError() {
    }
}
