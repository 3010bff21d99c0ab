/*
 * Holds the views of one note category row. bind takes a row that is already inflated, finds its
 * inner layout and its name label, and wraps them together with the row's root, which getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of a note category row (element_note_categorized): the row's layout and the
 * category's name.
 */
public final class ElementNoteCategorizedBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final TextView name;

    public ElementNoteCategorizedBinding(LinearLayout root, LinearLayout layout, TextView name) {
        this.root = root;
        this.layout = layout;
        this.name = name;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ElementNoteCategorizedBinding bind(View rootView) {
        int id;
        // Lookups run in order and each stores its id first, so after a break the code below the
        // block names the first missing view. If both views are absent, only layout is reported.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            // The root itself is cast, not searched for.
            return new ElementNoteCategorizedBinding((LinearLayout) rootView, layout, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
