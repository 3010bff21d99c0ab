/*
 * Shows the course categories as a vertical list. When the view is created, it asks
 * CourseViewModel to fetch categories. It then builds the list from the JSON cached in app
 * preferences under "ALL_GD_CATEGORIES_LIST", so the list shows whatever that cache held at that
 * moment. The Context kept from onAttach goes to the adapter and the layout manager, and onDetach
 * clears it.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseCategoryAdapter3;
import app.helpers.AppHelper;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

public class CourseCategoryFragment extends BaseFragment implements CourseCategoryAdapter3.CourseCategoryAdapterListener {

    public RecyclerView categoryRecycler;

    public ArrayList categories = new ArrayList();

    public List<CourseCategoryItem> categoryItems = new ArrayList<>();

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_category_fragment, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryRecycler = view.findViewById(R.id.course_category_rv);

        CourseViewModel viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The outcome of this fetch is not observed here; the list is built only from the
        // preferences cache read below.
        viewModel.fetchGDCategories();

        Gson gson = new Gson();
        // Gson builds its result to match this Type, so the Type decides what kind of elements
        // categoryItems holds.
        Type type = new CourseCategoryTypeToken().getType();
        String responseGDCategories = AppHelper.getAppPreferences(getContext()).getString("ALL_GD_CATEGORIES_LIST", "");
        categoryItems = new ArrayList<CourseCategoryItem>();
        categoryItems = gson.fromJson(responseGDCategories, type);
        // Gson can return null here; the adapter then gets an empty list instead of null.
        if (categoryItems == null)
            categoryItems = new ArrayList<CourseCategoryItem>();

        this.categories.clear();
        final CourseCategoryAdapter3 adapter = new CourseCategoryAdapter3(context, categoryItems, this);

        categoryRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // relayout on updates.
        categoryRecycler.setHasFixedSize(true);
        categoryRecycler.setAdapter(adapter);
    }
}
