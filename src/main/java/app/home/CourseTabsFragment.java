/*
 * Shows a purchased course as a row of tabs over a swipeable pager, with one child fragment per
 * tab. onViewCreated reads the course id, test id and purchase flag from the arguments, builds the
 * tab ordering for the selected course, and asks LiveUpcomingViewModel for live and upcoming
 * classes, with this fragment as the callback. That callback, populateTabs, turns the ordering
 * into the tabs title list and only then attaches the adapter, which maps each title back to a
 * fragment. setRefreshing forwards to showNoInternet, which swaps the tabs and pager for the
 * offline layout.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ClickHandler;
import app.helpers.AppHelper;
import listeners.LiveUpcomingView;
import app.ui.binding.ElementOptionsBinding;
import app.util.ViewFinder;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Objects;
import androidx.fragment.app.FragmentPagerAdapter;

public class CourseTabsFragment extends BaseFragment implements LiveUpcomingView {
    public ElementOptionsBinding binding;
    public LiveUpcomingViewModel liveViewModel;

    /**
     * Copied from the fragment arguments in onViewCreated and passed unchanged to every tab
     * fragment under the same keys.
     */
    public String courseId, testId, purchased;
    /**
     * Tab titles in display order. Both the pager count and the title-to-fragment mapping in
     * getItem read this list, so it must be complete before the adapter is set.
     */
    public ArrayList tabs;
    public CourseModel course;
    public FragmentActivity activity;

    public CourseTabsPagerAdapter pagerAdapter;
    /**
     * Built before the live request is sent, so that populateTabs can set its recorded-first flag
     * when the reply arrives.
     */
    public PurchasedTabOrderingClass tabOrdering;

    public CourseTabsFragment() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.complete_purchased_course_fragment_layout, null, false);
        // missingId tracks the view currently being looked up, so the exception below names the
        // first view the layout lacks.
        int missingId = R.id.fragment_tabs;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.fragment_tabs);
        if (tabLayout != null) {
            missingId = R.id.fragment_viewpager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.fragment_viewpager);
            if (viewPager != null) {
                missingId = R.id.no_internet_layout;
                RelativeLayout noInternetLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.no_internet_layout);
                if (noInternetLayout != null) {
                    missingId = R.id.no_live_course_image;
                    ImageView noLiveCourseImage = (ImageView) ViewFinder.findChildViewById(view, R.id.no_live_course_image);
                    if (noLiveCourseImage != null) {
                        missingId = R.id.requestFormFAB;
                        FloatingActionButton requestFormButton = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.requestFormFAB);
                        if (requestFormButton != null) {
                            binding = new ElementOptionsBinding((RelativeLayout) view, tabLayout, viewPager, noInternetLayout, noLiveCourseImage, requestFormButton);
                            return binding.asRelativeLayout();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity =  getActivity();
        // sharedPreferences is declared outside this class and is assigned here from the host
        // activity.
        sharedPreferences = AppHelper.getAppPreferences(activity);

        tabs = new ArrayList();
        // getArguments() must be non-null here; any of the three keys may be absent, which leaves
        // that field null.
        courseId = getArguments().getString("courseid");
        testId = getArguments().getString("testid");
        purchased = getArguments().getString("isPurchased");

        // Both view models are scoped to this fragment, not the activity, so they live only as
        // long as this fragment. The pager and tab layout are linked in both directions just
        // below, and setupWithViewPager follows later in populateTabs.
        CourseViewModel model = new ViewModelProvider(CourseTabsFragment.this).get(CourseViewModel.class);
        liveViewModel = new ViewModelProvider(CourseTabsFragment.this).get(LiveUpcomingViewModel.class);
        // Created now but attached only in populateTabs, after the titles exist.
        pagerAdapter = new CourseTabsPagerAdapter(getChildFragmentManager());

        ((ViewPager) binding.textMaths).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.text));
        ((TabLayout) binding.text).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.textMaths));

        course = model.getSelectedCourseModel();

        showLoading();

        Timber.d("OrderingTabsFromBuild");
        tabOrdering = AppHelper.buildPurchasedTabOrdering(testId, purchased, course);
        // Only an attached fragment sends the request. Otherwise loading is hidden at once and no
        // tabs are built.
        if(isAdded()) {
            liveViewModel.getLiveUpcomingClass(courseId, CourseTabsFragment.this);
        } else {
            hideLoading();
        }

        // The request-form view is shown only when config is loaded and its flag is exactly the
        // string "1"; missing config or any other value hides it.
        if(ViewFinder.isConfigAvailable()) {
            if(Objects.equals("1", ViewFinder.getConfig().getCourse().getSHOW_REQUEST_FORM_IN_MY_COURSES())) {
                binding.number.setVisibility(View.VISIBLE);
            } else {
                binding.number.setVisibility(View.GONE);
            }
        } else {
            binding.number.setVisibility(View.GONE);
        }
        binding.number.setOnClickListener(new ClickHandler(CourseTabsFragment.this, 16));

    }

    /**
     * Called with the live and upcoming reply. Recorded goes first when both lists are empty, and
     * otherwise follows Live and Test. Example: with only the live, test and telegram flags
     * enabled and both lists empty, the titles are Recorded, Live, Test, Telegram. With classes
     * present they are Live, Test, Recorded, Telegram.
     */
    @Override
    public final void populateTabs(UpcomingLiveModel liveUpcomingData) {
        Timber.d("isLiveAndUpcomingDataEmpty: %s", isLiveAndUpcomingEmpty(liveUpcomingData));
        tabOrdering.setRecordedAsFirst(isLiveAndUpcomingEmpty(liveUpcomingData));

        Timber.d("Populating Fragments - %s", tabOrdering.toString());

        if(tabOrdering.getDemoAsFirst())
            tabs.add("Demo");
        // The recorded title is added either here or after Test below, depending on the same flag,
        // so it appears once.
        if(tabOrdering.getRecordedAsFirst())
            tabs.add(ViewFinder.getRecordedTitle());
        if(tabOrdering.getLiveAndUpcoming())
            tabs.add(ViewFinder.getLiveTitle());
        if(tabOrdering.getTest())
            tabs.add(ViewFinder.getTestTitle());
        if(!tabOrdering.getRecordedAsFirst())
            tabs.add(ViewFinder.getRecordedTitle());
        // All and Timetable are fixed English titles that getItem matches literally.
        if(tabOrdering.getRecordedUpcoming())
            tabs.add("All");
        if(tabOrdering.getOnlyUpcoming())
            tabs.add("Timetable");
        if(tabOrdering.getTelegram())
            tabs.add(activity.getResources().getString(R.string.course_telegram_title));
        if(tabOrdering.getAllDoubts())
            tabs.add(AppHelper.getStringRes(R.string.all_doubts_tab_title));
        if(tabOrdering.getMyDoubts())
            tabs.add(AppHelper.getStringRes(R.string.my_doubts));
        if(tabOrdering.getFeed())
            tabs.add(activity.getResources().getString(R.string.feed_tab_title));
        if(tabOrdering.getLiveDoubts())
            tabs.add(activity.getResources().getString(R.string.live_doubts));
        if(tabOrdering.getVideoDoubts())
            tabs.add(activity.getResources().getString(R.string.video_doubts));
        if(tabOrdering.getQuiz())
            tabs.add(activity.getResources().getString(R.string.quiz));

        // Loading is hidden and the adapter attached only now, so getCount sees the full title
        // list.
        hideLoading();
        Timber.d("Setting Adapter");
        ((ViewPager) binding.textMaths).setAdapter(pagerAdapter);

        // More than three tabs switch to scrollable mode with a measured minimum width. Three or
        // fewer share the width in fixed mode.
        if(pagerAdapter.getCount() > 3) {
            ((TabLayout) binding.text).setMinimumWidth(AppHelper.measureTabsWidth((TabLayout) binding.text));
            ((TabLayout) binding.text).setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ((TabLayout) binding.text).setTabMode(TabLayout.MODE_FIXED);
        }
        ((TabLayout) binding.text).setTabGravity(TabLayout.GRAVITY_FILL);

        // Keeps every other page alive. For example, 5 tabs give a limit of 4, while one or zero
        // tabs fall back to 1.
        int offscreenPageLimit = 1;
        if(pagerAdapter.getCount() > 1) offscreenPageLimit = pagerAdapter.getCount() - 1;
        ((ViewPager) binding.textMaths).setOffscreenPageLimit(offscreenPageLimit);
        ((TabLayout) binding.text).setupWithViewPager((ViewPager) binding.textMaths);
    }

    /** LiveUpcomingViewModel reports a failed or offline request as true, a served one as false. */
    @Override
    public final void setRefreshing(boolean failed) {
        showNoInternet(failed);
    }

    @Override
    public final void showNoInternet(boolean status) {
        // true swaps the tabs, pager and request view for the offline layout. false only hides the
        // loading indicator and restores nothing.
        hideLoading();
        if(status) {
            binding.layout.setVisibility(View.VISIBLE);
            ((TabLayout) binding.text).setVisibility(View.GONE);
            binding.textMaths.setVisibility(View.GONE);
            binding.number.setVisibility(View.GONE);
        }
    }

    /**
     * True only when both the live and the upcoming lists count as empty by AppHelper.isListEmpty;
     * the result decides whether Recorded leads.
     */
    public final boolean isLiveAndUpcomingEmpty(UpcomingLiveModel liveUpcomingData) {
        return AppHelper.isListEmpty(liveUpcomingData.getLive()) && AppHelper.isListEmpty(liveUpcomingData.getUpcoming());
    }

    /**
     * An inner class, so it reads tabs, the ids and activity from the enclosing fragment.
     */
    public final class CourseTabsPagerAdapter extends FragmentPagerAdapter {

        public CourseTabsPagerAdapter(@NonNull FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            // Builds a fresh argument bundle for each page, then compares the title with each
            // known title in turn; the first match wins, and a title matching none falls back to
            // LiveFragment. The two doubt tabs both use CustomDoubtsFragment and differ only in
            // the first flag given to newInstance.
            Fragment fragment;
            Bundle bundle;
            String tabTitle = (String) tabs.get(position);

            bundle = new Bundle();
            bundle.putString("courseid", courseId);
            bundle.putString("testid", testId);
            bundle.putString("isPurchased", purchased);

            if (tabTitle.equals(ViewFinder.getRecordedTitle())) {
                fragment = new RecordedFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals("All")) {
                fragment = new AllContentFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(ViewFinder.getLiveTitle())) {
                fragment = new LiveFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(activity.getResources().getString(R.string.course_telegram_title))) {
                fragment = new TelegramFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals("Demo")) {
                fragment = new DemoFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(ViewFinder.getTestTitle())) {
                fragment = new TestTabFragment();
                fragment.setArguments(bundle);
            } else if(tabTitle.equals(AppHelper.getStringRes(R.string.all_doubts_tab_title))) {
                fragment = new CustomDoubtsFragment().newInstance(false, true);
                fragment.setArguments(bundle);
            } else if(tabTitle.equals(AppHelper.getStringRes(R.string.my_doubts))) {
                fragment = new CustomDoubtsFragment().newInstance(true, true);
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(activity.getResources().getString(R.string.feed_tab_title))) {
                fragment = new FeedFragment();
                fragment.setArguments(bundle);
            } else if(tabTitle.equals("Timetable")) {
                fragment = new TimetableFragment();
                fragment.setArguments(bundle);
            } else if(tabTitle.equals(AppHelper.getStringRes(R.string.live_doubts))) {
                fragment = new LiveDoubtsFragment();
                fragment.setArguments(bundle);
            } else if(tabTitle.equals(AppHelper.getStringRes(R.string.video_doubts))) {
                fragment = new DoubtPostFragment();
                fragment.setArguments(bundle);
            } else if(tabTitle.equals(AppHelper.getStringRes(R.string.quiz))){
                fragment = new CourseQuizFragment();
                fragment.setArguments(bundle);
            } else {
                fragment = new LiveFragment();
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public final int getCount() {
            return tabs.size();
        }

        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            return (String) tabs.get(position);
        }
    }
}
