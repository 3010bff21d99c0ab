/*
 * A second action-type switch for the same live player. 0 resumes the YouTube player and swaps the
 * play button for the pause button, 1 opens a titleless two-option dialog, and any other value
 * hides the notice banner and shows the chat box. Case 0 mirrors the pause branch of
 * LivePlayer2ChatClickListener, and both do nothing while the player is null.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.dream_classes.R;

import java.util.Objects;

import app.ui.binding.FragmentCourseTestSeriesBinding;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.youtube.player.YouTubePlayer;

public final class LivePlayer2ControlsClickListener implements View.OnClickListener {
    public final int actionType;
    public final LivePlayer2Activity activity;

    public LivePlayer2ControlsClickListener(LivePlayer2Activity livePlayer2Activity, int i) {
        this.actionType = i;
        this.activity = livePlayer2Activity;
    }

    public final void onClick(View view) {
        int i = this.actionType;
        LivePlayer2Activity livePlayer2Activity = this.activity;
        switch (i) {
            case 0:
                YouTubePlayer player = livePlayer2Activity.youTubePlayer;
                if (player != null) {
                    player.play();
                    livePlayer2Activity.binding.playButton.setVisibility(View.GONE);
                    livePlayer2Activity.binding.pauseButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                int i6 = LivePlayer2Activity.NO_FLAG;
                Objects.requireNonNull(livePlayer2Activity);
                // The dialog's binding is stored on the activity as quizResultBinding, replacing
                // any earlier one, and both options get a warning icon at their end edge.
                Dialog dialog = new Dialog(livePlayer2Activity.context);
                dialog.setCancelable(true);
                Drawable warningIcon = AppCompatResources.getDrawable(livePlayer2Activity, R.drawable.ic_warning);
                // 1 is Window.FEATURE_NO_TITLE, requested before setContentView as the platform
                // requires.
                dialog.requestWindowFeature(1);
                livePlayer2Activity.quizResultBinding = FragmentCourseTestSeriesBinding.inflate(livePlayer2Activity.getLayoutInflater());
                dialog.setContentView(livePlayer2Activity.quizResultBinding.getRoot());
                ((TextView) livePlayer2Activity.quizResultBinding.firstOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                ((TextView) livePlayer2Activity.quizResultBinding.secondOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                // A single-element array, starting false, is shared as a mutable flag by both
                // option listeners and the submit listener; the submit listener also receives the
                // dialog.
                Boolean[] boolArr = {Boolean.FALSE};
                ((TextView) livePlayer2Activity.quizResultBinding.firstOption).setOnClickListener(new QuizDialogClickListener(livePlayer2Activity, "", boolArr, 4));
                ((TextView) livePlayer2Activity.quizResultBinding.secondOption).setOnClickListener(new ErrorConsumer(livePlayer2Activity, "", boolArr, 6));
                ((Button) livePlayer2Activity.quizResultBinding.submitButton).setOnClickListener(new LiveDoubtsFragment(livePlayer2Activity, boolArr, dialog, 6));
                dialog.show();
                return;
            default:
                ((RelativeLayout) livePlayer2Activity.binding.noticeView.container).setVisibility(View.GONE);
                livePlayer2Activity.binding.chatLayout.chatBox.setVisibility(View.VISIBLE);
                return;
        }
    }
}
