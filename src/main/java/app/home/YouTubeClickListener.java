/*
 * Holds the player it toggles. Each tap reads the player's current state, so repeated taps
 * alternate between pause and play.
 */
package app.home;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/** The play button over a YouTube demo video: pauses a playing video, else plays it. */
public final class YouTubeClickListener implements View.OnClickListener {
    public final YouTubePlayer player;
    public final int kind;

    public YouTubeClickListener(YouTubePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The state is read at tap time, so a video that was paused by other means plays again on
        // the next tap.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }
}
