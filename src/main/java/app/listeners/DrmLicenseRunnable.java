package app.listeners;

import android.net.Uri;
import android.util.Base64;

import com.tornevo.core.activity.StreamingActivity;

import dash.DashHelper;

import media.LoadData;
import media.PlaybackSource;
import media.SourceEventListener;

import network.HttpSource;

import util.Checks;

import java.io.IOException;
import java.util.Objects;

/**
 * kind 0 fetches a DRM license and stores it; any other kind forwards a format change event. The
 * meaning of the four objects depends on kind.
 */
public final class DrmLicenseRunnable implements Runnable {
    public DrmLicenseRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StreamingActivity streamingActivity = (StreamingActivity) this.first;
                String licenseUrl = (String) this.second;
                HttpSource.Factory factory = (HttpSource.Factory) this.third;
                Uri uri = (Uri) this.fourth;
                int flag = StreamingActivity.defaultFlag;
                Objects.requireNonNull(streamingActivity);
                try {
                    // The manifest and license are loaded here over the network, so this should
                    // run off the main thread.
                    com.google.android.exoplayer2.drm.l_2 licenseHelper = com.google.android.exoplayer2.drm.l_2.b(licenseUrl, factory, new com.google.android.exoplayer2.drm.c_2.a_2());
                    HttpSource dataSource = factory.createDataSource();
                    com.google.android.exoplayer2.n_2 format = DashHelper.loadDrmFormat(dataSource, DashHelper.loadManifest(dataSource, uri).getPeriod(0));
                    // If no DRM format is found, nothing is stored.
                    if (format != null) {
                        byte[] license;
                        // Calls to licenseHelper are serialized by locking on it.
                        synchronized (licenseHelper) {
                            Checks.checkArgument(format.K != null);
                            license = licenseHelper.a(format);
                        }
                        // Flag 0 is Base64.DEFAULT, so the stored string may contain line breaks.
                        String encodeToString = Base64.encodeToString(license, 0);
                        streamingActivity.sharedPreferences.edit().putString("DRM_LICENSE_DATA", encodeToString).apply();
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                SourceEventListener.Dispatcher dispatcher = (SourceEventListener.Dispatcher) this.first;
                SourceEventListener listener = (SourceEventListener) this.second;
                PlaybackSource.PeriodId periodId = (PlaybackSource.PeriodId) this.third;
                LoadData loadData = (LoadData) this.fourth;
                listener.onFormatChanged(dispatcher.windowIndex, periodId, loadData);
                return;
        }
    }

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
}
