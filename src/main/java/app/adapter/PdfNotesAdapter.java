package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.ArrayList;
import java.util.List;

/** PDF notes of a folder, shown by PdfNotesFragment. */
public class PdfNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<PDFNotesDynamicListDataModel> items = new ArrayList<>();

    /** Opens the tapped notes. */
    public void openPdfNotes(PDFNotesDynamicDataModel notes) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
