package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSectionServerModel;

/** Sections of a test to choose from; a toggled section goes to {@link #listener}. */
public class TestSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the section the user toggled. */
    public interface SectionListener {
        void onSectionToggled(TestSectionServerModel section);
    }

    public Context context;

    public SectionListener listener;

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
        return 0;
    }
}
