/*
 * Lists a test's sections in element_test_section rows and ticks each one that the
 * TestSectionViewModel reports as chosen. The adapter keeps no selection of its own and reads the
 * check state from the view model on every bind. A tap builds a DispatchClickListener2 of kind 3
 * from this adapter and the section, and the adapter exposes listener and viewModel as public
 * fields. items starts empty and is filled from outside.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.viewmodel.TestSectionViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/** Sections of a test to choose from; a toggled section goes to {@link #listener}. */
public class TestSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the section the user toggled. */
    public interface SectionListener {
        void onSectionToggled(TestSectionServerModel section);
    }

    public Context context;

    public SectionListener listener;

    /** Knows which sections are chosen (SELECTED_TEST_SECTION_LIST). */
    public TestSectionViewModel viewModel;

    public final List<TestSectionServerModel> items = new ArrayList<>();

    public TestSectionAdapter(Context context, SectionListener listener, TestSectionViewModel viewModel) {
        this.context = context;
        this.listener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context given to the constructor, not the parent's.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.element_test_section, parent, false)) {
        };
    }

    /** A row shows the section's title, ticked when chosen; a tap toggles an optional section. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestSectionServerModel section = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.section_title)).setText(section.getSectionTitle());
        ((CheckBox) row.findViewById(R.id.section_check)).setChecked(viewModel.isSectionSelected(section));
        // The section object is captured rather than the position, so the tap acts on the section
        // bound here.
        row.setOnClickListener(new DispatchClickListener2(this, section, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
