/*
 * Data-binding class for a layout with a FrameLayout root and five views found by ID: a list, a
 * progress bar and an empty-state group. The layout declares no variables, so a binding pass only
 * clears a dirty flag. The constructor maps the views, tags the root with this binding and
 * requests one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PreviousListBinding extends PreviousListBindingBase {

    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, which the constructor reads as a FrameLayout.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        SparseIntArray sparse = new SparseIntArray();
        sparse.put(com.tornevo.dream_classes.R.id.rv_previous, 1);
        sparse.put(com.tornevo.dream_classes.R.id.progress_bar, 2);
        sparse.put(com.tornevo.dream_classes.R.id.no_data_layout, 3);
        sparse.put(com.tornevo.dream_classes.R.id.no_data_image, 4);
        sparse.put(com.tornevo.dream_classes.R.id.no_data_text, 5);
        viewIdIndex = sparse;
    }

    public PreviousListBinding(View root) {
        // Asks for six slots: the root plus the five indexed IDs.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndex));
    }

    private PreviousListBinding(View root, Object[] bindings) {
        super(root);
        ImageView noDataImage = (ImageView) bindings[4];
        RelativeLayout noDataLayout = (RelativeLayout) bindings[3];
        TextView noDataText = (TextView) bindings[5];
        ProgressBar progressBar = (ProgressBar) bindings[2];
        RecyclerView rvPrevious = (RecyclerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(com.tornevo.dream_classes.R.id.dataBinding, this);
        // Marks one pending pass under the instance lock. requestRebind then schedules
        // executeBindings, which clears the flag.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return false;
    }
}
