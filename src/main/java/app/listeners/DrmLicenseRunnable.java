/*
 * Fetches a Widevine offline license for a DASH stream and stores it, as Base64 text, in the
 * streaming activity's shared preferences. The four untyped slots are cast by position, so for
 * kind 0 they must be the activity, the license URL, the HTTP data source factory and the manifest
 * URI, in that order. Loading the manifest, the init data and the license blocks the thread that
 * calls run. An IOException is printed and leaves any stored license as it was.
 */
package app.listeners;

import android.net.Uri;
import android.util.Base64;

import com.tornevo.core.activity.StreamingActivity;

import com.google.android.exoplayer2.source.dash.DashUtil;


import com.google.android.exoplayer2.upstream.HttpDataSource;


import java.io.IOException;
import java.util.Objects;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;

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
        // Only kind 0 has a branch, so any other kind makes run do nothing.
        switch (kind) {
            case 0:
                StreamingActivity streamingActivity = (StreamingActivity) this.first;
                String licenseUrl = (String) this.second;
                HttpDataSource.Factory factory = (HttpDataSource.Factory) this.third;
                Uri uri = (Uri) this.fourth;
                int flag = StreamingActivity.defaultFlag;
                Objects.requireNonNull(streamingActivity);
                try {
                    OfflineLicenseHelper licenseHelper = OfflineLicenseHelper.newWidevineInstance(licenseUrl, factory, new DrmSessionEventListener.EventDispatcher());
                    HttpDataSource dataSource = factory.createDataSource();
                    // Only the first period of the manifest is searched for a format carrying DRM
                    // init data.
                    Format format = DashUtil.loadFormatWithDrmInitData(dataSource, DashUtil.loadManifest(dataSource, uri).getPeriod(0));
                    // If no format has DRM init data, the result is null and nothing is stored.
                    if (format != null) {
                        byte[] license = licenseHelper.downloadLicense(format);
                        // Flag 0 is Base64.DEFAULT, so a reader must decode the stored text with
                        // Base64 again.
                        String encodeToString = Base64.encodeToString(license, 0);
                        // apply writes asynchronously and replaces any earlier value under this
                        // key.
                        streamingActivity.sharedPreferences.edit().putString("DRM_LICENSE_DATA", encodeToString).apply();
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
}
