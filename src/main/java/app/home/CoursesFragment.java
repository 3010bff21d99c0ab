/*
 * Lists the user's courses. It first shows what the view model already holds, then fetches, and
 * each reply comes back through showCourses. A pull-down fetches again, and stopLoading ends the
 * spinner.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter3;
import app.ui.binding.CourseLayoutBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import interfaces.CourseListCallback;

import java.util.List;

/** The "Courses" page of PurchaseTabsFragment: the user's purchased courses (my_courses), each opening its contents. */
public class CoursesFragment extends BaseFragment implements CourseListCallback {

    public CourseViewModel courseViewModel;

    public CourseLayoutBinding binding;

    public CourseAdapter3 courseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseLayoutBinding.inflate(inflater);
        // Scoped to this fragment, not the activity, so this list has its own model that nothing
        // else shares.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ((SwipeRefreshLayout) binding.detail).setOnRefreshListener(() -> courseViewModel.fetchMyCourses(this));
        // The held list is drawn at once so the page isn't blank while the fetch below runs.
        showCourses(courseViewModel.getMyCourse());
        courseViewModel.fetchMyCourses(this);
        return binding.rootView;
    }

    @Override
    public void showCourses(List<CourseModel> courses) {
        binding.section.setVisibility(View.GONE);
        // An adapter is built only for a non-empty list; an empty one passes null to showList, and
        // a new list always gets a new adapter.
        if (!courses.isEmpty()) {
            courseAdapter = new CourseAdapter3("1", getActivity());
            courseAdapter.differ.submitList(courses);
        }
        CategoryCoursesFragment.showList(binding, courses.isEmpty() ? null : courseAdapter);
    }

    @Override
    public void stopLoading() {
        ((SwipeRefreshLayout) binding.detail).setRefreshing(false);
    }
}
