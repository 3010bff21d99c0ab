/*
 * Gets its view model from the activity, so all pages of the pager share one CourseViewModel, and
 * asks it for the list of its own "category" argument. The observer is bound to the view's
 * lifecycle, so it stops when the view is destroyed and starts again with a new view. Each
 * non-null list replaces the adapter outright.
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

import app.adapter.CourseListFragment2;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

/**
 * Page of CourseSubCategoryFragment (SubCategoryPagerAdapter, arguments "category" and
 * "sub_category"): the Google Drive courses of the exam category, each bought or opened through
 * GoogleDriveCourseActivity.
 */
public class AltSubCategoryFragment extends BaseFragment {

    public CourseViewModel courseViewModel;

    public RecyclerView recycler;

    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list_page, container, false);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyText = view.findViewById(R.id.empty_text);
        // Scoped to requireActivity rather than to this fragment, so the model and its data
        // survive page swaps.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the page was created without arguments; the category is
        // still null if the key is absent.
        String category = requireArguments().getString("category");
        // The model posts null before each filtered list.
        courseViewModel.getGDSubCategorizedList(category).observe(getViewLifecycleOwner(), courses -> {
            if (courses == null) {
                return;
            }
            // An empty list shows the empty text and gets an empty adapter, so the previous rows
            // are not kept.
            emptyText.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
            // The host must be a GoogleDriveCourseActivity, or this cast throws
            // ClassCastException.
            recycler.setAdapter(new CourseListFragment2((GoogleDriveCourseActivity) requireActivity(), courses));
        });
    }
}
