/*
 * Shows test series in tabs whose set and order depend on which series exist, on feature switches
 * and on server config. onCreateView builds the titles list. onViewCreated attaches
 * TestSeriesPagerAdapter, links the tabs and the pager, and starts four view model fetches. The
 * adapter maps each title back to a page by comparing it with the same string resources used to
 * build the list. The heading above the tabs comes only from the one-argument constructor.
 */
package app.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.fragment.LiveTestSeriesFragment;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.tabs.TabLayout;

import listeners.TestSeriesCallback;
import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment3 extends BaseFragment implements TestSeriesCallback {

    public ViewPager viewPager;
    public TestSeriesViewModel viewModel;
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null.
     */
    public String heading;
    public TestSeriesFragment3 self;
    /**
     * The tab order, filled in onCreateView. getCount, getPageTitle and getItem all read it, so it
     * must be complete before the adapter is attached in onViewCreated.
     */
    public ArrayList<String> titles;
    public Resources resources;
    public TestSeriesFragment3() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_test_series2, container, false);
        this.viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        self = this;
        titles = new ArrayList<>();
        resources = getActivity().getResources();
        // Examples: live and my series both present, with my series enabled, give live, my, all.
        // Live only gives live, all. Neither gives all alone.
        if(viewModel.isLiveTestSeriesPresent() && viewModel.isMyTestSeriesPresent()) {
            titles.add(resources.getString(R.string.live_test_series));
            if(ViewFinder.isMyTestSeriesEnabled()) {
                titles.add(resources.getString(R.string.my_test_series));
            }
            titles.add(resources.getString(R.string.all_test_series));
        }
        else if(viewModel.isLiveTestSeriesPresent()) {
            titles.add(resources.getString(R.string.live_test_series));
            titles.add(resources.getString(R.string.all_test_series));
        }
        else if(viewModel.isMyTestSeriesPresent()) {
            if(ViewFinder.isMyTestSeriesEnabled()) {
                titles.add(resources.getString(R.string.my_test_series));
            }
            titles.add(resources.getString(R.string.all_test_series));
        }
        else {
            titles.add(resources.getString(R.string.all_test_series));
        }

        // Previous-year papers are added unless a config exists with a value other than 1, so
        // without config the tab shows. The next tab is the reverse: it appears only when a config
        // exists and its value is 1.
        if (ViewFinder.hasConfig() ? Intrinsics.areEqual("1", ViewFinder.getConfig().getTest().getPREVIOUS_YEAR_IN_TEST_SERIES()) : true)
            titles.add(resources.getString(R.string.previous_year_papers));
        if (ViewFinder.hasConfig() ? Intrinsics.areEqual("1", ViewFinder.getConfig().getTest().getTELEGRAM_IN_TEST_SERIES()) : false)
            titles.add(resources.getString(R.string.telegram));
        // Adds a trailing my-series tab when the feature is on but no series exists. The branches
        // above add that tab only when a series exists, so it appears at most once.
        if (!viewModel.isMyTestSeriesPresent() && ViewFinder.isMyTestSeriesEnabled())
            titles.add(resources.getString(R.string.my_test_series));
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabs = view.findViewById(R.id.test_series_tabs);
        viewPager = view.findViewById(R.id.test_series_tabs_viewPager);
        TextView heading = view.findViewById(R.id.test_series_heading);

        // Uses this.heading, the constructor string, and not the local TextView that has the same
        // name.
        heading.setText(this.heading);

        TestSeriesFragment3.TestSeriesPagerAdapter pagerAdapter = new TestSeriesFragment3.TestSeriesPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // With n tabs, n-1 pages stay alive off screen, and the limit never drops below 1.
        int limit = (pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);

        viewPager.setOffscreenPageLimit(limit);

        tabs.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // All four fetches report back to this fragment through TestSeriesCallback.
        viewModel.fetchAllTestSeries(self);
        viewModel.fetchFreeTestSeries(self);
        viewModel.fetchMyTestSeries(self);
        viewModel.fetchLiveTestSeries(self);

        // The tab strip is shown only when there are two or more titles.
        if(this.titles.size() > 1)
            tabs.setVisibility(View.VISIBLE);
        else
            tabs.setVisibility(View.GONE);
    }

    public TestSeriesFragment3(String heading) {
        this.heading = heading;
    }

    /**
     * Saves nothing for this fragment.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel model) {

    }

    @Override
    public void showTestSeries(List<TestSeriesModel> list) {

    }

    @Override
    public void onTestSeriesFetched(TestSeriesModel model) {

    }

    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> list) {

    }

    @Override
    public void onFetchDone() {

    }

    @Override
    public void onError() {

    }

    /**
     * Creates a new page for each position by matching the title text against the string
     * resources. Two resources with equal text would therefore map to whichever branch comes
     * first.
     */
    public final class TestSeriesPagerAdapter extends FragmentPagerAdapter {

        public TestSeriesPagerAdapter(@NonNull FragmentManager manager) {
            // Flag 1 is the resume-only-current-fragment behavior, so only the visible page is
            // resumed.
            super(manager, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            String tab = titles.get(position);
            if(tab.equals(resources.getString(R.string.live_test_series))) {
                return new LiveTestSeriesFragment();
            }
            else if(tab.equals(resources.getString(R.string.my_test_series))) {
                // The my-series page is given this fragment as its constructor argument.
                return new MainPagerFragment(self);
            }
            else if(tab.equals(resources.getString(R.string.all_test_series))) {
                return new TestSeriesFragment();
            }
            else if(tab.equals(resources.getString(R.string.previous_year_papers)))
                return new FreeTestSeriesFragment();
            else if(tab.equals(resources.getString(R.string.telegram)))
                return new TelegramTabFragment();
            // Any title that matches none of the branches above falls back to the all-series page.
            return new TestSeriesFragment();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @org.jetbrains.annotations.Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
