/*
 * A Runnable that writes a download-size label into one of two buttons on WebViewPlayerActivity's
 * binding. The quality, the activity and the byte count are fixed at construction, so each size to
 * show needs its own instance.
 */
package listeners;

import app.utils.FormatUtils;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.VideoDownloadQuality;

/**
 * Shows the size of a video's download on the web view player's download button once the content
 * length is known: the first button for high quality, the second for any other quality. Posted to
 * the UI thread by the thread that reads the length.
 */
public final class QualitySizeRunnable implements Runnable {
    private final VideoDownloadQuality quality;
    private final WebViewPlayerActivity activity;
    private final long size;

    public QualitySizeRunnable(VideoDownloadQuality quality, WebViewPlayerActivity activity, long size) {
        this.quality = quality;
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void run() {
        // The label is built fresh on each run from the stored byte count, so running the same
        // instance twice writes the same text.
        String text = String.format("Download Video (%s)", FormatUtils.formatSize(size));
        // The check uses ==, so any other value, including null, takes the second button.
        if (quality == VideoDownloadQuality.HIGH_QUALITY) {
            activity.binding.downloadButton.setText(text);
        } else {
            activity.binding.downloadButton2.setText(text);
        }
    }
}
