/*
 * One shared instance serves every view; returning true consumes the long press.
 */
package ui;

import android.view.View;

/**
 * Swallows long presses on a question's web view, so its text cannot be selected or copied.
 */
public class WebLongClickListener implements View.OnLongClickListener {
    public static final WebLongClickListener INSTANCE = new WebLongClickListener();

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
