/*
 * Shows a tab strip over a view pager of course pages. onCreateView inflates the layout and wraps
 * the tab and pager views in a LayoutBinding, throwing at once if either view is absent.
 * onViewCreated then builds CoursePagerAdapter and links the tabs and the pager in both
 * directions. The adapter reads the binding, courseViewModel and resources fields, so it can only
 * be built after onCreateView and onViewCreated have assigned them. Pages are keyed by their title
 * string, and the tab strip is hidden when fewer than two pages exist.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.util.ViewFinder;
import app.viewbinding.LayoutBinding;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.collection.ArrayMap;

public class CourseFragment extends BaseFragment {

    public CourseViewModel courseViewModel;
    public Context context;
    /**
     * Static, so every CourseFragment instance shares it, and it is replaced each time any
     * instance reaches onViewCreated with an activity.
     */
    public static CoursePagerAdapter pagerAdapter;
    public Resources resources;
    /**
     * Set in onCreateView. firstView holds the TabLayout and secondView the ViewPager, and the
     * casts in onViewCreated and in the adapter depend on that order.
     */
    public LayoutBinding binding;

    public CourseFragment() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so onViewCreated can read resources from it; onDetach clears it again.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, null, false);
        // id is reassigned before each lookup so that a failed lookup is reported under the right
        // name. For example, if the tabs are found but the pager is not, the exception below names
        // the pager id.
        int id = R.id.course_tabs;
        TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, id);
        if (tabs != null) {
            id = R.id.course_tabs_viewPager;
            ViewPager courseTabsViewPager = (ViewPager) ViewFinder.findChildViewById(view, id);
            if (courseTabsViewPager != null) {
                return (this.binding = new LayoutBinding((ConstraintLayout) view, tabs, courseTabsViewPager, 5)).getRoot();
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onAttach has already set context at this point. The adapter constructor needs these
        // resources for its tab titles, so they must be read first.
        resources = context.getResources();
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        // The adapter is built only while attached to an activity; otherwise the pager is left
        // without an adapter.
        if (getActivity() != null) {
            pagerAdapter = new CoursePagerAdapter(getChildFragmentManager());
            // All pages but one stay alive off screen, with a floor of 1: three tabs give a limit
            // of 2, and one tab gives 1. The adapter is set after the listeners, and
            // setupWithViewPager fills the tabs from getPageTitle once it arrives.
            int limit = (pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
            ((ViewPager) binding.secondView).setOffscreenPageLimit(limit);
            ((TabLayout) binding.firstView).setupWithViewPager((ViewPager) binding.secondView);
            ((ViewPager) binding.secondView).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.firstView));
            ((TabLayout) binding.firstView).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.secondView));
            ((ViewPager) binding.secondView).setAdapter(pagerAdapter);
        }
    }


    /**
     * Builds its page list once, in the constructor. titles fixes the tab order, and
     * fragmentsByTitle maps each title to its page, so getItem finds a page by its title rather
     * than by its index.
     */
    public final class CoursePagerAdapter extends FragmentPagerAdapter {
        public ArrayMap fragmentsByTitle;
        public ArrayList titles;

        public CoursePagerAdapter(@NonNull FragmentManager manager) {
            // Flag 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, so only the
            // visible page is moved to the resumed state.
            super(manager, 1);

            fragmentsByTitle = new ArrayMap();
            titles = new ArrayList();
            // When the doubts page is added it becomes tab 0 and moves every other tab one place
            // to the right.
            if (ViewFinder.isDoubtsEnabled() && courseViewModel.isMyCoursePresent()) {
                fragmentsByTitle.put(resources.getString(R.string.doubts), new TelegramFragment());
                titles.add(resources.getString(R.string.doubts));
            }
            Fragment courseFragment = new CourseByClassActivity();
            // The all-courses page receives this fragment's own arguments.
            courseFragment.setArguments(CourseFragment.this.getArguments());
            fragmentsByTitle.put(resources.getString(R.string.all_courses), courseFragment);
            titles.add(resources.getString(R.string.all_courses));

            List<CourseCategoryItem> categories = courseViewModel.getCourseCategoriesFromCache();
            // Categories named For All, in any letter case, are skipped, and a category whose
            // title is already present gets no second tab. For example, the categories A, for all,
            // A, B add only A and B after the fixed tabs.
            for(CourseCategoryItem item : categories) {
                if(item.getExamCategory().equalsIgnoreCase("For All"))
                    continue;
                if(!titles.contains(item.getExamCategory())) {
                    fragmentsByTitle.put(item.getExamCategory(), new CategoryCoursesFragment(item.getExamCategory()));
                    titles.add(item.getExamCategory());
                }
            }
            ((TabLayout) binding.firstView).setVisibility(fragmentsByTitle.size() < 2 ? 8 : 0);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each title is put into both the map and the list at the same moment. requireNonNull
            // turns any gap between them into an immediate exception instead of handing a null
            // page to the pager.
            Fragment fragment = ((Fragment) fragmentsByTitle.getOrDefault(titles.get(position), null));
            Objects.requireNonNull(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }

}
