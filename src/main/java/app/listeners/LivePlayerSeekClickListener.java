/*
 * Handles three LivePlayer2Activity controls by mode: 0 rewinds the YouTube player five seconds, 1
 * clears the fullscreen flag and restores the portrait layout, and any other mode forwards the
 * click to the player button's icon.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.google.android.youtube.player.YouTubePlayer;

public final class LivePlayerSeekClickListener implements View.OnClickListener {
    public final int mode;
    public final LivePlayer2Activity activity;

    public LivePlayerSeekClickListener(LivePlayer2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Rewind five seconds.
                YouTubePlayer player = activity.youTubePlayer;
                // A null player makes the rewind do nothing. No lower bound is applied: at 3000 ms
                // the value passed to seekToMillis is -2000.
                if (player != null) {
                    int t = player.getCurrentTimeMillis();
                    activity.youTubePlayer.seekToMillis(t - 5000);
                }
                return;
            }
            case 1: {
                activity.isFullscreen = false;
                activity.restorePortraitLayout();
                return;
            }
            default: {
                ((ImageView) activity.binding.controls.playerButton.icon).callOnClick();
                return;
            }
        }
    }
}
