/*
 * Holds two LinearLayouts and a RecyclerView; the constructor stores them in argument order, and
 * the fields are never reassigned.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SmallListBinding {
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final RecyclerView itemList;

    public SmallListBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView) {
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.itemList = recyclerView;
    }
}
