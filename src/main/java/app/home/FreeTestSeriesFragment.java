/*
 * Lists free test series in a pull-to-refresh list and handles the share, permission and detail
 * actions its adapter raises. The view model holds the fetched series; onViewCreated either
 * fetches fresh data or reuses the cached list, and showTestSeries rebuilds the adapter from a
 * filtered copy each time it runs, including on every resume. Sharing first checks storage
 * permission; when it is missing, the arguments wait in pending fields and are consumed in
 * onRequestPermissionsResult under request code 9. The detail dialog's binding is kept in a field
 * so a later discount result can update that same dialog.
 */
package app.home;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.adapter.TestSeriesAdapter2;
import app.dispatch.UiCallback;
import app.ui.binding.PaymentsDialogBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;
import listeners.CouponCallback;
import app.callbacks.CourseActionListener;
import listeners.PaymentListener2;
import listeners.TestSeriesCallback;
import app.dialog.TestSeriesDetailDialog;
import app.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class FreeTestSeriesFragment extends BaseFragment implements TestSeriesCallback, CourseActionListener, TestSeriesAdapter2.TestSeriesAdapterListener, CouponCallback {

    public TestSeriesViewModel viewModel;
    /**
     * Points to this fragment; passed to the view model and the adapter where a callback receiver
     * is needed.
     */
    public FreeTestSeriesFragment self;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView testSeriesList;
    public LinearLayout noNetworkLayout;

    /**
     * Hold the arguments of a share waiting for the storage permission; filled by
     * requestDownloadPermission or requestDynamicLinkPermission and read back when the result
     * arrives.
     */
    public String pendingFileName;
    public String pendingTitle, pendingUrl, pendingSubtitle;

    public DynamicLinksViewModel dynamicLinksViewModel;
    /**
     * Binding of the dialog opened last by showTestSeriesDetail; onDiscountApplied draws into it,
     * so it must be set before a discount result comes back.
     */
    public PaymentsDialogBinding dialogBinding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_test_series, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        self = this;

        testSeriesList = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        refreshLayout = view.findViewById(R.id.test_series_swipe_refresh);

        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // With a selected stack, data is always refetched behind the wait dialog; otherwise the
        // cached list is shown at once and fetched only when it is empty.
        if (AppHelper.hasSelectedStack()) {
            showPleaseWaitDialog();
            viewModel.fetchFreeTestSeries(self);
        } else {
            if (viewModel.getFreeTestSeries().isEmpty()) {
                viewModel.fetchFreeTestSeries(self);
            }
            showTestSeries(viewModel.getFreeTestSeries());
        }

        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);

        refreshLayout.setOnRefreshListener(new UiCallback(this, 14));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the list from the view model on every resume, so returning to the screen shows
        // data fetched in the meantime.
        showTestSeries(viewModel.getFreeTestSeries());
    }

    @Override
    public final void showProgress() {
        showPleaseWaitDialog();
    }

    @Override
    public final void hideLoading() {
        dismissPleaseWaitDialog();
    }

    @Override
    public final void onError() {
        dismissPleaseWaitDialog();
        // Stops both the wait dialog and the refresh spinner, then swaps the list for the
        // no-network view.
        refreshLayout.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showTestSeries(List<TestSeriesModel> testSeries) {
        dismissPleaseWaitDialog();

        testSeriesList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);

        ArrayList<TestSeriesModel> models = new ArrayList<>();
        for (TestSeriesModel testSeriesModel : testSeries) {
            // parseInt throws NumberFormatException on a non-numeric count; a negative count such
            // as -1 drops the series, while 0 keeps it.
            if (Integer.parseInt(testSeriesModel.getTotalTestTitle()) >= 0) {
                models.add(testSeriesModel);
            }
        }

        // A new adapter is built on each call; this fragment fills three of its listener roles,
        // and the host activity must implement PaymentListener2 or the cast throws
        // ClassCastException.
        RecyclerView.Adapter<TestSeriesAdapter2.TestSeriesViewHolder> adapter = new TestSeriesAdapter2(this, (PaymentListener2) getActivity(), self, this, models);
        testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        testSeriesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeries) {

    }

    @Override
    public final void hideMyTestSeries() {
        viewModel.setMyTestSeries(false);
    }

    @Override
    public final void showTestSeriesDetail(TestSeriesModel testSeries) {
        // context and paymentViewModel are inherited fields. The host is passed as
        // PreviousYearsPaperActivity when it is one and is otherwise cast to TestSeriesActivity,
        // which throws for any other host.
        TestSeriesDetailDialog detailDialog = new TestSeriesDetailDialog(context);
        dialogBinding = PaymentsDialogBinding.inflate(getLayoutInflater());

        detailDialog.show(
                dialogBinding,
                testSeries,
                paymentViewModel, this, getActivity() instanceof PreviousYearsPaperActivity ? (PreviousYearsPaperActivity) getActivity() : (TestSeriesActivity) getActivity(),
                sharedPreferences, this
                      );
    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModelList) {
        // Assumes showTestSeriesDetail has already set dialogBinding, since the discount is shown
        // in that dialog.
        dismissPleaseWaitDialog();

        showDiscount(dialogBinding, discountModelList);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 9 is the request code used by both permission requests in this class.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A pending file name, or any missing link value, leads to the text share; only
                // with no file name and all three link values set is a dynamic link generated.
                if (pendingFileName != null || pendingTitle == null || pendingUrl == null || pendingSubtitle == null) {
                    StringBuilder message = new StringBuilder();
                    message.append(getActivity().getResources().getString(R.string.course_get));
                    message.append(" \"");
                    message.append(pendingFileName);
                    message.append("\" ");
                    message.append(getActivity().getResources().getString(R.string.course_get_from,
                            new Object[]{"Sample Learning Hub"})).append("\n");
                    message.append(getActivity().getResources().getString(R.string.download_the));
                    AppHelper.shareAppLogo(getActivity(), message.toString());
                } else {
                    dynamicLinksViewModel.generateDynamicLink(pendingTitle, pendingUrl, pendingSubtitle, null);
                }
            } else {
                // Denial, or an empty result array when the request is interrupted, shows the
                // storage-permission toast.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT)
                     .show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void requestDownloadPermission(String fileName) {
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other value means the
        // permission is missing and must be requested first.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            pendingFileName = fileName;
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
        } else {
            StringBuilder message = new StringBuilder();
            message.append(getActivity().getResources().getString(R.string.course_get));
            message.append(" \"");
            message.append(fileName);
            message.append("\" ");
            message.append(getActivity().getResources().getString(R.string.course_get_from,
                    new Object[]{"Sample Learning Hub"})).append("\n");
            message.append(getActivity().getResources().getString(R.string.download_the));
            AppHelper.shareAppLogo(getActivity(), message.toString());
        }
    }

    @Override
    public final void requestDynamicLinkPermission(String testSeriesId, String testSeriesType, String title) {
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // The ID, type and title go into the title, URL and subtitle fields in that order and
            // are passed back in the same order after the permission result.
            pendingTitle = testSeriesId;
            pendingUrl = testSeriesType;
            pendingSubtitle = title;
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
        } else {
            dynamicLinksViewModel.generateDynamicLink(testSeriesId, testSeriesType, title, null);
        }
    }

    @Override
    public final void onTestSeriesSelected(TestSeriesModel testSeries) {
        // Clears the hide-solution flag before storing the picked series in the view model.
        viewModel.setHideSolution(false);
        viewModel.setSelectedTestSeries(testSeries);
    }

    @Override
    public final void onQuizTestSeriesSelected(QuizTestSeriesDataModel testSeries) {

    }
}
