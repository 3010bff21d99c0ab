/*
 * Wraps the inflated dialog layout so callers reach its root and its action button through plain
 * fields. inflate parses the layout and hands the tree to bind, which finds the button and stops
 * with an exception if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the test attempt dialog (dialog.xml): its message and the button that starts the
 * attempt.
 */
public final class DialogBinding {
    public final LinearLayout rootView;
    public final Button actionButton;

    public DialogBinding(LinearLayout rootView, Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog, null, false));
    }

    public static DialogBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return. id is set before the
        // lookup, so the throw below always names the missing view, here action_button. The root
        // is cast, so a root that is not a LinearLayout throws ClassCastException.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            return new DialogBinding((LinearLayout) rootView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
