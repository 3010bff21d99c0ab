/*
 * Shows the live test series as a pull-to-refresh vertical list and handles the buy, discount,
 * share and storage-permission steps for its rows. The view model loads the series and reports
 * back through the callback methods here (showLoading, hideLoading, showTestSeries, onError),
 * which switch between the list and the no-network layout. Buying opens a detail dialog whose
 * layout binding is kept in a field, so a later discount result can update that same dialog.
 * Sharing needs the write-storage permission; while it is missing, the request data waits in the
 * pending fields until onRequestPermissionsResult receives code 9.
 */
package com.tornevo.core.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import androidx.core.content.ContextCompat;

import listeners.CouponCallback;
import listeners.TestSeriesCallback;
import listeners.PaymentListener2;
import app.callbacks.CourseActionListener;

import app.dialog.TestSeriesDetailDialog;

import app.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSeriesAdapter2;

import app.ui.binding.PaymentsDialogBinding;

/**
 * The host activity must be a TestSeriesActivity that also implements PaymentListener2, because
 * showTestSeries and openTestSeries cast getActivity to those types.
 */
public class LiveTestSeriesFragment extends BaseFragment implements TestSeriesCallback, CourseActionListener, TestSeriesAdapter2.TestSeriesAdapterListener, CouponCallback {

    /**
     * Set to this in onViewCreated, then passed to the view model fetch and to the adapter.
     */
    public LiveTestSeriesFragment fragment;
    public TestSeriesViewModel viewModel;
    /**
     * Binding of the most recently opened detail dialog; onDiscountApplied writes the discount
     * into it.
     */
    public PaymentsDialogBinding binding;
    /**
     * Arguments held while the storage permission request is open, so onRequestPermissionsResult
     * can read them back.
     */
    public String pendingUrl;
    public String pendingFileName;
    public String pendingExtra;
    /**
     * Set only by startDownload before it asks for the permission.
     */
    public String pendingTitle;

    @BindView(R.id.no_network_layout)
    public LinearLayout noNetworkLayout;

    @BindView(R.id.test_series_list)
    public RecyclerView testSeriesList;

    @BindView(R.id.test_series_swipe_refresh)
    public SwipeRefreshLayout testSeriesSwipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_test_series, container, false);
        // Binding must happen before onViewCreated, which reads all three bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        // The view model is scoped to this fragment, so its cached list outlives a configuration
        // change but is gone once the fragment is removed.
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // With a selected stack, the series are always fetched again behind a progress dialog.
        if (AppHelper.hasSelectedStack()) {
            showProgressDialog();
            viewModel.fetchLiveTestSeries(fragment);
        } else {
            // Without one, the cached list is reused and fetched only when it is empty; the cache
            // is shown at once either way, possibly as an empty list.
            if (viewModel.getLiveTestSeries().isEmpty()) {
                viewModel.fetchLiveTestSeries(fragment);
            }
            showTestSeries(viewModel.getLiveTestSeries());
        }

        // A pull refetches the series; the spinner is stopped by showTestSeries or onError.
        testSeriesSwipeRefresh.setOnRefreshListener(()
                -> viewModel.fetchLiveTestSeries(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from the view model's cache each time the fragment resumes, with a
        // new adapter.
        showTestSeries(viewModel.getLiveTestSeries());
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onError() {
        hideProgressDialog();
        // Both loaders are stopped so neither the dialog nor the pull spinner stays on screen
        // after a failed fetch.
        testSeriesSwipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAllTestSeries() {
        // Only clears the view model's flag; nothing is fetched or redrawn here.
        viewModel.setMyTestSeries(false);
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> list) {
        hideProgressDialog();
        testSeriesList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        testSeriesSwipeRefresh.setRefreshing(false);
        // Only series that contain at least one test or PDF are shown
        List<TestSeriesModel> testSeries = new ArrayList<>();
        for (TestSeriesModel testSeriesModel : list) {
            // Counts arrive as strings: a null count counts as 0, and a non-numeric one makes
            // parseInt throw NumberFormatException. Example: "3" tests and "2" PDFs give 5 and the
            // series is kept; both null give 0 and it is dropped.
            int total = null != testSeriesModel.getTotalTestTitle() ? Integer.parseInt(testSeriesModel.getTotalTestTitle()) : 0;
            if (null != testSeriesModel.getTotaltestpdf()) {
                total += Integer.parseInt(testSeriesModel.getTotaltestpdf());
            }
            if (total > 0) {
                testSeries.add(testSeriesModel);
            }
        }
        timber.log.Timber.d("Size : " + testSeries.size());

        // The fragment fills several listener roles of the adapter, and the host activity is cast
        // to PaymentListener2 for payments.
        TestSeriesAdapter2 testSeriesAdapter = new TestSeriesAdapter2(this, ((PaymentListener2) this.getActivity
                ()), this.fragment, this, testSeries);
        testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        testSeriesList.setAdapter(testSeriesAdapter);
        testSeriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        // Relies on binding from an earlier openTestSeries; before any dialog was opened it is
        // still null.
        hideProgressDialog();
        applyDiscount(binding, discountModel);
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeriesModel) {
        // Records the selected series in the view model and resets the hide-solution flag to
        // false.
        viewModel.setSelectedTestSeries(testSeriesModel);
        viewModel.setHideSolution(false);
    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeriesDataModel) {

    }

    @Override
    public void openTestSeries(TestSeriesModel testSeriesModel) {
        // A fresh binding is made each time, replacing the one that earlier discount results
        // targeted.
        binding = PaymentsDialogBinding.inflate(getLayoutInflater());
        TestSeriesDetailDialog dialog = new TestSeriesDetailDialog(activity);
        // activity, loginManager and sharedPreferences are fields inherited from BaseFragment;
        // this fragment is passed twice to the dialog as its callbacks.
        dialog.show(binding, testSeriesModel, loginManager, this,
                ((TestSeriesActivity) getActivity()), sharedPreferences, this);

    }


    /** A row's buy button: the detail dialog of openTestSeries. */
    @Override
    public void showTestSeriesDetail(TestSeriesModel testSeries) {
        openTestSeries(testSeries);
    }

    @Override
    public void queueDownload(String url, String filename, String extraType) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Always fails with a NullPointerException
            throw null;
        }
        // Without the permission, the download arguments are kept so the permission result can
        // pick them up.
        pendingUrl = url;
        pendingFileName = filename;
        pendingExtra = extraType;

        // Request code 9 is the only code onRequestPermissionsResult acts on.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
    }

    @Override
    public void startDownload(String str) {
        // With the permission already granted, the share text is built and sent at once, without
        // touching pendingTitle.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            StringBuilder sb = new StringBuilder();
            sb.append(getActivity().getResources().getString(R.string.course_get));
            sb.append(" \"");
            sb.append(str);
            sb.append("\" ");
            // The course_get_from resource is formatted with a fixed display name as its single
            // argument.
            sb.append(String.format(getActivity().getResources().getString(R.string.course_get_from), new Object[]{"Acme Learning Hub"}));
            sb.append("\n");
            sb.append(getActivity().getResources().getString(R.string.download_the));
            // The finished text is, for example: the course_get text, the title in quotes, the
            // formatted from-line, a line break, then the download_the text.
            AppHelper.shareAppLogo(this.getActivity(), sb.toString());
            return;
        }
        // The title is kept so the same message can be built once the permission is granted.
        this.pendingTitle = str;
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
    }


    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesDataModelList) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes skip straight to the super call.
        if (requestCode == 9) {
            // grantResults is empty when the request was interrupted, which is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingTitle == null && pendingUrl != null && pendingFileName != null && pendingExtra != null) {
                    // Always fails with a NullPointerException
                    throw null;
                }
                // Same message as in startDownload, but built from the stored pendingTitle.
                StringBuilder sb = new StringBuilder();
                sb.append(getActivity().getResources().getString(R.string.course_get));
                sb.append(" \"");
                sb.append(this.pendingTitle);
                sb.append("\" ");
                sb.append(String.format(getActivity().getResources().getString(R.string.course_get_from), new Object[]{"Acme Learning Hub"}));
                sb.append("\n");
                sb.append(getActivity().getResources().getString(R.string.download_the));
                AppHelper.shareAppLogo(getActivity(), sb.toString());
            } else {
                // Denied or interrupted requests only show a toast; the pending fields are left as
                // they are.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
