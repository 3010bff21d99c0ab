package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PdfNotesAdapter;
import app.notify.CoursesRefreshListener;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import d3.PdfNotesListListener;

/**
 * PDF notes of one folder, a page of PDFNotesDynamicActivity: loads the folder's notes through
 * {@link #viewModel} and lists them; pulling down reloads them (CoursesRefreshListener kind 20).
 */
public class PdfNotesFragment extends BaseFragment implements PdfNotesListListener {

    public PdfNotesAdapter pdfNotesAdapter;

    public PDFNotesDynamicViewModel viewModel;

    /** The folder (category) whose notes are shown. */
    public String folderId;

    public SwipeRefreshLayout refreshLayout;

    public PdfNotesFragment() {
    }

    public PdfNotesFragment(String folderId) {
        // The id is kept in the arguments too, so a recreated page loads the same folder.
        this.folderId = folderId;
        Bundle arguments = new Bundle();
        arguments.putString("folderId", folderId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_notes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        folderId = requireArguments().getString("folderId");
        refreshLayout = view.findViewById(R.id.pdf_notes_refresh);
        RecyclerView list = view.findViewById(R.id.pdf_notes_list);
        pdfNotesAdapter = new PdfNotesAdapter(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(pdfNotesAdapter);
        viewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        refreshLayout.setOnRefreshListener(new CoursesRefreshListener(this, 20));
        viewModel.getPDFNotesDynamicList(this, folderId, 0);
    }

    /** Receives a page of notes. */
    public void setPdfNotesList(List<PDFNotesDynamicListDataModel> notes) {
        pdfNotesAdapter.items.addAll(notes);
        pdfNotesAdapter.notifyDataSetChanged();
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
    }
}
