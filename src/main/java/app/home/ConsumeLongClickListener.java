package app.home;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE;

    static {
        // A single shared instance works because the listener has no state.
        INSTANCE = new ConsumeLongClickListener();
    }

    /**
     * Returning true marks the long click as handled, which stops default long-press behaviour.
     */
    @Override
    public final boolean onLongClick(View view) {
        // Consumes the long click without any further action
        return true;
    }
}
