/*
 * Holds a linear row and its text view; the constructor used sets the id, 0 for two arguments and
 * 1 for three.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextRowHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final LinearLayout root;
    public final TextView textView;

    public TextRowHolder(LinearLayout linearLayout, TextView textView) {
        this.id = 0;
        this.root = linearLayout;
        this.textView = textView;
    }

    /**
     * The id 1 form also takes a FrameLayout but keeps the same two views as id 0.
     */
    public TextRowHolder(LinearLayout linearLayout, TextView textView, FrameLayout frameLayout) {
        this.id = 1;
        this.root = linearLayout;
        this.textView = textView;
    }
}
