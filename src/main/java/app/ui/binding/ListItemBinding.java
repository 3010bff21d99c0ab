/*
 * Holds a list screen's LinearLayout, a ToolbarBinding and a RecyclerView. The two constructors
 * differ only in argument order, and that order sets layoutVariant to 1 or 0.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarBinding;

public final class ListItemBinding {
    /**
     * Records which constructor ran: 1 when the ToolbarBinding is passed second, 0 when the
     * RecyclerView is.
     */
    public final int layoutVariant;

    public final LinearLayout listLayout;

    public final ToolbarBinding itemHolder;

    public final RecyclerView recyclerView;

    public ListItemBinding(LinearLayout listLayout,
                            ToolbarBinding itemHolder,
                            RecyclerView recyclerView) {
        this.layoutVariant = 1;
        this.listLayout = listLayout;
        this.itemHolder = itemHolder;
        this.recyclerView = recyclerView;
    }

    public ListItemBinding(LinearLayout listLayout,
                            RecyclerView recyclerView,
                            ToolbarBinding itemHolder) {
        this.layoutVariant = 0;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.itemHolder = itemHolder;
    }
}
