/*
 * Shows note category names as a striped list and reports a tapped name to the listener given at
 * construction. Each row takes its text from the list and gets a white or grey background by row
 * parity. Its click listener calls openCategory with that row's name.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.tornevo.dream_classes.R;

import androidx.core.content.ContextCompat;

import java.util.List;

import d3.PdfNotesCategoryListener;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

public final class NoteCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Only the listener is null-checked; a null list fails at the first getItemCount.
     */
    public final List<String> items;
    public final PdfNotesCategoryListener listener;

    public NoteCategoryAdapter(List<String> items, PdfNotesCategoryListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteCategoryViewHolder viewHolder = (NoteCategoryViewHolder) holder;
        app.ui.binding.ElementNoteCategorizedBinding binding = viewHolder.binding;
        ((TextView) binding.name).setText(this.items.get(position));
        ((LinearLayout) binding.layout).setBackgroundColor(ContextCompat.getColor(
                binding.getRoot().getContext(),
                (position % 2 == 0) ? R.color.white : R.color.background_list_grey));

        ((LinearLayout) binding.layout).setOnClickListener(v -> listener.openCategory(this.items.get(position)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_note_categorized, parent, false);
        return new NoteCategoryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class NoteCategoryViewHolder extends RecyclerView.ViewHolder {
        public final app.ui.binding.ElementNoteCategorizedBinding binding;

        public NoteCategoryViewHolder(View view) {
            super(view);
            app.ui.binding.ElementNoteCategorizedBinding binding = app.ui.binding.ElementNoteCategorizedBinding.bind(view);
            this.binding = binding;
        }
    }
}
