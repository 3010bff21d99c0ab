/*
 * A second set of CoreYoutubePlayer2Activity controls, chosen by mode. Mode 0 enters an immersive
 * landscape fullscreen that also sets black backgrounds, white time text and new control icons.
 * Mode 1 clears the fullscreen flag and calls showFullscreenLayout. Mode 2 starts the low-quality
 * download behind the same storage permission check as the high-quality one, and any other mode
 * pauses the player and swaps the pause button for play.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.dream_classes.R;
import com.google.android.youtube.player.YouTubePlayer;

public final class PlayerFullscreenToggleListener implements View.OnClickListener {
    public final int mode;
    public final CoreYoutubePlayer2Activity activity;

    public PlayerFullscreenToggleListener(CoreYoutubePlayer2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.isFullScreen = true;
                try { activity.getSupportActionBar().hide(); } catch (Exception ignored) {}
                // These flags hide the status and navigation bars; IMMERSIVE_STICKY lets them
                // reappear briefly on a swipe and hide again without the flags being cleared.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // Both backgrounds become black and both time labels white, and all four control
                // icons are replaced, so the controls show as white text on a black screen.
                activity.mainLayout.setBackground(activity.getResources().getDrawable(R.color.black));
                activity.controlLayout.setBackground(activity.getResources().getDrawable(R.color.black));
                activity.currentTimeText.setTextColor(activity.getResources().getColor(R.color.white));
                activity.totalTimeText.setTextColor(activity.getResources().getColor(R.color.white));
                activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ayp_ic_play_36dp));
                activity.pauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ayp_ic_pause_36dp));
                activity.forwardButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_forward_5_white_36dp));
                activity.backButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_replay_5_white_36dp));
                // Only the parameters are changed here; the visibility changes that follow request
                // a new layout pass, and that pass applies the new size.
                activity.playerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.fullscreenButton.setVisibility(View.GONE);
                activity.exitFullscreenButton.setVisibility(View.VISIBLE);
                activity.binding.headerLayout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                activity.isFullScreen = false;
                activity.showFullscreenLayout();
                return;
            }
            case 2: {
                // buttonType "2" marks the low-quality path; it is set before the checks, so it is
                // kept even when the click ends in a toast or in a permission request with code
                // 10011.
                activity.buttonType = "2";
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.downloadLowQuality();
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.downloadLowQuality();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                }
                return;
            }
            default: {
                // The buttons are swapped and pause is called only when a player exists; otherwise
                // the click does nothing.
                if (activity.youTubePlayer != null) {
                    activity.pauseButton.setVisibility(View.GONE);
                    activity.playButton.setVisibility(View.VISIBLE);
                    activity.youTubePlayer.pause();
                }
                return;
            }
        }
    }
}
