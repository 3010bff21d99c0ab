/*
 * Shows one test series' subjective tests as a list. When the view is created, it reads the
 * selected quiz test series from the view model, builds the adapter around that series and its
 * paid flag, and fills the adapter with at most the first 15 of the subjective tests the view
 * model already holds. The full list stays in recyclerList so that the scroll listener on the
 * nested scroll view can page further. A click on a test records it as selected in the view model
 * and then starts TestSubjectiveActivity.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TestSubjectiveAdapter;
import app.ui.binding.PagedListBinding;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import listeners.TelegramItemListener;

/**
 * "Test Subjective" tab of QuizTestTitleActivity: the subjective tests of the selected quiz test
 * series, as the screen's fetch left them in the view model, 15 at first (ScrollEndListener pages
 * on); a refresh fetches them again.
 */
public class LoadMoreListFragment extends BaseFragment implements TelegramItemListener {

    /** Read by the dispatchers before they handle this fragment's refresh and clicks. */
    public static int INIT_FLAG;
    public static int UNUSED_CODE;

    /**
     * Scoped to this fragment, so it is created with the fragment and cleared with it rather than
     * with the host activity.
     */
    public TestSeriesViewModel testSeriesViewModel;

    public PagedListBinding binding;

    /**
     * Holds only the rows added so far, which starts as the first page of recyclerList.
     */
    public TestSubjectiveAdapter recyclerAdapter;

    /** All the subjective tests; the adapter shows them page by page. */
    public List<TestSubjectiveModel> recyclerList;

    /** The test series whose titles are shown. */
    public QuizTestSeriesDataModel testSeriesModel;

    /** The test title to show first, if any. */
    public String testTitleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagedListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be obtained before anything below, since the selected series and all three lists
        // are read from it.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testSeriesModel = testSeriesViewModel.getSelectedQuizTestSeries();
        testTitleId = getArguments() != null ? getArguments().getString("subjectId") : null;
        // The selected series is wrapped as a TestSeriesModel for the adapter, and getIsPaid is
        // called on it, so testSeriesModel must not be null at this point.
        recyclerAdapter = new TestSubjectiveAdapter(getContext(), this, new TestSeriesModel(testSeriesModel), testSeriesModel.getIsPaid());
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(recyclerAdapter);
        // Paging is triggered by scroll changes of binding.nestedScroll, not of the RecyclerView
        // itself, through ScrollEndListener with this fragment and kind 2.
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ScrollEndListener(this, 2));
        // The first fill uses the lists the view model already holds; nothing is fetched here.
        showTestTitles(testSeriesViewModel.getTestTitles(), testSeriesViewModel.getTestPDF(), testSeriesViewModel.getTestSubjective());
    }

    /** Receives the test titles, PDFs and subjective tests; this tab shows the subjective ones. */
    @Override
    public void showTestTitles(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjective) {
        // Keeps the whole list so later pages can be taken from it, while the adapter receives
        // only the first page.
        recyclerList = subjective;
        // Clearing first makes a repeated call replace the shown rows instead of appending to
        // them. For example, 40 tests add subList(0, 15), which is items 0 to 14, and 9 tests are
        // all added; subList is a view of the same list, not a copy.
        recyclerAdapter.items.clear();
        recyclerAdapter.addItems(subjective.size() > 15 ? subjective.subList(0, 15) : subjective);
    }

    /** Attempt on a test the user may take: it is stored as the selected test and its page opens. */
    @Override
    public void openSubjectiveTest(TestSubjectiveModel subjective) {
        // The test is stored as selected on the view model before the test page is launched.
        testSeriesViewModel.setSelectedTestSubjective(subjective);
        startActivity(new Intent(getContext(), TestSubjectiveActivity.class));
    }
}
