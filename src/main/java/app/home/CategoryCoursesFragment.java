/*
 * Shows a list of courses: every course, or only those of one exam category. onCreateView inflates
 * the binding, takes a CourseViewModel scoped to this fragment and picks the refresh handler by
 * whether a category is set. onViewCreated observes allCourses and calls fetchAllCourses, and each
 * update redraws through showList, which CourseByClassActivity also uses. The no-argument
 * constructor leaves categoryId null, which selects all courses.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseListAdapter;
import app.dispatch.UiCallback;
import app.notify.CoursesRefreshListener;
import app.ui.binding.CourseLayoutBinding;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

/**
 * Courses of one exam category (all courses without one), shown inside CourseActivity and the
 * course tabs: the course list (courselist) that the view model loads, filtered by the category.
 */
public class CategoryCoursesFragment extends BaseFragment {

    public CourseViewModel courseViewModel;

    /**
     * Same object as courseViewModel, set in onCreateView.
     */
    public CourseViewModel viewModel;

    /** The exam category whose courses are shown. */
    public String categoryId;

    public CourseCategoryItem categoryItem;

    public CourseLayoutBinding binding;

    public CategoryCoursesFragment() {
    }

    public CategoryCoursesFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public CategoryCoursesFragment(CourseCategoryItem categoryItem) {
        this.categoryItem = categoryItem;
        // Both category constructors leave categoryId set, so the category path is taken.
        this.categoryId = categoryItem.getExamCategory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseLayoutBinding.inflate(inflater);
        // The refresh handler is chosen from categoryId when the view is created, so categoryId
        // has to be set before then; changing it later does not switch the handler.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        viewModel = courseViewModel;
        ((SwipeRefreshLayout) binding.detail).setOnRefreshListener(categoryId == null ? new CoursesRefreshListener(this, 10) : new UiCallback(this, 8));
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model posts the course list once it has it, from its cache or from the server.
        courseViewModel.allCourses.observe(getViewLifecycleOwner(), courses -> {
            // The posted value itself is not used; the list is read again from the view model,
            // either all courses or those of categoryId.
            if (categoryId == null) {
                setCourses(courseViewModel.getAllCourse());
            } else {
                showCourses(courseViewModel.getCategoryCourses(categoryId));
            }
        });
        // No listener is passed; the observer above draws the list.
        courseViewModel.fetchAllCourses(null);
    }

    /** Replaces the courses shown. */
    public void setCourses(List<CourseModel> courses) {
        showCourses(courses);
    }

    /** Shows the given courses. */
    public void showCourses(List<CourseModel> courses) {
        // An empty list passes no adapter, which makes showList show the no-course layout.
        showList(binding, courses.isEmpty() ? null : new CourseListAdapter(getActivity(), courses));
    }

    /**
     * Stops the page's refresh and shows the list with the adapter, or the no-course layout when
     * there is no adapter (no courses).
     */
    static void showList(CourseLayoutBinding binding, RecyclerView.Adapter<?> adapter) {
        ((SwipeRefreshLayout) binding.detail).setRefreshing(false);
        // The binding's views are loosely typed, so detail is cast to SwipeRefreshLayout and
        // mainView to RecyclerView; the layout must hold those types.
        RecyclerView list = (RecyclerView) binding.mainView;
        // The no-course layout and the list are shown in turn: exactly one of them is visible
        // after each call.
        binding.container.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
        list.setVisibility(adapter == null ? View.GONE : View.VISIBLE);
        if (adapter != null) {
            // A new vertical layout manager is set with each new adapter.
            list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
            list.setAdapter(adapter);
        }
    }
}
