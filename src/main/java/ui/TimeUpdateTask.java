/*
 * Each run reads the player's position and shows it as h:m:s or m:s. It then moves the seek bar
 * and posts itself again on the activity's handler.
 */
package ui;

import com.google.android.youtube.player.YouTubePlayer;
import com.tornevo.core.activity.LivePlayer2Activity;

/**
 * Updates the elapsed time and the seek bar of LivePlayer2Activity once a second while a player
 * exists, as CoreYoutubePlayerProgressUpdater does for CoreYoutubePlayer2Activity. Started in
 * onLoaded and removed from the handler in onPause/onDestroy.
 */
public final class TimeUpdateTask implements Runnable {
    public final LivePlayer2Activity activity;

    public TimeUpdateTask(LivePlayer2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        YouTubePlayer player = activity.youTubePlayer;
        // Returning before postDelayed ends the loop, so the task must be posted again once a
        // player exists.
        if (player == null) {
            return;
        }
        // Integer division drops the milliseconds: 125900 ms gives 125 s. The seek bar takes that
        // same second count as its progress.
        int elapsedSeconds = player.getCurrentTimeMillis() / 1000;
        // Fills hours, minutes and seconds, which the label below reads; hours stays "0" under an
        // hour, so the short form is used then.
        activity.formatDuration(elapsedSeconds);
        if (activity.hours.equals("0")) {
            activity.binding.elapsed.setText(String.format("%s:%s", activity.minutes, activity.seconds));
        } else {
            activity.binding.elapsed.setText(String.format("%s:%s:%s", activity.hours, activity.minutes, activity.seconds));
        }
        activity.binding.seekBar.setProgress(elapsedSeconds);
        // The task repeats until it is removed from this handler, so it must be removed from the
        // same handler it was posted on.
        activity.handler.postDelayed(this, 1000);
    }
}
