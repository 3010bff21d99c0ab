/*
 * Binds a course item card whose root and six child views are collected in one tree walk by the
 * data binding library and passed on to the ButtonsBinding constructor. The layout declares no
 * variables, so the rebind cycle only sets and clears a dirty flag under the object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CourseItemBinding3 extends ButtonsBinding {

    /**
     * Maps each child view id to its slot in the array returned by mapBindings. Slot 0 holds the
     * root, so six ids need an array of seven entries.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * A nonzero value means a rebind is pending. Every read and write of this field happens inside
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(com.tornevo.dream_classes.R.id.iv_item_logo, 1);
        viewIdIndex.put(com.tornevo.dream_classes.R.id.tv_item_name, 2);
        viewIdIndex.put(com.tornevo.dream_classes.R.id.tv_item_desc, 3);
        viewIdIndex.put(com.tornevo.dream_classes.R.id.btn_view_course, 4);
        viewIdIndex.put(com.tornevo.dream_classes.R.id.btn_view_invoice, 5);
        viewIdIndex.put(com.tornevo.dream_classes.R.id.btn_download, 6);
    }

    public CourseItemBinding3(View view) {
        // mapBindings walks the view tree once and returns an array with the root at index 0 and
        // each mapped view at its viewIdIndex slot, for example btn_download at 6.
        this(view, mapBindings(null, view, 7, null, viewIdIndex));
    }

    private CourseItemBinding3(View view, Object[] objectArr) {
        super(view, (MaterialButton) objectArr[6], (MaterialButton) objectArr[4], (MaterialButton) objectArr[5], (ImageView) objectArr[1], (MaterialTextView) objectArr[3], (MaterialTextView) objectArr[2]);
        this.dirtyFlags = -1L;
        // The root's own tag is cleared, and the binding is then stored on the root under the
        // dataBinding key so it can be fetched from that view later.
        MaterialCardView mCardView = (MaterialCardView) objectArr[0];
        mCardView.setTag(null);
        view.setTag(com.tornevo.dream_classes.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which for this layout only resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings next runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
