/*
 * Long-click listener that always reports the press as handled; its two shared instances hold no
 * state, so each can serve many views.
 */
package app.listeners;

import android.view.View;

/**
 * Swallows long presses on test options, so their text cannot be selected or copied.
 */
public class LongClickConsumer implements View.OnLongClickListener {
    public static final LongClickConsumer RESULT_OPTION_MATHS = new LongClickConsumer();
    public static final LongClickConsumer TEST_OPTION_TEXT = new LongClickConsumer();

    @Override
    public boolean onLongClick(View view) {
        // true stops the view's own long-press handling.
        return true;
    }
}
