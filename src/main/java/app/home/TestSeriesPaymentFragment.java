/*
 * Lists the tests of the selected quiz test series and opens one when tapped. Once the view
 * exists, it gets fragment-scoped test-series and payment view models and reads the selected quiz
 * series. It wraps that series as a TestSeriesModel for the adapter, along with the series' paid
 * flag, and shows whatever titles the view model already holds. Taps come back through
 * onTestTitleClicked, which records the test and its mode in the view model before choosing the
 * screen to open. Payment data that reaches this fragment is handed to the hosting activity.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TestTitleAdapter;
import app.ui.binding.PagedListBinding;
import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.activity.QuizTestTitleActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import d3.BharatXListener;

/**
 * "Test Title" tab of QuizTestTitleActivity: the tests of the selected quiz test series, as the
 * screen's fetch left them in the view model (a refresh fetches them again); a tapped test opens
 * as TestTitleFragment opens one.
 */
public class TestSeriesPaymentFragment extends BaseFragment implements listeners.TelegramItemListener, BharatXListener,
        TestTitleAdapter.TestTitleAdapterListener {

    /** Read by ActionClickListener2 before it handles a click. */
    public static int DEFAULT_VALUE;

    public TestSeriesViewModel testSeriesViewModel;

    public QuizTestSeriesDataModel testSeriesModel;

    /** The parent series, if any. */
    public String parentId;

    public Dialog paymentDialog;

    public PaymentsDialogBinding paymentBinding;

    public BharatXViewModel bharatXViewModel;

    public PagedListBinding binding;

    public TestTitleAdapter recyclerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagedListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment, not shared with the activity.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        testSeriesModel = testSeriesViewModel.getSelectedQuizTestSeries();
        // The "subjectId" argument fills parentId. With no arguments, parentId is null.
        parentId = getArguments() != null ? getArguments().getString("subjectId") : null;
        recyclerAdapter = new TestTitleAdapter(getContext(), this, new TestSeriesModel(testSeriesModel), this, testSeriesModel.getIsPaid());
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(recyclerAdapter);
        // The PDF and subjective lists are passed along but go no further than showTestTitles.
        showTestTitles(testSeriesViewModel.getTestTitles(), testSeriesViewModel.getTestPDF(), testSeriesViewModel.getTestSubjective());
    }

    /** Receives the test titles, PDFs and subjective tests; this tab shows the titles. */
    @Override
    public void showTestTitles(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjective) {
        // Only the titles reach the adapter. Calling this before onViewCreated has built
        // recyclerAdapter throws a NullPointerException.
        recyclerAdapter.showItems(titles);
    }

    /** The test is stored as selected and opens for a first attempt (its sections first if it has a selector). */
    @Override
    public void onTestTitleClicked(TestTitleModel testTitle, boolean openDirectly) {
        // The selected test and mode 1 are set in the view model before the intent is built or
        // started.
        testSeriesViewModel.setSelectedTestTitle(testTitle);
        testSeriesViewModel.setTestMode(1);
        // "1".equals tolerates a null selector. For example, "1" opens TestSectionActivity, while
        // "0" or null opens TestActivity.
        Intent intent = new Intent(getContext(), "1".equals(testTitle.getShowSectionSelector()) ? TestSectionActivity.class : TestActivity.class);
        // From the quiz titles screen the test opens as a quiz, as the section screen's Start does.
        if (getActivity() instanceof QuizTestTitleActivity) {
            // For any other host the extra is simply absent, not set to false.
            intent.putExtra("isQuizTestSeries", true);
        }
        startActivity(intent);
    }

    /** The BharatX (EMI) payment was created: its transaction is kept and its page opened. */
    @Override
    public void onPaymentDataReceived(BharatXDataModel data) {
        ((app.listeners.BaseActivity) requireActivity()).openBharatXPayment(data);
    }

    /** Nothing here asks for a BharatX status. */
    @Override
    public void onStatusReceived(String status) {
    }
}
