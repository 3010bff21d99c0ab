package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;


/**
 * Kind 0 handles option rows. It returns false so the
 * touch goes on to other handlers.
 */
public final class TouchActionListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                TestOptionAdapter.OptionViewHolder optionViewHolder = (TestOptionAdapter.OptionViewHolder) this.target;
                // A finger lifted without moving counts as a click on the option
                if (motionEvent.getAction() != 2 && motionEvent.getAction() == 1) {
                    ((LinearLayout) optionViewHolder.binding.layout).performClick();
                    return false;
                }
                return false;
        }
        return false;
    }

    public TouchActionListener(Object obj, int i) {
        kind=i;
        target = obj;
    }

}
