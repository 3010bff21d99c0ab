package app.home;

import app.adapter.PdfNotesAdapter;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;

import java.util.List;

import d3.PdfNotesListListener;

/**
 * PDF notes of one folder, a page of PDFNotesDynamicActivity; reloads through {@link #viewModel}.
 */
public class PdfNotesFragment extends BaseFragment implements PdfNotesListListener {

    public PdfNotesAdapter pdfNotesAdapter;

    public PDFNotesDynamicViewModel viewModel;

    /** The folder (category) whose notes are shown. */
    public final String folderId;

    public PdfNotesFragment(String folderId) {
        this.folderId = folderId;
    }

    /** Receives a page of notes. */
    public void setPdfNotesList(List<PDFNotesDynamicListDataModel> notes) {
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
    }
}
