package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.IndexedClickListener;

import com.tornevo.dream_classes.R;

import compat.ContextCompat;

import java.util.List;

import notes.PdfNotesCategoryListener;

import runtime.Intrinsics;

/**
 * List of PDF note category names whose rows alternate between white and grey backgrounds.
 */
public final class NoteCategoryAdapter extends RecyclerView.Adapter {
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
        androidx.navigation.i_2 binding = viewHolder.binding;
        ((TextView) binding.z).setText(this.items.get(position));
        ((LinearLayout) binding.y).setBackgroundColor(ContextCompat.getColor(
                binding.b().getContext(),
                (position % 2 == 0) ? R.color.white : R.color.background_list_grey));

        ((LinearLayout) binding.y).setOnClickListener(new IndexedClickListener(this, position, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the row into the parent without attaching it, which RecyclerView requires.
        View view = androidx.activity.k_2.c(parent, R.layout.element_note_categorized, parent, false,
                "from(parent.context).inf\u2026tegorized, parent, false)");
        return new NoteCategoryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class NoteCategoryViewHolder extends RecyclerView.ViewHolder {
        public final androidx.navigation.i_2 binding;

        public NoteCategoryViewHolder(View view) {
            super(view);
            androidx.navigation.i_2 binding = androidx.navigation.i_2.a(view);
            this.binding = binding;
        }
    }
}
