/*
 * Minimal data binding base that wraps a view with no binding component and no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(View view) {
        super((Object) null, view, 0);
    }
}
