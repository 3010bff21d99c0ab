/*
 * Loads in two steps. onViewCreated reads the stored stack URL and asks for its categories.
 * showCategories then builds the tabs with "All" first and requests the courses. showCourses
 * caches them and either selects tab 0, whose listener filters, or filters directly. Filtering
 * always works from the cached courses and the selected tab, so switching tabs refilters without
 * fetching again.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseListAdapter;
import app.helpers.AppHelper;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import interfaces.CourseListCallback;
import interfaces.InstructorListener2;

/**
 * Courses of the selected stack (CourseActivity shows it when a stack's URL is stored in
 * SELECTED_STACK): the stack's categories as tabs, then its courses, those of the selected
 * category; a tapped course opens as in the other course lists.
 */
public class StackCoursesFragment extends BaseFragment implements InstructorListener2, CourseListCallback {

    /**
     * Created in onCreateView so onViewCreated can already use it.
     */
    public CourseViewModel courseViewModel;

    /** The selected stack's API URL. */
    public String baseUrl;

    /**
     * Position 0 is always "All"; positions from 1 follow the order of the categories received.
     */
    public TabLayout tabs;

    public TextView emptyText;

    public RecyclerView recycler;

    /** The stack's courses, as the server sent them. */
    public final List<CourseModel> courses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list_page, container, false);
        tabs = view.findViewById(R.id.tabs);
        emptyText = view.findViewById(R.id.empty_text);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only a new selection refilters; reselecting needs nothing, since the list already
        // matches that tab.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSelectedCourses();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives "" when no stack is stored, and that value is passed on unchanged.
        baseUrl = AppHelper.getAppPreferences(requireContext()).getString("SELECTED_STACK", "");
        courseViewModel.fetchStackedCategories(baseUrl, this);
    }

    /** The stack's categories: "All" and one tab each; its courses are fetched next. */
    @Override
    public void showCategories(List<CourseCategoryItem> categories) {
        // An answer can arrive after the fragment is detached; it is then ignored instead of
        // touching the views.
        if (!isAdded()) {
            return;
        }
        tabs.removeAllTabs();
        // Tabs are added with selection false so no listener fires before courses exist;
        // showCourses makes the first selection.
        tabs.addTab(tabs.newTab().setText("All"), false);
        for (CourseCategoryItem category : categories) {
            tabs.addTab(tabs.newTab().setText(category.getExamCategory()), false);
        }
        tabs.setVisibility(View.VISIBLE);
        // Courses are requested only after the tabs exist, so showCourses can select "All".
        courseViewModel.fetchStackedCourses(this, baseUrl);
    }

    @Override
    public void showCourses(List<CourseModel> list) {
        if (!isAdded()) {
            return;
        }
        courses.clear();
        courses.addAll(list);
        // On the first answer nothing is selected, so "All" is selected and onTabSelected filters
        // once. Later answers keep the user's tab and refilter in place. With no tabs at all,
        // position −1 goes to the else branch.
        if (tabs.getSelectedTabPosition() < 0 && tabs.getTabCount() > 0) {
            tabs.selectTab(tabs.getTabAt(0));
        } else {
            showSelectedCourses();
        }
    }

    @Override
    public void showError() {
        // Clearing the cache makes the filter below show the empty state instead of stale courses.
        if (isAdded()) {
            courses.clear();
            showSelectedCourses();
        }
    }

    /** Lists the courses of the selected category (all of them under "All"), or the empty state. */
    public void showSelectedCourses() {
        int selected = tabs.getSelectedTabPosition();
        List<CourseModel> shown = new ArrayList<>();
        for (CourseModel course : courses) {
            // A position ≤ 0 covers both "All" (0) and no selection (−1) and keeps every course.
            // Otherwise AppHelper.matchesCategory compares each course's category with the
            // selected tab's label.
            if (selected <= 0 || AppHelper.matchesCategory(course.getExamCategory(), String.valueOf(tabs.getTabAt(selected).getText()))) {
                shown.add(course);
            }
        }
        // The empty text shows exactly when the filter keeps nothing; the adapter is still
        // replaced, so old rows disappear.
        emptyText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recycler.setAdapter(new CourseListAdapter(getActivity(), shown));
    }
}
