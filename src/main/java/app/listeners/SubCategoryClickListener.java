/*
 * Passes the sub-category at a fixed list index to the adapter's listener when a card is clicked.
 */
package app.listeners;

import android.view.View;

import app.adapter.SubCategoryAdapter;

/**
 * Click on a sub-category card (SubCategoryAdapter, kind 8): hands the sub-category at the bound
 * position to the adapter's {@link listeners.SubCategoryCallback}.
 */
public final class SubCategoryClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    /**
     * Fixed when the listener is made; if the list changes later, the click gets whatever sits at
     * this index, and an index past the end throws IndexOutOfBoundsException.
     */
    public final int position;
    public final int kind;

    public SubCategoryClickListener(SubCategoryAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSubCategorySelected(adapter.subCategories.get(position));
    }
}
