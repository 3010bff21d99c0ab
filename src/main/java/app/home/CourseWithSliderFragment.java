/*
 * Builds a course screen with a promotional slider on top and course tabs below. onCreateView
 * inflates the layout and binds its required children. onViewCreated then sets up the slider,
 * seeds tabList with fixed tabs, renders them from cached exam categories and requests fresh ones,
 * and onCategoriesLoaded does the rendering each time. tabList is created anew in onViewCreated
 * and is only appended to after that, so every render shows the fixed tabs followed by the exam
 * categories seen so far. With one tab, its fragment is loaded straight into a plain container;
 * with more, a TabLayout and ViewPager2 are wired to a CourseTabsPagerAdapter whose pages come
 * from getFragmentForTab.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.CardSliderAdapter;
import app.adapter.ImageSliderAdapter;
import app.helpers.AppHelper;
import listener.CategoryListener2;
import interfaces.CounsellingFeedListener;
import app.logging.Logger;
import app.pager.CourseTabsPagerAdapter;
import app.text.StringUtils;
import app.ui.binding.CourseWithSliderBinding;
import app.ui.binding.QrMatrixReader;
import app.util.ViewFinder;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class CourseWithSliderFragment extends BaseFragment implements CategoryListener2, CounsellingFeedListener {

    /**
     * Set in onCreateView; the slider and tab code reach every view through it, so they must not
     * run before the view exists.
     */
    public CourseWithSliderBinding binding;
    public CourseViewModel courseViewModel;
    /**
     * Ordered tab titles: the fixed tabs from onViewCreated first, then exam categories in arrival
     * order; a category title already present is not added again.
     */
    public ArrayList tabList;
    /**
     * Replaced on every multi-tab render in onCategoriesLoaded; stays null when only the
     * single-tab path has run.
     */
    public CourseTabsPagerAdapter pagerAdapter;
    /**
     * Snapshot of the slider data taken in setupSlider and handed to whichever slider adapter is
     * chosen.
     */
    public List<? extends SliderModel> sliderList;
    public LinkedHashMap fragmentCache = new LinkedHashMap();

    /**
     * Merges a category list into tabList and redraws the tab area; it runs once with cached
     * categories and again when fetched ones arrive. A null list skips the merge but still redraws
     * from the existing tabs. Example: tabList [Trending, All courses] plus categories [For All,
     * Class 10, Class 10] gives [Trending, All courses, Class 10], three titles, so the pager path
     * is taken.
     */
    @Override
    public final void onCategoriesLoaded(List<CourseCategoryItem> categoryList) {
        if (categoryList != null) {
            for (CourseCategoryItem courseCategoryItem : categoryList) {
                // Categories matching For All get no tab of their own.
                if (!StringUtils.matchesText(courseCategoryItem.getExamCategory(), "For All")) {
                    // The contains check stops the second call, or a list that repeats a category,
                    // from adding the same title twice.
                    if (!this.tabList.contains(courseCategoryItem.getExamCategory())) {
                        ArrayList arrayList = this.tabList;
                        String examCategory = courseCategoryItem.getExamCategory();
                        Intrinsics.checkNotNullExpressionValue(examCategory, "item.examCategory");
                        arrayList.add(examCategory);
                    }
                }
            }
        }
        // View work is skipped while the fragment is not attached, since requireContext and
        // getChildFragmentManager need a host; the merged titles are kept either way.
        if (isAdded()) {
            // A lone tab needs no tab strip. For example, with Trending turned off, Doubts absent
            // and no categories, tabList is just [All courses], and that page is shown directly in
            // the container.
            if (this.tabList.size() == 1) {
                ((FrameLayout) binding.fragmentContainer).setVisibility(View.VISIBLE);
                ((TabLayout) binding.courseTabs).setVisibility(View.GONE);
                ((ViewPager2) binding.courseTabsViewPager).setVisibility(View.GONE);
                ViewFinder.loadFragment(requireContext(), ((FrameLayout) binding.fragmentContainer).getId(), getFragmentForTab((String) this.tabList.get(0)), getFragmentForTab((String) this.tabList.get(0)).getTag());
                return;
            }
            ((FrameLayout) binding.fragmentContainer).setVisibility(View.GONE);
            ((TabLayout) binding.courseTabs).setVisibility(View.VISIBLE);
            ((ViewPager2) binding.courseTabsViewPager).setVisibility(View.VISIBLE);
            // Pages are hosted through the child fragment manager and this fragment's lifecycle,
            // so they belong to this fragment rather than to the activity.
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            CourseTabsPagerAdapter adapter = new CourseTabsPagerAdapter(childFragmentManager, lifecycle);
            this.pagerAdapter = adapter;
            ((ViewPager2) binding.courseTabsViewPager).setAdapter(adapter);
            ((TabLayout) binding.courseTabs).removeAllTabs();
            for (String title : (ArrayList<String>) tabList) {
                TabLayout tabLayout = (TabLayout) binding.courseTabs;
                TabLayout.Tab newTab = tabLayout.newTab();
                newTab.setText(title);
                tabLayout.addTab(newTab);
            }
            // All tabs exist; now push tab list + arguments into pager adapter.
            CourseTabsPagerAdapter courseTabsPagerAdapter = this.pagerAdapter;
            // pagerAdapter was assigned just above, so this lateinit-style guard does not fire on
            // this path.
            if (courseTabsPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
            ArrayList arrayList2 = this.tabList;
            Bundle arguments = getArguments();
            courseTabsPagerAdapter.tabTitles = arrayList2;
            courseTabsPagerAdapter.arguments = arguments;

            // Keep the pager in sync with tab selection.
            ((TabLayout) binding.courseTabs).addOnTabSelectedListener(new TabPageSyncListener(this));
            // Keep the tabs in sync with pager swipes.
            ((ViewPager2) binding.courseTabsViewPager).registerOnPageChangeCallback(new ViewPagerPageChangeCallback(this));
        }
    }

    /**
     * Maps a tab title to its page by comparing it with localized strings. Combo, my courses,
     * doubts and trending each get their own fragment, and any other title, including All courses
     * and every exam category, falls through to CourseByClassActivity. Each call returns a new
     * instance, and only the fall-through case receives this fragment's arguments.
     */
    public final Fragment getFragmentForTab(String tabTitle) {
        if (Intrinsics.areEqual(tabTitle, AppHelper.getString(R.string.combo))) {
            return new ComboCoursesFragment();
        }
        if (Intrinsics.areEqual(tabTitle, AppHelper.getString(R.string.my_courses))) {
            return new MyCourseFragment();
        }
        if (Intrinsics.areEqual(tabTitle, AppHelper.getString(R.string.doubts))) {
            return new TelegramFragment();
        }
        if (Intrinsics.areEqual(tabTitle, AppHelper.getString(R.string.trending)))
            return new CategoryCoursesFragment();
        CourseByClassActivity courseByClassActivity = new CourseByClassActivity();
        courseByClassActivity.setArguments(getArguments());
        return courseByClassActivity;
    }

    /**
     * Binds each required child in a fixed order. missingId is advanced before each lookup, so
     * when one is absent the nested ifs fall through and the error names exactly that view.
     * Example: if course_tabs is missing, missingId holds R.id.course_tabs when the throw is
     * reached.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // view itself.
        View view = layoutInflater.inflate(R.layout.course_with_slider_fragment_layout, null, false);
        // Bind each required child; the id of the first missing one is reported.
        int missingId = R.id.card_slider_layout;
        View cardSliderView = ViewFinder.findChildViewById(view, R.id.card_slider_layout);
        if (cardSliderView != null) {
            QrMatrixReader cardSliderLayout = QrMatrixReader.bindCardSlider(cardSliderView);
            missingId = R.id.course_tabs;
            TabLayout courseTabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.course_tabs);
            if (courseTabs != null) {
                missingId = R.id.course_tabs_viewPager;
                ViewPager2 courseTabsViewPager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.course_tabs_viewPager);
                if (courseTabsViewPager != null) {
                    missingId = R.id.fragment_container;
                    FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_container);
                    if (fragmentContainer != null) {
                        missingId = R.id.home_video;
                        CardView homeVideo = (CardView) ViewFinder.findChildViewById(view, R.id.home_video);
                        if (homeVideo != null) {
                            missingId = R.id.home_video_play;
                            ImageView homeVideoPlay = (ImageView) ViewFinder.findChildViewById(view, R.id.home_video_play);
                            if (homeVideoPlay != null) {
                                missingId = R.id.simple_exo_player_view;
                                PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(view, R.id.simple_exo_player_view);
                                if (playerView != null) {
                                    missingId = R.id.slider;
                                    SliderView slider = (SliderView) ViewFinder.findChildViewById(view, R.id.slider);
                                    if (slider != null) {
                                        missingId = R.id.volume_control;
                                        ImageView volumeControl = (ImageView) ViewFinder.findChildViewById(view, R.id.volume_control);
                                        if (volumeControl != null) {
                                            // The layout root must be a NestedScrollView; it
                                            // becomes the binding root and is the view this
                                            // fragment returns.
                                            NestedScrollView nestedScrollView = (NestedScrollView) view;
                                            this.binding = new CourseWithSliderBinding(nestedScrollView, cardSliderLayout, courseTabs,
                                                    courseTabsViewPager, fragmentContainer, homeVideo, homeVideoPlay, playerView, slider,
                                                    volumeControl);
                                            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.root");
                                            return nestedScrollView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name replaces the numeric id in the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Order matters here: the view model must be set before the tab code reads it, and tabList
     * must hold the fixed tabs before any categories are merged, so those tabs always lead the
     * list.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment through ViewModelProvider(this).
        this.courseViewModel = (CourseViewModel) new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = (ComboViewModel) new ViewModelProvider(this).get(ComboViewModel.class);

        // Initialize and fetch slider data for the top section.
        setupSlider();
        // Requests slider data with this fragment as the caller, after setupSlider has already
        // drawn whatever data was on hand.
        dashboardViewModel.fetchSliderData(this, false);

        // A new list for each created view, so tabs from an earlier view do not carry over.
        this.tabList = new ArrayList();
        // Trending is added when no config is present or when ENABLE_TRENDING equals the string 1;
        // any other value omits it.
        if (!ViewFinder.hasConfig() || Intrinsics.areEqual("1", ViewFinder.getConfig().getBasic().getENABLE_TRENDING())) {
            // The "Trending" tab is shown unless the basic config turns it off.
            ArrayList arrayList = this.tabList;
            String T = AppHelper.getString(R.string.trending);
            Intrinsics.checkNotNullExpressionValue(T, "getString(R.string.trending)");
            arrayList.add(T);
        }
        if (ViewFinder.isDoubtsTabEnabled()) {
            CourseViewModel courseViewModel = this.courseViewModel;
            if (courseViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                throw null;
            }
            if (courseViewModel.isMyCoursePresent()) {
                // Show "Doubts" only when the user has courses.
                ArrayList arrayList2 = this.tabList;
                String string = getResources().getString(R.string.doubts);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.doubts)");
                arrayList2.add(string);
            }
        }
        // All courses is added unconditionally, so tabList always holds at least one title and the
        // single-tab branch always has a page to show.
        ArrayList arrayList3 = this.tabList;
        String string2 = getResources().getString(R.string.all_courses);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.all_courses)");
        arrayList3.add(string2);
        // courseViewModel was assigned at the top of this method, so this guard and the next one
        // pass.
        CourseViewModel courseViewModel2 = this.courseViewModel;
        if (courseViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
            throw null;
        }

        // Try cached exam categories first to render tabs immediately.
        onCategoriesLoaded(courseViewModel2.getCourseCategoriesFromCache());

        CourseViewModel courseViewModel3 = this.courseViewModel;
        if (courseViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
            throw null;
        }

        // Then fetch the categories again.
        courseViewModel3.fetchCategories(this);

        Logger.log("CourseWithSliderFragment");
    }

    /**
     * Reads the current slider list and shows exactly one of the two slider areas, chosen by
     * isCardSliderEnabled. Visibility is set before the empty check, so an empty list still leaves
     * the chosen area visible with no adapter attached.
     */
    @Override
    public final void setupSlider() {
        List<SliderModel> sliderData = dashboardViewModel.getSliderData();
        Intrinsics.checkNotNullExpressionValue(sliderData, "dashboardViewModel.sliderData");
        this.sliderList = sliderData;

        // Either the home video or the card slider is shown.
        ((CardView) binding.homeVideo).setVisibility(ViewFinder.isCardSliderEnabled() ? View.GONE : View.VISIBLE);
        ((QrMatrixReader) binding.cardSliderLayout).asRelativeLayout().setVisibility(ViewFinder.isCardSliderEnabled() ? View.VISIBLE : View.GONE);

        if (AppHelper.isEmpty(this.sliderList)) return;

        // Card mode puts a CardSliderAdapter on the card slider's pager. Otherwise the image
        // SliderView gets an ImageSliderAdapter and, once startAutoCycle runs, auto-cycles to a
        // new slide every 10 seconds.
        if (ViewFinder.isCardSliderEnabled()) {
            List<? extends SliderModel> list = this.sliderList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sliderList");
                throw null;
            }
            CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(list);
            ((CardSliderViewPager) ((QrMatrixReader) binding.cardSliderLayout).secondary).setAdapter(cardSliderAdapter);
        } else {
            FragmentActivity activity = getActivity();
            ImageSliderAdapter adapter = new ImageSliderAdapter(activity, (List) this.sliderList, false);
            ((SliderView) binding.slider).setSliderAdapter(adapter);
            ((SliderView) binding.slider).setIndicatorAnimation(IndicatorAnimationType.WORM);
            ((SliderView) binding.slider).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            ((SliderView) binding.slider).setAutoCycleDirection(2);
            ((SliderView) binding.slider).setIndicatorSelectedColor(-1);
            ((SliderView) binding.slider).setIndicatorUnselectedColor(-7829368);
            ((SliderView) binding.slider).setScrollTimeInSec(10);
            ((SliderView) binding.slider).startAutoCycle();
        }
    }

    /**
     * Delegates to reloadContent; neither the tabs nor the slider are rebuilt here.
     */
    @Override
    public final void refreshContent() {
        reloadContent();
    }

    /**
     * fragmentCache is emptied along with the view, so a recreated view starts with an empty map.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        fragmentCache.clear();
    }
}
