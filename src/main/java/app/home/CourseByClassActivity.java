/*
 * Shows courses in a refreshable list and picks its mode from the "class" argument. With a class,
 * it fetches that class's courses; without one, it shows the stored course list at once and then
 * fetches all courses. The fragment is its own CourseListCallback, so showCourses, stopLoading and
 * showError receive the results and drive the list, the refresh spinner and the error section.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseListAdapter;
import app.dispatch.TaskDispatcher;
import app.dispatch.UiCallback;
import app.ui.binding.CourseLayoutBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import interfaces.CourseListCallback;

import java.util.List;

/**
 * "All Courses" tab: the course list (courselist), or the courses of one class when the arguments
 * hold a "class"; reloads through {@link #courseViewModel}.
 */
public class CourseByClassActivity extends BaseFragment implements CourseListCallback {

    public CourseViewModel courseViewModel;

    /** Receives the loaded courses. */
    public CourseListCallback listener;

    /** The class whose courses are shown. */
    public int selectedClass;

    public CourseLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseLayoutBinding.inflate(inflater);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        listener = this;
        // -1 marks no class, both when there are no arguments and when the key is missing; a class
        // passed as -1 is also treated as all courses.
        selectedClass = getArguments() != null ? getArguments().getInt("class", -1) : -1;
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) binding.detail;
        if (selectedClass != -1) {
            refresh.setOnRefreshListener(new TaskDispatcher(this, 7));
            courseViewModel.fetchAllCoursesByClass(selectedClass, listener);
        } else {
            refresh.setOnRefreshListener(new UiCallback(this, 6));
            // The stored list is drawn before the fetch so the screen is not blank while it loads.
            showCourses(courseViewModel.getAllCourse());
            courseViewModel.fetchAllCourses(listener);
        }
        return binding.rootView;
    }

    @Override
    public void showCourses(List<CourseModel> courses) {
        // The error section from an earlier failure is hidden whenever courses arrive.
        binding.section.setVisibility(View.GONE);
        CategoryCoursesFragment.showList(binding, courses.isEmpty() ? null : new CourseListAdapter(getActivity(), courses));
    }

    @Override
    public void stopLoading() {
        ((SwipeRefreshLayout) binding.detail).setRefreshing(false);
    }

    @Override
    public void showError() {
        ((SwipeRefreshLayout) binding.detail).setRefreshing(false);
        ((RecyclerView) binding.mainView).setVisibility(View.GONE);
        // On error, both the list and the no-course layout are hidden, so only the error section
        // shows.
        binding.container.setVisibility(View.GONE);
        binding.section.setVisibility(View.VISIBLE);
    }
}
