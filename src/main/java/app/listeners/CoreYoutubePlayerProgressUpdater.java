/*
 * Keeps a playback clock and seek bar in step with the activity's YouTube player. Each run reads
 * the position, has the activity split it into hour, minute and second strings, writes them to the
 * time label and reposts itself one second later on the activity's handler. Once the player field
 * is null nothing is posted, so the loop ends.
 */
package app.listeners;

import android.widget.TextView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.google.android.youtube.player.YouTubePlayer;

public final class CoreYoutubePlayerProgressUpdater implements Runnable {
    public final CoreYoutubePlayer2Activity activity;

    public CoreYoutubePlayerProgressUpdater(CoreYoutubePlayer2Activity coreYoutubePlayer2Activity) {
        this.activity = coreYoutubePlayer2Activity;
    }

    public final void run() {
        YouTubePlayer player = this.activity.youTubePlayer;
        String str = "%s:%s:%s";
        if (player != null) {
            // Milliseconds become whole seconds, so 125400 gives 125, and the seek bar progress
            // uses the same unit.
            int seconds = player.getCurrentTimeMillis() / 1000;
            this.activity.formatTime(seconds);
            TextView textView = this.activity.currentTimeText;
            Object[] objArr = new Object[3];
            objArr[0] = this.activity.hoursNow;
            objArr[1] = this.activity.minutesNow;
            objArr[2] = this.activity.secondNow;
            // A zero hour part drops the first field, so the label shows minutes:seconds instead
            // of hours:minutes:seconds.
            if (this.activity.hoursNow.equals("0")) {
                str = "%s:%s";
                objArr = new Object[]{this.activity.minutesNow, this.activity.secondNow};
            }
            textView.setText(String.format(str, objArr));
            this.activity.seekBar.setProgress(seconds);
            this.activity.seekHandler.postDelayed(this, 1000);
        }
    }
}
