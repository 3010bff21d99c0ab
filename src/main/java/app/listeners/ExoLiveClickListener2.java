/*
 * One listener class serves several controls of the live ExoPlayer screen, and the action type
 * given at construction picks the branch. 0 toggles the live poll list, 1 jumps back to the live
 * position, 2 opens a two-option dialog, 3 enters fullscreen, and any other value opens the
 * special course screen. Each branch reads and writes state held on the activity, such as its view
 * binding, player, progress bar and quiz binding, rather than on the listener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.dream_classes.R;

import java.util.Objects;

import app.ui.binding.ChatLayoutBinding;
import app.ui.binding.FragmentCourseTestSeriesBinding;
import androidx.appcompat.content.res.AppCompatResources;

public final class ExoLiveClickListener2 implements View.OnClickListener {
    public final int actionType;
    public final ExoLiveActivity activity;

    public ExoLiveClickListener2(ExoLiveActivity exoLiveActivity, int i) {
        this.actionType = i;
        this.activity = exoLiveActivity;
    }

    public final void onClick(View view) {
        int i = this.actionType;
        ExoLiveActivity exoLiveActivity = this.activity;
        switch (i) {
            case 0:
                // A visible poll list is hidden and the expand icon turned to 360 degrees;
                // otherwise the list is shown and the icon set to 180, so the icon flips on each
                // click.
                if (((RecyclerView) ((ChatLayoutBinding)exoLiveActivity.binding.qualityHolder).livePollView.pollList).getVisibility() == View.VISIBLE) {
                    ((ImageView) ((ChatLayoutBinding)exoLiveActivity.binding.qualityHolder).livePollView.expandIcon).setRotation(360.0f);
                    ((RecyclerView) ((ChatLayoutBinding)exoLiveActivity.binding.qualityHolder).livePollView.pollList).setVisibility(View.GONE);
                    return;
                }
                ((ImageView) ((ChatLayoutBinding)exoLiveActivity.binding.qualityHolder).livePollView.expandIcon).setRotation(180.0f);
                ((RecyclerView) ((ChatLayoutBinding)exoLiveActivity.binding.qualityHolder).livePollView.pollList).setVisibility(View.VISIBLE);
                return;
            case 1:
                int i6 = ExoLiveActivity.NO_FLAG;
                exoLiveActivity.showLiveStatus();
                ProgressBar progressBar = exoLiveActivity.progressSeekBar;
                // The bar is filled to its maximum before the player seeks to its default
                // position, which for a live stream is the live edge.
                progressBar.setProgress(progressBar.getMax());
                exoLiveActivity.player.seekToDefaultPosition();
                return;
            case 2:
                int i7 = ExoLiveActivity.NO_FLAG;
                Objects.requireNonNull(exoLiveActivity);
                // The dialog's layout is inflated into the activity's liveQuizBinding field, so
                // later listeners reach the same views through the activity; each new dialog
                // replaces the earlier binding.
                Dialog dialog = new Dialog(exoLiveActivity.instance);
                dialog.setCancelable(true);
                Drawable warningIcon = AppCompatResources.getDrawable(exoLiveActivity, R.drawable.ic_warning);
                // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView is
                // called.
                dialog.requestWindowFeature(1);
                exoLiveActivity.liveQuizBinding = FragmentCourseTestSeriesBinding.inflate(exoLiveActivity.getLayoutInflater());
                dialog.setContentView(exoLiveActivity.liveQuizBinding.getRoot());
                ((TextView) exoLiveActivity.liveQuizBinding.firstOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                ((TextView) exoLiveActivity.liveQuizBinding.secondOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                // A one-element array, starting false, is shared by both option listeners and the
                // submit listener so they can pass a flag to each other.
                Boolean[] boolArr = {Boolean.FALSE};
                ((TextView) exoLiveActivity.liveQuizBinding.firstOption).setOnClickListener(new LiveDoubtsFragment(exoLiveActivity, "", boolArr, 2));
                ((TextView) exoLiveActivity.liveQuizBinding.secondOption).setOnClickListener(new CourseOptionClickListener(exoLiveActivity, "", boolArr, 3));
                ((Button) exoLiveActivity.liveQuizBinding.submitButton).setOnClickListener(new QuizDialogClickListener(exoLiveActivity, boolArr, dialog, 2));
                dialog.show();
                return;
            case 3:
                int i8 = ExoLiveActivity.NO_FLAG;
                exoLiveActivity.enterFullscreen(true);
                return;
            default:
                int i9 = ExoLiveActivity.NO_FLAG;
                Objects.requireNonNull(exoLiveActivity);
                // Fails with a NullPointerException here if specialCourse has not been set.
                Intent intent = new Intent(exoLiveActivity, SliderCourseActivity.class);
                intent.putExtra("id", exoLiveActivity.specialCourse.getCourseID());
                intent.putExtra("isSpecial", true);
                exoLiveActivity.startActivity(intent);
                return;
        }
    }
}
