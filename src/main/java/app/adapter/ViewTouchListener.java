/*
 * Turns a finger lifted on a quiz attempt row's question view into a click on that row's full
 * solution button.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the question web view of a quiz attempt row (kind 0): the web view takes the taps, so
 * a finger lifted on it counts as a click on the row's "Full solution" button. Returns false so
 * the web view still gets the touch.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final QuizAttemptAdapter.AttemptViewHolder holder;
    public final int kind;

    public ViewTouchListener(QuizAttemptAdapter.AttemptViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP clicks, so one press-and-lift, drag included, clicks exactly once, at the
        // lift.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            holder.fullSolutionButton.performClick();
        }
        return false;
    }
}
