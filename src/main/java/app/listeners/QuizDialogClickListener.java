/*
 * Shared listener type for two dialogs, switched on kind. Kind 2 works only with the
 * ExoLiveActivity constructor's fields and kind 4 only with the LivePlayer2Activity one's, so each
 * kind must be paired with its constructor. The listeners of one dialog share state only through
 * slot 0 of the answered array.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.dream_classes.R;

/**
 * Click listener of the live players' report dialog: kind 2 is the submit button of
 * ExoLiveActivity's dialog, kind 4 the first option of LivePlayer2Activity's dialog. The
 * one-element array is shared with the other listeners of the same dialog and tells whether an
 * option was chosen.
 */
public final class QuizDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Boolean[] answered;
    /**
     * Null under the LivePlayer2Activity constructor; only kind 2 reads it.
     */
    public final Dialog dialog;

    public QuizDialogClickListener(ExoLiveActivity activity, Boolean[] answered, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.answered = answered;
        this.dialog = dialog;
    }

    public QuizDialogClickListener(LivePlayer2Activity activity, String answer, Boolean[] answered, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.answered = answered;
        this.dialog = null;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            // Submit is refused until one of the two issues is picked.
            ExoLiveActivity activity = (ExoLiveActivity) owner;
            // Unboxed here, so slot 0 must hold TRUE or FALSE, not null, or this throws
            // NullPointerException.
            if (answered[0]) {
                Toast.makeText(activity, activity.getResources().getString(R.string.report_submitted_successfully), Toast.LENGTH_LONG).show();
                // The dialog closes only after a choice; a refused submit keeps it open so one can
                // be made.
                dialog.dismiss();
            } else {
                Toast.makeText(activity, "Select an issue", Toast.LENGTH_LONG).show();
            }
        } else if (kind == 4) {
            // The first option is marked and the second cleared.
            LivePlayer2Activity activity = (LivePlayer2Activity) owner;
            // The mirror of ErrorConsumer, which highlights the second option and clears this one.
            activity.quizResultBinding.secondOption.setBackgroundColor(Color.WHITE);
            activity.quizResultBinding.firstOption.setBackgroundResource(R.drawable.option_selected_drawable);
            answered[0] = Boolean.TRUE;
        }
    }
}
