/*
 * Shows the PDFs of a quiz test series in a list. onViewCreated takes the selected series and the
 * cached titles, PDFs and subjective tests from the fragment's TestSeriesViewModel. It passes them
 * straight to showTestTitles, which is also this fragment's TelegramItemListener callback. Only
 * the PDF list reaches the adapter; titles and subjective tests are not shown here.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TestPdfAdapter;
import app.ui.binding.PagedListBinding;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import listeners.TelegramItemListener;

/**
 * "Test PDF" tab of QuizTestTitleActivity: the PDFs of the selected quiz test series, as the
 * screen's fetch left them in the view model; a refresh fetches them again.
 */
public class LoadMoreFragment extends BaseFragment implements TelegramItemListener {

    /** Read by the dispatchers before they handle this fragment's refresh and clicks. */
    public static int INIT_FLAG;
    public static int UNUSED_CODE;

    public TestSeriesViewModel testSeriesViewModel;

    /** The test series whose titles are shown. */
    public QuizTestSeriesDataModel testSeriesModel;

    /** The test title to show first, if any. */
    public String testTitleId;

    public PagedListBinding binding;

    public TestPdfAdapter recyclerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagedListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testSeriesModel = testSeriesViewModel.getSelectedQuizTestSeries();
        // The id comes from the "subjectId" argument and is null without arguments.
        testTitleId = getArguments() != null ? getArguments().getString("subjectId") : null;
        // The adapter gets this fragment as its listener, the series converted to a
        // TestSeriesModel, and the series' paid flag.
        recyclerAdapter = new TestPdfAdapter(getContext(), this, new TestSeriesModel(testSeriesModel), testSeriesModel.getIsPaid());
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(recyclerAdapter);
        showTestTitles(testSeriesViewModel.getTestTitles(), testSeriesViewModel.getTestPDF(), testSeriesViewModel.getTestSubjective());
    }

    /** Receives the test titles, PDFs and subjective tests; this tab shows the PDFs. */
    @Override
    public void showTestTitles(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjective) {
        // The old rows are cleared first, so each delivery leaves exactly the PDFs passed in
        // instead of adding to earlier ones.
        recyclerAdapter.items.clear();
        recyclerAdapter.appendItems(pdfs);
    }
}
