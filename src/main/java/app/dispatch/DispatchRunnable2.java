/*
 * Looks up the byte size of a download on a worker thread and posts it to the UI thread. run()
 * casts the three stored objects to an activity, a URL string and a VideoDownloadQuality. It then
 * connects and reads the reported content length. Finally it hands all three to a
 * DownloadSizeUpdater through runOnUiThread. Kinds other than 2 and 3 do nothing.
 */
package app.dispatch;

import android.app.Activity;

import app.listeners.DownloadSizeUpdater;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.VideoDownloadQuality;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;


public final class DispatchRunnable2 implements Runnable {

    /**
     * Picks the branch in run() and fixes the last DownloadSizeUpdater argument: 0 for kind 2, 1
     * for kind 3.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                // A first argument of any other activity class throws ClassCastException here,
                // before any network work.
                Activity activity = (CoreYoutubePlayer2Activity) this.first;
                String url = (String) this.second;
                VideoDownloadQuality quality = (VideoDownloadQuality) this.third;
                Objects.requireNonNull(activity);
                try {
                    URLConnection connection = new URL(url).openConnection();
                    // connect() does blocking network work, so run() must be executed off
                    // Android's main thread, which rejects network calls.
                    connection.connect();
                    // -1 comes back when no length is reported or it exceeds int range, and it is
                    // forwarded unchanged.
                    int contentLength = connection.getContentLength();
                    activity.runOnUiThread(new DownloadSizeUpdater(activity, quality, contentLength, 0));
                } catch (IOException e) {
                    // Any connection failure, including a malformed URL, is only printed, and the
                    // UI gets no update.
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                Activity activity = (VideoDownloadActivity) this.first;
                String url = (String) this.second;
                VideoDownloadQuality quality = (VideoDownloadQuality) this.third;
                Objects.requireNonNull(activity);
                try {
                    URLConnection connection = new URL(url).openConnection();
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    activity.runOnUiThread(new DownloadSizeUpdater(activity, quality, contentLength, 1));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
