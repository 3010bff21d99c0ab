/*
 * Gives data binding subclasses a base constructed around the given root view, with no binding
 * component and zero observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the data binding of the previous classes list (fragment_previous.xml); the list's views
 * are mapped by PreviousListBinding.
 */
public abstract class PreviousListBindingBase extends ViewDataBinding {
    protected PreviousListBindingBase(View root) {
        super((Object) null, root, 0);
    }
}
