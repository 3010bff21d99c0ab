/*
 * Holds an inflated layout's root and two child views. The factory methods inflate a layout, look
 * up its required children by id and throw as soon as one is missing. The constructor derives
 * commentInput and sendButton from the kind, so only kind 9 exposes them. Because n only casts x,
 * calling it on a kind 9 binding, whose root is a CardView, throws ClassCastException.
 */
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.tornevo.dream_classes.R;

/**
 * A view binding of several small layouts that the app's shrinker merged into one class (the
 * code refers to it under this name): the root view in {@link #x} and two child views or nested
 * bindings in {@link #y} and {@link #z}; {@link #kind} tells which layout it binds (6: the course
 * quiz list with its no-data include and list, 7: the purchases pager with its tabs, 8: the
 * pricing-plans sheet with its list in z, 9: the live comment dialog with its input in y and its
 * send button in z).
 */
public final class d0_2 {

    public final Object x;
    public final Object y;
    public final Object z;
    public final int kind;

    /** The comment field of the live comment dialog (kind 9); null otherwise. */
    public final Object commentInput;

    /** The send button of the live comment dialog (kind 9); null otherwise. */
    public final Object sendButton;

    public d0_2(Object x, Object y, Object z, int kind) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.kind = kind;
        // Derived once here: only kind 9 treats y and z as the input and the send button, and
        // every other kind leaves both null even when y or z hold views.
        this.commentInput = kind == 9 ? y : null;
        this.sendButton = kind == 9 ? z : null;
    }

    /** The root of a layout whose root is a LinearLayout. */
    public LinearLayout n() {
        return (LinearLayout) x;
    }

    /** Inflates the pricing-plans sheet (pricing_plans_sheet): the plans list in z. */
    public static d0_2 p(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.pricing_plans_sheet, null, false);
        View list = root.findViewById(R.id.pricing_plans_list);
        // A null lookup means the inflated layout lacks the list, and the message names the
        // missing id's resource name.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.pricing_plans_list)));
        }
        // There is no second child, so y stays null, and callers reach the list through z.
        return new d0_2(root, null, list, 8);
    }

    /** Inflates the live comment dialog (live_comment_dialog): input in y, send button in z. */
    public static d0_2 q(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.live_comment_dialog, null, false);
        // id always holds the id being checked, so the single throw below names whichever lookup
        // failed: comment_input if the first one failed, send_button if the second did.
        int id = R.id.comment_input;
        View input = root.findViewById(id);
        if (input != null) {
            id = R.id.send_button;
            View send = root.findViewById(id);
            if (send != null) {
                // The root is cast to CardView, so this layout's root must be a CardView or the
                // cast throws.
                return new d0_2((CardView) root, input, send, 9);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
