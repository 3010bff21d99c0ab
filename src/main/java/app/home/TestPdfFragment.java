/*
 * Shows one list of PDFs with no refresh. After the view exists, it gets the test-series view
 * model, builds the adapter from the selected series and the purchase flag, and appends the PDFs
 * the view model already holds.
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

import com.tornevo.core.viewmodel.TestSeriesViewModel;

import listeners.TelegramItemListener;

/**
 * Tab of NewTestTitleActivity: the PDFs of the selected test series, as the view model kept them
 * when the series' titles were fetched.
 */
public class TestPdfFragment extends BaseFragment implements TelegramItemListener {

    /** "1" when the test series is bought (the isPurchased argument). */
    public String isPurchased;

    /** The subject shown. */
    public String subjectId;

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
        // The view model is scoped to this fragment, so it is a separate instance from any the
        // activity holds.
        TestSeriesViewModel testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // isPurchased is passed on as the field stands. It stays null if nothing set it before the
        // view was created.
        recyclerAdapter = new TestPdfAdapter(getContext(), this, testSeriesViewModel.getSelectedTestSeries(), isPurchased);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(recyclerAdapter);
        // The PDFs are appended once, and nothing in this class loads them again.
        recyclerAdapter.appendItems(testSeriesViewModel.getTestPDF());
    }
}
