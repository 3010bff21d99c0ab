/*
 * Turns a finger lift on the touched view into a click on the holder's item layout, and returns
 * false so the touched view still handles the touch itself.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class ClickOnTouchListener implements View.OnTouchListener {

    public final TestQuestionScreen.QuestionViewHolder holder;

    public ClickOnTouchListener(TestQuestionScreen.QuestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TestQuestionScreen.QuestionViewHolder holder = this.holder;
        // Only ACTION_UP triggers the click; down, move and cancel events pass through without
        // one.
        if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() == MotionEvent.ACTION_UP) {
            holder.itemLayout.performClick();
        }

        return false;
    }
}
