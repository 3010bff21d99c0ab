/*
 * Shows the Telegram channels for the currently selected test series as a list that opens a
 * channel when tapped. onViewCreated gets both view models scoped to this fragment and asks
 * TestSeriesViewModel for the selected series, passing this fragment. showSelectedSeries forwards
 * the series to onTestSeriesSelected, which asks TelegramViewModel for its channels. The channels
 * arrive in onTelegramListLoaded, or onEmpty when there are none. Most of the test-navigation
 * callbacks from the implemented interfaces do nothing here.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.TelegramAdapter;
import listeners.TelegramItemListener;
import d3.TelegramListView;
import app.dispatch.UiCallback;
import app.helpers.AppHelper;
import app.ui.binding.ListLayoutBinding;
import app.util.ViewFinder;
import kotlin.NotImplementedError;

public final class TelegramTestSeriesFragment
        extends BaseFragment
        implements TelegramListView,
                   TelegramAdapter.TelegramAdapterListener,
                   TelegramItemListener {

    public static final int DEFAULT_ID = 0;

    public ListLayoutBinding binding;
    public TelegramViewModel telegramViewModel;
    public TelegramAdapter telegramAdapter;
    /**
     * Emptied in onDestroyView, so its contents last no longer than the fragment's view.
     */
    public LinkedHashMap cache = new LinkedHashMap();

    /*   Lifecycle   */

    public TelegramTestSeriesFragment() {
        super();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // If any of the four checked views is missing, the chain falls through and id names that
        // view in the exception. Only the no-data layout and the recycler are kept in the binding.
        View view = inflater.inflate(R.layout.fragment_telegram_test_title, null, false);
        int id = R.id.no_data_image;
        if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
            id = R.id.no_data_layout;
            LinearLayout noDataLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (noDataLayout != null) {
                id = R.id.no_data_text;
                if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                    id = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
                    if (recycler != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new ListLayoutBinding(root, noDataLayout, recycler);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        telegramViewModel =
                new ViewModelProvider(this)
                        .get(TelegramViewModel.class);

        TestSeriesViewModel testSeriesViewModel =
                new ViewModelProvider(this)
                        .get(TestSeriesViewModel.class);

        // Starts the load. This fragment receives the selected series through showSelectedSeries,
        // which leads on to the channel fetch.
        testSeriesViewModel.getSelectedTestSeries(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }

    /*  Test tab listener  */

    @Override
    public final void onTestSeriesSelected(TestSeriesModel testSeriesModel) {

        // Fetches channels for the series id with the fixed type argument "3". This fragment is
        // the listener for the result.
        telegramViewModel.fetch(
                this,
                testSeriesModel.getId(),
                "3");
    }

    /** TestSeriesViewModel.getSelectedTestSeries hands the series here: fetch its channels. */
    @Override
    public final void showSelectedSeries(TestSeriesModel testSeriesModel) {
        onTestSeriesSelected(testSeriesModel);
    }

    /*  Telegram list listener  */

    @Override
    public final void onTelegramListLoaded(
            List<? extends TelegramModel> telegramModelList) {

        // Shows the list and hides the binding's listLayout. onEmpty does the reverse, so exactly
        // one of the two is visible after any result.
        binding.listLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // A new adapter and a new layout manager are set on every result, so a reload replaces the
        // whole list. Item events go through UiCallback, built with this fragment and a fixed
        // code.
        telegramAdapter =
                new TelegramAdapter(
                        getContext(),
                        (List) telegramModelList,
                        new UiCallback(this, 29));

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(telegramAdapter);
    }

    @Override
    public final void showLoading(boolean show) {
        // intentionally empty
    }

    @Override
    public final void onEmpty() {

        binding.recyclerView.setVisibility(View.GONE);
        binding.listLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showNoInternet() {
        // intentionally empty
    }

    /*  Telegram adapter listener  */

    @Override
    public final void onTelegramClick(TelegramModel model) {

        // Opens the model's link through AppHelper, using the activity field the fragment
        // inherits.
        AppHelper.openTelegram(
                model.getLink(),
                activity);
    }

    /*  Unsupported test navigation  */

    @Override
    public final void onPageSelected(int position) {
        // intentionally empty
    }

    @Override
    public final void onTestTabSelected(TestTitleModel testTitleModel) {
        // intentionally empty
    }

    @Override
    public final void openTestTitle(TestTitleModel testTitleModel) {
        // intentionally empty
    }

    @Override
    public final void onSubjectiveTabSelected(TestSubjectiveModel model) {
        // intentionally empty
    }

    @Override
    public final void showTestTitles(
            List<TestTitleModel> testTitle,
            List<TestPdfModel> pdfList,
            List<TestSubjectiveModel> pdfTitleModelList) {
        // intentionally empty
    }

    @Override
    public final void onQuizDataLoaded(QuizTestSeriesDataModel model) {
        // intentionally empty
    }

    /*   fragmentlistener   */

    @Override
    public final void onTestTabChecked(TestTitleModel model, boolean isChecked) {
        // intentionally empty
    }

    @Override
    public final boolean yearVisibility(TestTitleModel model) {
        // Always false, so no year is shown for any title.
        return false;
    }

    @Override
    public final TestPaperModel getTestPaper(TestTitleModel model) {
        // Throws Kotlin's NotImplementedError, so any caller that asks this fragment for a test
        // paper gets an error instead of a value.
        throw new NotImplementedError();
    }

    @Override
    public final void onTestTabToggle(TestTitleModel model, boolean value) {
        // intentionally empty
    }
}
