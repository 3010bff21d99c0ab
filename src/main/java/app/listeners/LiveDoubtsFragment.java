package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.dream_classes.R;

/**
 * Click listener of the live quiz dialog: kind 2 is the first option of ExoLiveActivity's quiz,
 * kind 6 the submit button of LivePlayer2Activity's quiz. The one-element array is shared with the
 * other listeners of the same dialog and tells whether an option was chosen.
 */
public final class LiveDoubtsFragment implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object item;

    public LiveDoubtsFragment(ExoLiveActivity activity, String answer, Boolean[] answered, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.extra = answer;
        this.item = answered;
    }

    public LiveDoubtsFragment(LivePlayer2Activity activity, Boolean[] answered, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.extra = answered;
        this.item = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            // The first option: the same as CourseOptionClickListener's kind 3 for the second one.
            ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.owner;
            Boolean[] answered = (Boolean[]) this.item;
            ((TextView) exoLiveActivity.liveQuizBinding.optionTwo).setBackgroundColor(-1);
            ((TextView) exoLiveActivity.liveQuizBinding.optionOne).setBackgroundResource(R.drawable.option_selected_drawable);
            answered[0] = Boolean.TRUE;
        } else if (kind == 6) {
            // Submit is refused until one of the two issues is picked, as in ExoLiveActivity's.
            LivePlayer2Activity activity = (LivePlayer2Activity) this.owner;
            if (((Boolean[]) this.extra)[0]) {
                Toast.makeText(activity, activity.getResources().getString(R.string.report_submitted_successfully), Toast.LENGTH_LONG).show();
                ((Dialog) this.item).dismiss();
            } else {
                Toast.makeText(activity, "Select an issue", Toast.LENGTH_LONG).show();
            }
        }
    }
}
