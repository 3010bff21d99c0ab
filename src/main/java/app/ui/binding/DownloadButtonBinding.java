/*
 * Concrete binding for a download button layout: it maps the layout's views into slots, keeps a
 * dirty-flag word under the object's lock, and copies the text field into a bound TextView when
 * data binding runs executeBindings. setText and invalidateAll set flag bits and schedule a
 * rebind, and executeBindings clears the flags and applies the text when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DownloadButtonBinding extends TextBinding {
    /**
     * Maps view ids to slots in the bindings array: btn_download fills slot 2 and progress_bar
     * fills slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(com.tornevo.dream_classes.R.id.btn_download, 2);
        sViewsWithIds.put(com.tornevo.dream_classes.R.id.progress_bar, 3);
    }

    public DownloadButtonBinding(View root) {
        // Four slots are requested: 0 is the root, 1 is the bound text view, and 2 and 3 come from
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private DownloadButtonBinding(View root, Object[] bindings) {
        super(root, (MaterialButton) bindings[2]);
        ProgressBar progressBar = (ProgressBar) bindings[3];
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        // Stores this binding on the root under the dataBinding tag so the binding can be found
        // again from the view.
        root.setTag(com.tornevo.dream_classes.R.id.dataBinding, this);
        synchronized (this) {
            // Flag value 2 is the full-invalidation bit, so the first executeBindings pushes the
            // current text even if setText was never called.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            // Bit value 1 marks the text as changed; for example, flags 0 become 1, and 1 & 3 is
            // non-zero, so the next pass updates the view.
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setText arriving during this
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String tvText = this.text;
        // Mask 3 covers both the text bit (1) and the invalidate-all bit (2).
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, tvText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated in this build; the variable is set through its setter.
        return false;
    }

    /**
     * Returns false for every field change, so no observable field ever causes a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
