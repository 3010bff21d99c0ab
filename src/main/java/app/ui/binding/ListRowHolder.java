/*
 * Holds a linear row with a title and a RecyclerView; the two constructors differ only in argument
 * order, and that order alone decides the id.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListRowHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final LinearLayout root;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    /**
     * Title before list gives id 1; list before title, in the next constructor, gives id 0.
     */
    public ListRowHolder(LinearLayout linearLayout, TextView textView, final RecyclerView recyclerView) {
        this.id = 1;
        this.root = linearLayout;
        this.titleView = textView;
        this.recyclerView = recyclerView;
    }

    public ListRowHolder(LinearLayout linearLayout, final RecyclerView recyclerView, TextView textView) {
        this.id = 0;
        this.root = linearLayout;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }
}
