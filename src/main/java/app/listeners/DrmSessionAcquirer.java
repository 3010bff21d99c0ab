/*
 * Hands the player the same DefaultDrmSessionManager for every media item, so all items share one
 * DRM session manager.
 */
package app.listeners;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.MediaItem;

public final class DrmSessionAcquirer implements DrmSessionManagerProvider {

    public final DefaultDrmSessionManager sessionManager;

  public DrmSessionAcquirer(DefaultDrmSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final DrmSessionManager get(MediaItem format) {
        // The media item is ignored, and the same manager is returned each time.
        return sessionManager;
    }
}
