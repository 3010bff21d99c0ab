/*
 * Runnable that formats a byte count and writes it as the label of one of two download buttons,
 * picking the screen by kind and the button by quality; because it changes views, it must run on
 * the main thread.
 */
package app.listeners;

import android.app.Activity;
import android.widget.TextView;

import app.utils.FormatUtils;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.VideoDownloadQuality;

/**
 * Shows the size of a video's download on its button: the first button for high quality, the
 * second for low. {@code kind} 0 is the YouTube player screen, any other the download screen.
 */
public final class DownloadSizeUpdater implements Runnable {
    private final Activity activity;
    private final VideoDownloadQuality quality;
    private final long size;
    private final int kind;

    public DownloadSizeUpdater(Activity activity, VideoDownloadQuality quality, long size, int kind) {
        this.activity = activity;
        this.quality = quality;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public void run() {
        String text = String.format("Download Video (%s)", FormatUtils.formatSize(size));
        TextView button;
        // kind 0 must come with a CoreYoutubePlayer2Activity and any other value with a
        // VideoDownloadActivity, or the cast throws ClassCastException.
        if (kind == 0) {
            CoreYoutubePlayer2Activity player = (CoreYoutubePlayer2Activity) activity;
            // Any quality other than HIGH_QUALITY, null included, labels the second button.
            button = quality == VideoDownloadQuality.HIGH_QUALITY ? player.binding.downloadButton : player.binding.downloadButton2;
        } else {
            VideoDownloadActivity download = (VideoDownloadActivity) activity;
            button = quality == VideoDownloadQuality.HIGH_QUALITY ? download.binding.downloadButton : download.binding.downloadButton2;
        }
        button.setText(text);
    }
}
