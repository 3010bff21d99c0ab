/*
 * Handles four CoreYoutubePlayer2Activity controls by mode. Mode 0 enters fullscreen: landscape
 * orientation, the player container stretched to fill the window, the fullscreen button replaced
 * by exit and minimize buttons, and the title hidden. Mode 1 opens AllCommentsActivity for the
 * current video. Mode 2 starts the high-quality download after a storage permission check, and any
 * other mode starts playback and swaps the play button for pause.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.dream_classes.R;
import com.google.android.youtube.player.YouTubePlayer;

public final class PlayerFullscreenClickListener implements View.OnClickListener {
    public final int mode;
    public final CoreYoutubePlayer2Activity activity;

    public PlayerFullscreenClickListener(CoreYoutubePlayer2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.isFullScreen = true;
                // The call is wrapped so that a null action bar, which makes hide() throw, does
                // not stop the remaining fullscreen steps.
                try { activity.getSupportActionBar().hide(); } catch (Exception ignored) {}
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // Both layout parameters are changed in place, so requestLayout is called
                // afterwards to apply the new size.
                activity.binding.relativeLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.binding.relativeLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.binding.relativeLayout.requestLayout();
                activity.fullscreenActionButton.setVisibility(View.GONE);
                activity.exitButton.setVisibility(View.VISIBLE);
                activity.minimizeButton.setVisibility(View.VISIBLE);
                activity.videoTitle.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, AllCommentsActivity.class);
                intent.putExtra("title", activity.recordModel.getTitle());
                intent.putExtra("key", activity.videoId);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                // buttonType is set to "1" before any branch runs, so it stays set even when the
                // click ends in a toast or a permission request.
                activity.buttonType = "1";
                // From API 33 the download starts with no READ_EXTERNAL_STORAGE check. Below that,
                // a granted permission (0 is PERMISSION_GRANTED) starts it, a needed rationale
                // shows the storage toast, and otherwise the permission is requested with code
                // 10011.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.downloadHighQuality();
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.downloadHighQuality();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                }
                return;
            }
            default: {
                YouTubePlayer player = activity.youTubePlayer;
                // With no player, neither playback nor the button swap happens, so the buttons
                // keep their current state.
                if (player != null) {
                    player.play();
                    activity.playButton.setVisibility(View.GONE);
                    activity.pauseButton.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
