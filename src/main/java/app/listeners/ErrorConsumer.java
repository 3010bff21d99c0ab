/*
 * Highlights the second option of a two-option dialog, resets the first to white and sets slot 0
 * of the shared answered array, so the other listeners holding the same array can tell a choice
 * was made.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.dream_classes.R;

/**
 * Click listener of the second option of LivePlayer2Activity's report dialog (kind 6): marks it,
 * clears the first one and records in the shared one-element array that an option was chosen.
 */
public final class ErrorConsumer implements View.OnClickListener {

    public final int kind;
    public final LivePlayer2Activity activity;
    public final Boolean[] answered;

    public ErrorConsumer(LivePlayer2Activity activity, String answer, Boolean[] answered, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.answered = answered;
    }

    @Override
    public void onClick(View view) {
        // Clearing the first option keeps at most one option highlighted.
        activity.quizResultBinding.firstOption.setBackgroundColor(Color.WHITE);
        activity.quizResultBinding.secondOption.setBackgroundResource(R.drawable.option_selected_drawable);
        answered[0] = Boolean.TRUE;
    }
}
