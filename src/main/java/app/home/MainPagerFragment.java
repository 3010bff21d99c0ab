/*
 * Lists the user's own test series in a RecyclerView that is the page's whole view. On view
 * creation, it shows the list the view model already holds, then asks the view model to fetch the
 * series again, with this fragment as the callback that receives them. Each list received rebuilds
 * the adapter. Choosing a row clears the hide-solution flag and stores the series as selected.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestSeriesAdapter2;
import app.ui.binding.TabPagerBinding;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import listeners.PaymentListener2;
import listeners.TestSeriesCallback;

/**
 * "My test series", a page of TestSeriesFragment3: the user's bought series, from the view model's
 * cache and then fetched again; a row opens the series' titles.
 */
public class MainPagerFragment extends BaseFragment implements TestSeriesCallback, TestSeriesAdapter2.TestSeriesAdapterListener {

    public TabPagerBinding binding;

    /**
     * Scoped to this fragment, so its cached list and selection belong to this page.
     */
    public TestSeriesViewModel viewModel;

    /** Receives the user's test series. */
    public final TestSeriesCallback listener;

    public RecyclerView list;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment; it leaves
     * listener null.
     */
    public MainPagerFragment() {
        this(null);
    }

    public MainPagerFragment(TestSeriesCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is cast to RecyclerView, so fragment_my_test_series must have a
        // RecyclerView at its root or this throws ClassCastException.
        list = (RecyclerView) inflater.inflate(R.layout.fragment_my_test_series, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The cached list is shown first so the page is not blank while the fetch runs.
        showTestSeries(viewModel.getMyTestSeries());
        viewModel.fetchMyTestSeries(this);
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> testSeries) {
        // A new adapter is built for every list, so each call replaces the rows shown. The host
        // activity must implement PaymentListener2, or the cast throws ClassCastException.
        list.setAdapter(new TestSeriesAdapter2(this, (PaymentListener2) getActivity(), this, this, testSeries));
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeries) {
        // Solutions are set as not hidden for every series chosen from this list, before it is
        // stored as the selection.
        viewModel.setHideSolution(false);
        viewModel.setSelectedTestSeries(testSeries);
    }

    /** Both listener interfaces declare it; this page lists no quiz series. */
    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries) {
    }
}
