package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.listeners.LiveDataObserver;
import app.notify.CoursesRefreshListener;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

/**
 * Sub-categories of a Google Drive exam category, one pager page each (AltSubCategoryFragment),
 * opened from the Google Drive category list; pulling down reloads the Google Drive courses.
 */
public class CourseSubCategoryFragment extends BaseFragment {

    public CourseViewModel courseViewModel;

    /** The exam category shown. */
    public String courseId;

    public ViewPager viewPager;

    public TabLayout tabLayout;

    public SwipeRefreshLayout swipeRefresh;

    public CourseSubCategoryFragment() {
    }

    public CourseSubCategoryFragment(String courseId) {
        // The id is kept in the arguments too, so a recreated page shows the same category.
        this.courseId = courseId;
        Bundle arguments = new Bundle();
        arguments.putString("courseId", courseId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        courseId = requireArguments().getString("courseId");
        View view = inflater.inflate(R.layout.fragment_course_sub_category, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new CoursesRefreshListener(this, 16));
        // The host's model holds the Google Drive courses that the pages filter.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel.getGDCategory(courseId).observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        courseViewModel.allGDCourses.observe(getViewLifecycleOwner(), courses -> swipeRefresh.setRefreshing(false));
    }
}
