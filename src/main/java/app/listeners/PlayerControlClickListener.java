/*
 * Handles three CoreYoutubePlayer2Activity controls by mode: 0 clears the fullscreen flag and
 * restores the portrait layout, 1 clears the flag and calls showFullscreenLayout, and any other
 * mode skips the player five seconds forward.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.google.android.youtube.player.YouTubePlayer;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int mode;
    public final CoreYoutubePlayer2Activity activity;

    public PlayerControlClickListener(CoreYoutubePlayer2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.isFullScreen = false;
                activity.restorePortraitLayout();
                return;
            }
            case 1: {
                activity.isFullScreen = false;
                activity.showFullscreenLayout();
                return;
            }
            default: {
                // Skip forward five seconds.
                YouTubePlayer player = activity.youTubePlayer;
                // A null player makes the skip do nothing. The target is not capped here, so a
                // position of 58000 ms requests 63000.
                if (player != null) {
                    int position = player.getCurrentTimeMillis();
                    activity.youTubePlayer.seekToMillis(position + 5000);
                }
                return;
            }
        }
    }
}
