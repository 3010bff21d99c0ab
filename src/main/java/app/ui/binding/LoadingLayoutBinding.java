/*
 * Wraps an already inflated loading block. bind casts the given view to LinearLayout and stores it
 * as rootLayout. It does no child lookups, so it fails only when the view is of another type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the loading block (loading_layout), whose root is the block shown while loading.
 */
public final class LoadingLayoutBinding {
    public final LinearLayout rootLayout;

    public LoadingLayoutBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static LoadingLayoutBinding bind(View rootView) {
        return new LoadingLayoutBinding((LinearLayout) rootView);
    }
}
