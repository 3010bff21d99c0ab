/*
 * Shows the catalogue of test series in a pull-to-refresh list and handles the actions raised from
 * its rows: a detail dialog with payment and discount, sharing, and selection. onCreateView binds
 * six required children or throws, naming the first missing one. onViewCreated either reuses the
 * series the TestSeriesViewModel already holds, fetching only when it has none, or, when AppHelper
 * reports a selected stack, shows loading and always fetches. showTestSeries keeps only series
 * with at least one test title or PDF. Sharing needs the storage write permission; without it the
 * request is kept in the pending fields and replayed in onRequestPermissionsResult.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSeriesAdapter2;
import app.adapter.TestSeriesAdapter2.TestSeriesAdapterListener;
import app.adapter.TestSeriesAdapter2.TestSeriesViewHolder;
import listeners.CouponCallback;
import app.callbacks.CourseActionListener;
import listeners.PaymentListener2;
import listeners.TestSeriesCallback;
import androidx.core.content.PermissionChecker;
import app.dialog.TestSeriesDetailDialog;
import app.dispatch.TaskDispatcher;
import app.helpers.AppHelper;
import app.ui.binding.PaymentsDialogBinding;
import app.ui.binding.ScreenBinding;
import androidx.viewbinding.ViewBindings;

public class TestSeriesFragment extends BaseFragment implements TestSeriesCallback,
        CourseActionListener,
        TestSeriesAdapterListener,
        CouponCallback {

    // Binding
    public ScreenBinding testSeriesBinding;

    /**
     * Created anew in showTestSeriesDetails and kept here, so that onDiscountApplied updates the
     * dialog that was shown most recently.
     */
    public PaymentsDialogBinding dialogBinding;

    // ViewModels
    public TestSeriesViewModel testSeriesViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;

    // Pending permission state
    public String pendingDownloadUrl;
    /**
     * These three hold the arguments of a share-link request that is waiting for permission.
     * onRequestPermissionsResult uses them only when pendingDownloadUrl is null and all three are
     * set.
     */
    public String pendingLinkTitle;
    public String pendingLinkSubtitle;
    public String pendingLinkUrl;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_test_series, null, false);
        // Id of the required child that was not found, for the error message
        int missingId = R.id.browse_test_series;
        TextView browseTestSeries = (TextView) ViewBindings.findChildViewById(view, R.id.browse_test_series);
        // Each child is looked up in order, with missingId moved to that child's id just before
        // its lookup, so the exception names the first absent one. For example, if the first four
        // are present and test_series_list is absent, missingId is test_series_list when the
        // nesting falls through.
        if (browseTestSeries != null) {
            missingId = R.id.no_network_layout;
            LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
            if (noNetworkLayout != null) {
                missingId = R.id.no_test_series_layout;
                LinearLayout noTestSeriesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_test_series_layout);
                if (noTestSeriesLayout != null) {
                    missingId = R.id.no_test_series_message;
                    TextView noTestSeriesMessage = (TextView) ViewBindings.findChildViewById(view, R.id.no_test_series_message);
                    if (noTestSeriesMessage != null) {
                        missingId = R.id.test_series_list;
                        RecyclerView testSeriesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.test_series_list);
                        if (testSeriesList != null) {
                            missingId = R.id.test_series_swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                    R.id.test_series_swipe_refresh);
                            if (swipeRefresh != null) {
                                testSeriesBinding = new ScreenBinding((LinearLayout) view, browseTestSeries,
                                        noNetworkLayout, noTestSeriesLayout, noTestSeriesMessage, testSeriesList,
                                        swipeRefresh);
                                return testSeriesBinding.getContainer();
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, so the message identifies the
        // exact missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from whatever the view model holds each time the fragment resumes, so returning
        // to the screen rebuilds the list without a new fetch. onViewCreated runs before the first
        // onResume, so testSeriesViewModel is set by then.
        showTestSeries(testSeriesViewModel.getAllTestSeries());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize ViewModel
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // Without a selected stack, the cached series are reused and a fetch starts only when the
        // cache is empty. With one, the loading indicator is shown and a fetch always runs.
        if (!AppHelper.hasSelectedStack()) {
            if (testSeriesViewModel.getAllTestSeries().isEmpty()) {
                testSeriesViewModel.fetchAllTestSeries(this);
            }
            // Called even right after a fetch has started, so an empty cache first takes the
            // zero-size branch of showTestSeries.
            showTestSeries(testSeriesViewModel.getAllTestSeries());
        } else {
            showLoading();
            testSeriesViewModel.fetchAllTestSeries(this);
        }

        // DynamicLinks ViewModel setup
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);

        ((SwipeRefreshLayout) testSeriesBinding.extraView).setOnRefreshListener(
                new TaskDispatcher(this, 8)
        );
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> _testSeries) {
        // Loading is hidden first on every path, including an empty list.
        hideLoading();
        // A zero-size list stops the spinner, shows one status layout, and hides both the list and
        // the other status layout.
        if (_testSeries.size() == 0) {
            ((SwipeRefreshLayout) testSeriesBinding.extraView).setRefreshing(false);
            ((LinearLayout) testSeriesBinding.bodyView).setVisibility(View.VISIBLE);
            ((RecyclerView) testSeriesBinding.actionView).setVisibility(View.GONE);
            ((LinearLayout) testSeriesBinding.iconView).setVisibility(View.GONE);
        } else {
            ((RecyclerView) testSeriesBinding.actionView).setVisibility(View.VISIBLE);
            ((LinearLayout) testSeriesBinding.iconView).setVisibility(View.GONE);
            ((LinearLayout) testSeriesBinding.bodyView).setVisibility(View.GONE);
            ((SwipeRefreshLayout) testSeriesBinding.extraView).setRefreshing(false);

            // Filter test series with total > 0
            List<TestSeriesModel> filteredList = new ArrayList<>();
            // Both counts arrive as strings. A null count adds nothing, and a non-numeric one
            // throws NumberFormatException. For example, totalTestTitle "3" with totaltestpdf null
            // gives 3, so the series is kept, while "0" and "0" give 0, so it is dropped. If every
            // series is dropped, the list is still shown, only with no rows.
            for (TestSeriesModel model : _testSeries) {
                int total = 0;
                if (model.getTotalTestTitle() != null)
                    total += Integer.parseInt(model.getTotalTestTitle());
                if (model.getTotaltestpdf() != null)
                    total += Integer.parseInt(model.getTotaltestpdf());
                if (total > 0)
                    filteredList.add(model);
            }

            // The host activity has to implement PaymentListener2, or this cast throws
            // ClassCastException. The fragment itself fills three of the adapter's listener slots.
            PaymentListener2 activity = (PaymentListener2) getActivity();
            RecyclerView.Adapter<TestSeriesViewHolder> adapter =
                    new TestSeriesAdapter2(this, activity, this, this, filteredList);

            getContext();
            ((RecyclerView) testSeriesBinding.actionView).setLayoutManager(
                    new LinearLayoutManager(getContext(), 1, false)
            );
            ((RecyclerView) testSeriesBinding.actionView).setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTestSeriesDetails(TestSeriesModel testSeries) {
        // A new binding is inflated for each call and stored in dialogBinding so that a later
        // discount result reaches this dialog. parentActivity, paymentViewModel and
        // sharedPreferences are not declared in this class and are passed straight through.
        dialogBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        new TestSeriesDetailDialog(parentActivity).show(
                dialogBinding, testSeries, paymentViewModel, this,
                getActivity(), sharedPreferences, this
        );
    }

    /** A row's buy button: the detail dialog above. */
    @Override
    public void showTestSeriesDetail(TestSeriesModel testSeries) {
        showTestSeriesDetails(testSeries);
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeries) {
        // Solution hiding is reset before the selection is stored in the view model.
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(testSeries);
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        hideLoading();
        // Applies the discount to the binding of the detail dialog shown most recently.
        applyDiscount(dialogBinding, discount);
    }

    @Override
    public void generateShareLink(String imageUri, String imageText, String course_id) {
        // A result of 0 is PermissionChecker.PERMISSION_GRANTED, so the link is generated at once;
        // any other result goes to the permission request.
        if (PermissionChecker.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            dynamicLinksViewModel.generateDynamicLink(imageUri, imageText, course_id, null);
        } else {
            // Clearing pendingDownloadUrl makes onRequestPermissionsResult take the share-link
            // branch rather than replay a download left over from an earlier request.
            pendingDownloadUrl = null;
            pendingLinkTitle = imageUri;
            pendingLinkSubtitle = imageText;
            pendingLinkUrl = course_id;
            // Request code 9 is the one onRequestPermissionsResult checks. startDownload uses the
            // same code, so the pending fields are what tell the two requests apart.
            requestPermissions(
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    9
            );
        }
    }

    @Override
    public void onLoadingDone() {
        hideLoading();
    }

    @Override
    public void onMyTestSeriesDisabled() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void refreshData() {
        showLoading();
    }

    @Override
    public void onError() {
        hideLoading();
        ((SwipeRefreshLayout) testSeriesBinding.extraView).setRefreshing(false);
        ((RecyclerView) testSeriesBinding.actionView).setVisibility(View.GONE);
        ((LinearLayout) testSeriesBinding.bodyView).setVisibility(View.GONE);
        ((LinearLayout) testSeriesBinding.iconView).setVisibility(View.VISIBLE);
    }

    @Override
    public void startDownload(String url) {
        if (PermissionChecker.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            // The message is the course_get text, the url in double quotes, the course_get_from
            // text formatted with a fixed name, a newline, and then download_the. It is shared as
            // text, and nothing is downloaded here.
            String msg = getActivity().getResources().getString(R.string.course_get) + " \""
                    + url + "\" "
                    + getActivity().getResources().getString(R.string.course_get_from, "Example Academy") + "\n"
                    + getActivity().getResources().getString(R.string.download_the);
            AppHelper.shareText(getContext(), msg);
        } else {
            // Only the url is stored, and the link fields keep whatever an earlier
            // generateShareLink left. A non-null url is checked first when the result arrives, so
            // the download wins.
            pendingDownloadUrl = url;
            requestPermissions(
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    9
            );
        }
    }

    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesList) {
    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries) {
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // Other request codes skip all of this and reach only the superclass call at the end.
        if (requestCode == 9) {
            // Granted means a non-empty result whose first entry is 0 (PERMISSION_GRANTED). An
            // empty array, as returned for a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // Permission granted — call the pending action
                if (pendingDownloadUrl != null) {
                    String msg = getActivity().getResources().getString(R.string.course_get) + " \""
                            + pendingDownloadUrl + "\" "
                            + getActivity().getResources().getString(R.string.course_get_from, "Example Academy") + "\n"
                            + getActivity().getResources().getString(R.string.download_the);
                    AppHelper.shareText(getContext(), msg);
                } else if (pendingLinkTitle != null && pendingLinkSubtitle != null && pendingLinkUrl != null) {
                    dynamicLinksViewModel.generateDynamicLink(
                            pendingLinkTitle, pendingLinkSubtitle, pendingLinkUrl, null
                    );
                } else {
                    // Fallback: show download string
                    String msg = getActivity().getResources().getString(R.string.course_get) + " \""
                            + pendingDownloadUrl + "\" "
                            + getActivity().getResources().getString(R.string.course_get_from, "Example Academy") + "\n"
                            + getActivity().getResources().getString(R.string.download_the);
                    AppHelper.shareText(getContext(), msg);
                }
            } else {
                // A denial only shows a toast. The pending fields stay set until the next request
                // overwrites them.
                Toast.makeText(
                        getContext(),
                        getActivity().getResources().getString(R.string.storage_premisison_req),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
