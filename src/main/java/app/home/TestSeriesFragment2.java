/*
 * Shows a list of selected test series with pull-to-refresh, or an empty panel or a no-network
 * panel instead. It asks TestSeriesViewModel to fetch, passing itself as the TestSeriesCallback,
 * then draws results in showTestSeries or shows the no-network panel in onError. Picking a row
 * stores it in the view model. The buy action opens a payment dialog and keeps that dialog's
 * binding, so the coupon callbacks can apply a discount to it.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter2;
import app.dialog.TestSeriesDetailDialog;
import listeners.CouponCallback;
import listeners.PaymentListener2;
import listeners.TestSeriesCallback;
import app.logging.Logger;
import app.ui.binding.PaymentsDialogBinding;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment2 extends BaseFragment implements TestSeriesCallback,
        TestSeriesAdapter2.TestSeriesAdapterListener, CouponCallback {

    /**
     * Points to this fragment; set in onViewCreated and passed to the view model and the adapter.
     */
    public TestSeriesFragment2 self;

    public TestSeriesViewModel viewModel;

    public LinearLayout noNetworkLayout;
    public LinearLayout noTestSeriesLayout;
    public RecyclerView testSeriesList;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Replaced each time a payment dialog opens, so onDiscountApplied always writes into the
     * latest dialog; it is null until the first dialog opens.
     */
    public PaymentsDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        self = this;

        testSeriesList = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noTestSeriesLayout = view.findViewById(R.id.no_test_series_layout);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);

        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // Draws the list the view model holds now, before the fetch answers; that list must not be
        // null.
        showTestSeries(viewModel.getAllTestSeries());

        viewModel.fetchAllTestSeries(self);

        // A swipe starts a new fetch; the spinner is stopped in showTestSeries or onError.
        swipeRefresh.setOnRefreshListener(() -> viewModel.fetchAllTestSeries(self));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");

        // On resume it only redraws the list already held; no new fetch starts.
        showTestSeries(viewModel.getAllTestSeries());
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> testSeriesModels) {
        Logger.log("setTestSeries");
        // An empty result shows the no-test-series panel and hides both the list and the
        // no-network panel.
        if (testSeriesModels.size() == 0) {
            swipeRefresh.setRefreshing(false);
            noTestSeriesLayout.setVisibility(View.VISIBLE);
            testSeriesList.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
        }
        else {
            testSeriesList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noTestSeriesLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

            // Keeps only series with ID "18", "19" or "20" that contain at least one test. ID "19"
            // with title count "3" and a null pdf count totals 3 and is kept; ID "19" with both
            // counts "0" totals 0 and is dropped; ID "7" is dropped whatever its counts. Counts
            // are parsed as decimal integers, and a non-numeric count throws
            // NumberFormatException. If every series is filtered out, the list shows empty with no
            // panel.
            List<TestSeriesModel> recommendedSeries = new ArrayList<>();
            for (TestSeriesModel testSeriesModel : testSeriesModels) {
                if (testSeriesModel.getId().equals("18") || testSeriesModel.getId().equals("19") || testSeriesModel.getId().equals("20")) {
                    int totalTest = 0;
                    if (testSeriesModel.getTotalTestTitle() != null)
                        totalTest += Integer.parseInt(testSeriesModel.getTotalTestTitle());
                    if (testSeriesModel.getTotaltestpdf() != null)
                        totalTest += Integer.parseInt(testSeriesModel.getTotaltestpdf());
                    if (totalTest > 0)
                        recommendedSeries.add(testSeriesModel);
                }
            }

            // Set adapter for your RecyclerView
            PaymentListener2 paymentListener2 = (PaymentListener2) getActivity();
            TestSeriesFragment2 testSeriesFragment2 = self;
            // The fragment acts as both the adapter listener and the callback. The hosting
            // activity must implement PaymentListener2, or the cast above throws.
            RecyclerView.Adapter<TestSeriesAdapter2.TestSeriesViewHolder> testSeriesAdapter2 = new TestSeriesAdapter2(TestSeriesFragment2.this, paymentListener2, testSeriesFragment2, null, recommendedSeries);
            testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            testSeriesList.setAdapter(testSeriesAdapter2);
            testSeriesAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeries) {
        // Selecting a series also turns hide-solution off.
        viewModel.setSelectedTestSeries(testSeries);
        viewModel.setHideSolution(false);
    }

    /**
     * Quiz picks have no effect in this list.
     */
    @Override
    public void onQuizSelected(QuizTestSeriesDataModel testSeries) { }

    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> testSeriesModels) { }

    /**
     * Closes the progress dialog, then applies the discount to the binding of the most recently
     * opened payment dialog.
     */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
        dismissDialog();
        applyDiscount(binding, discount);
    }

    @Override
    public void onRefresh() {
        refreshPayment();
    }

    @Override
    public void onDiscountError() {
        // A failed coupon only closes the dialog; the payment view is left as it was.
        dismissDialog();
    }

    @Override
    public void onError() {
        // Shows only the no-network panel and hides both the list and the empty panel.
        Logger.log("setLayoutForNoConnection");
        swipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noTestSeriesLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTestSeriesDialog(TestSeriesModel selectedSeries) {
        // Each call builds a new dialog and binding and replaces the binding field. The cast
        // requires the hosting activity to be a TestSeriesActivity.
        TestSeriesDetailDialog fullDetailDialog = new TestSeriesDetailDialog(activityContext);
        binding = PaymentsDialogBinding.inflate(getLayoutInflater());
        fullDetailDialog.showPaymentDialog(binding, selectedSeries, paymentViewModel, TestSeriesFragment2.this, (TestSeriesActivity) getActivity(), sharedPreferences, TestSeriesFragment2.this);
    }

    /** A row's buy button: the payment dialog above. */
    @Override
    public void showTestSeriesDetail(TestSeriesModel testSeries) {
        showTestSeriesDialog(testSeries);
    }

    @Override
    public void showAllTestSeries() {
        // Switches the view model from "my" test series back to all of them.
        viewModel.setMyTestSeries(false);
    }

    /** Both listener interfaces leave a quiz test series pick unhandled; this list shows none. */
    @Override
    public void onQuizTestSeriesSelected(com.tornevo.core.model.QuizTestSeriesDataModel quizTestSeries) {
    }
}
