/*
 * One shared instance serves every view. Returning true marks the long press as consumed, so no
 * default long-press handling follows.
 */
package ui;

import android.view.View;

/**
 * Swallows long presses on a question's maths view, so its text cannot be selected or copied.
 */
public class MathLongClickListener implements View.OnLongClickListener {
    public static final MathLongClickListener INSTANCE = new MathLongClickListener();

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
