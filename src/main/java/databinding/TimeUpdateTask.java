/*
 * Data binding for a layout with no variables and no observed fields, with a single dirty flag as
 * its whole binding state. The constructor maps the root FrameLayout, stores this binding on the
 * root and marks it dirty. executeBindings only clears that flag.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the downloaded classes screen (fragment_downloaded_clasess.xml), made by
 * DataBinderMapperImpl. The layout has no variables and no view the code reads.
 */
public final class TimeUpdateTask extends ViewDataBinding {
    /**
     * Starts at -1, so a binding counts as pending before the constructor's invalidateAll sets it
     * to 1.
     */
    private long dirtyFlags = -1L;

    public TimeUpdateTask(View root) {
        super((Object) null, root, 0);
        // One binding slot is mapped; index 0 is the root, and the cast fails if the layout root
        // is not a FrameLayout.
        Object[] bindings = mapBindings((DataBindingComponent) null, root, 1, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables in the layout, every setVariable call returns false and changes
        // nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
