/*
 * Binding for a purchases screen with tabs, a view pager, a list and an empty-state container. The
 * layout declares no variables, so executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.dream_classes.R;
import com.google.android.material.tabs.TabLayout;

public final class PurchaseListBinding extends TabPagerBinding {

    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        viewIdToIndex = new SparseIntArray();
        // Index 0 is the root LinearLayout and indexes 1 to 5 are these IDs, which matches the
        // array size of 6 passed to mapBindings.
        viewIdToIndex.put(R.id.my_purchase_tabs, 1);
        viewIdToIndex.put(R.id.my_purchase_viewPager, 2);
        viewIdToIndex.put(R.id.rv_purchases, 3);
        viewIdToIndex.put(R.id.no_purchase_container, 4);
        viewIdToIndex.put(R.id.iv_no_purchase, 5);
    }

    public PurchaseListBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, viewIdToIndex));
    }

    // Takes the views mapped once from the root, indexed as in viewIdToIndex.
    private PurchaseListBinding(View rootView, Object[] views) {
        // The container at index 4 is passed before the list at index 3, following the superclass
        // parameter order.
        super(rootView,
                (TabLayout) views[1],
                (ViewPager) views[2],
                (LinearLayout) views[4],
                (RecyclerView) views[3]);
        rootView.setTag(R.id.dataBinding,this);

        ((LinearLayout) views[0]).setTag(null);

        synchronized (this) {
            // Only one flag bit exists; 1 means a pass is pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
