/*
 * Lists the course categories stored in the app preferences as JSON under
 * ALL_CATEGORIZED_COURSE_LIST, parsed by Gson into CourseCategoryItem objects. onCreateView sets
 * up the list and the empty text, and onViewCreated draws them once. refreshCategories can be
 * called again to redraw from whatever is stored at that moment.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseCategoryAdapter;
import app.helpers.AppHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.dream_classes.R;

import java.util.List;

import interfaces.CategorizedCourseListener;

/**
 * Course categories of CategorizedCourseActivity, from the categorized course list that
 * CourseViewModel stores (ALL_CATEGORIZED_COURSE_LIST); a category's button opens its courses.
 */
public class CategorizedFragment extends BaseFragment implements CategorizedCourseListener {

    public RecyclerView recycler;

    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list_page, container, false);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyText = view.findViewById(R.id.empty_text);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshCategories();
    }

    /** Shows the stored categories, or the empty state when there are none. */
    public void refreshCategories() {
        // Returns when called before the view exists or after the fragment is detached, since the
        // views and requireContext are needed below.
        if (recycler == null || !isAdded()) {
            return;
        }
        // When nothing is stored, Gson yields null, which the check below treats as no categories.
        List<CourseCategoryItem> categories = new Gson().fromJson(
                AppHelper.getAppPreferences(requireContext()).getString("ALL_CATEGORIZED_COURSE_LIST", ""),
                new TypeToken<List<CourseCategoryItem>>() {
                }.getType());
        boolean none = categories == null || categories.isEmpty();
        emptyText.setVisibility(none ? View.VISIBLE : View.GONE);
        // A null adapter clears any earlier list, so an empty refresh leaves no stale rows.
        recycler.setAdapter(none ? null : new CourseCategoryAdapter(categories, requireActivity()));
    }
}
