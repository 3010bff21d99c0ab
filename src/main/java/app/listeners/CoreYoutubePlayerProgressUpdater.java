package app.listeners;

import android.widget.TextView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;

/**
 * Updates the elapsed time and seek bar once a second while a player exists.
 */
public final class CoreYoutubePlayerProgressUpdater implements Runnable {
    public final CoreYoutubePlayer2Activity activity;

    public CoreYoutubePlayerProgressUpdater(CoreYoutubePlayer2Activity coreYoutubePlayer2Activity) {
        this.activity = coreYoutubePlayer2Activity;
    }

    public final void run() {
        com.google.android.youtube.player.a_2 player = this.activity.youTubePlayer;
        String str = "%s:%s:%s";
        if (player != null) {
            // The player reports milliseconds; for example 3725000 becomes 3725 seconds.
            int seconds = ((com.google.android.youtube.player.internal.k_2) player).a() / 1000;
            // Fills hoursText, minutesText and secondsText, which the format below reads.
            this.activity.formatTime(seconds);
            TextView textView = this.activity.elapsedView;
            Object[] objArr = new Object[3];
            objArr[0] = this.activity.hoursText;
            objArr[1] = this.activity.minutesText;
            objArr[2] = this.activity.secondsText;
            // The hours field is dropped at zero: 125 s shows as minutes:seconds, not 0:…
            if (this.activity.hoursText.equals("0")) {
                str = "%s:%s";
                objArr = new Object[]{this.activity.minutesText, this.activity.secondsText};
            }
            textView.setText(String.format(str, objArr));
            this.activity.seekBar.setProgress(seconds);
            // Reschedules itself; the loop stops only when youTubePlayer is null at run time.
            this.activity.handler.postDelayed(this, 1000);
        }
    }
}
