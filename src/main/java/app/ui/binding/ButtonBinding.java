/*
 * Wraps a root LinearLayout and the single button that bind finds in it; a missing button throws a
 * NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of a single button (button).
 */
public final class ButtonBinding {
    public final LinearLayout root;
    public final Button button;

    public ButtonBinding(LinearLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    /**
     * There is no inflate, so the caller passes a view it already has.
     */
    public static ButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ButtonBinding((LinearLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
