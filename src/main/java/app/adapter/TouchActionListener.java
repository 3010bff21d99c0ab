package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.chat.ChatInputController;

/**
 * Kind 0 handles option rows and any other kind the chat input. Both branches return false so the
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
            default:
                ChatInputController chatInputController = (ChatInputController) this.target;
                // On release the active flag is cleared first, then the release is handled, then
                // the views are refreshed.
                if (motionEvent.getAction() == 1) {
                    if (chatInputController.isTouchActive()) {
                        chatInputController.touchActive = false;
                    }
                    chatInputController.handleRelease();
                    chatInputController.refreshViews();
                }
                return false;
        }
    }

    public TouchActionListener(Object obj, int i) {
        kind=i;
        target = obj;
    }

}
