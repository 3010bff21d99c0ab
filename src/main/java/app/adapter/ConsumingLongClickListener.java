/*
 * Provides long-click listeners that consume every long press, so no further long-press handling
 * runs for a view they are attached to. The four preset instances differ only in kind.
 */
package app.adapter;

import android.view.View;

import app.home.HomeState;

/** Long-click listener that always consumes the event. */
public final class ConsumingLongClickListener implements View.OnLongClickListener {

    /**
     * Preset instances that views attach directly; kinds 0 to 2 share one branch and kind 3 falls
     * to the default branch.
     */
    public static final ConsumingLongClickListener SHARED = new ConsumingLongClickListener(0);
    public static final ConsumingLongClickListener TEST_OPTION_MATHS = new ConsumingLongClickListener(1);
    public static final ConsumingLongClickListener RESULT_OPTION_TEXT = new ConsumingLongClickListener(2);
    public static final ConsumingLongClickListener HOME_SCREEN = new ConsumingLongClickListener(3);

    public final int kind;

    public ConsumingLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // Every kind, including values outside 0 to 3, ends in returning true, so the event is
        // always consumed.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                int i = HomeState.currentValue;
                return true;
        }
    }
}
