/*
 * A fragment, not an adapter: onCreateView asks PDFNotesDynamicViewModel for the unique study
 * material categories with this fragment as listener. The answer either fills the list or shows
 * the no-data view, and an error message replaces the list. The list's real adapter is
 * app.adapter.StudyCategoryAdapter, written fully qualified because it shares this class's simple
 * name.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import d3.PdfNotesCategoryListener;

/**
 * The study material categories page of MainActivity: lists
 * PDFNotesDynamicViewModel.getStudyMaterialUniqueCategory; a tapped category opens its material.
 */
public class StudyCategoryAdapter extends BaseFragment implements PdfNotesCategoryListener {

    public PDFNotesDynamicViewModel viewModel;

    public RecyclerView list;

    public View noDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_category, container, false);
        list = view.findViewById(R.id.study_category_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        noDataView = view.findViewById(R.id.no_data);
        // The request starts before the view is returned, so the callbacks rely on list and
        // noDataView already being set above.
        viewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        viewModel.getStudyMaterialUniqueCategory(this, true);
        return view;
    }

    @Override
    public void showStudyCategories(List<StudyMaterialUniqueCategoryData> categories) {
        // Null and an empty list are treated alike, and both show the no-data view.
        boolean empty = categories == null || categories.isEmpty();
        noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // The qualified name picks the adapter class rather than this fragment of the same
            // simple name.
            list.setAdapter(new app.adapter.StudyCategoryAdapter(categories, requireActivity()));
        }
    }

    /** A failed or empty answer leaves the page with its message in place of the list. */
    @Override
    public void showErrorMessage(String message) {
        // Returns early when called before onCreateView has found the views.
        if (noDataView == null) {
            return;
        }
        ((android.widget.TextView) noDataView).setText(message);
        noDataView.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
    }

    /** The PDF-note categories are PDFNotesDynamicActivity's; this page lists study material only. */
    @Override
    public void showCategories(List<PDFNotesDynamicDataModel> categories) {
    }
}
