/*
 * Adapter that creates blank cells, binds nothing and reports zero items. Beside it are declared a
 * ViewHolder built from a Binding, and that Binding, which holds only a root view.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Used by ClickHandler. */
public class ItemGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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

    /** A grid cell whose taps are forwarded to its root view (ClickHandler's last kind). */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(Binding binding) {
            // The binding's root becomes the holder's itemView. A null rootView makes the
            // RecyclerView.ViewHolder constructor throw IllegalArgumentException.
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /** The views of a grid cell: its root. */
    public static final class Binding {
        public final View rootView;

        public Binding(View rootView) {
            this.rootView = rootView;
        }
    }
}
