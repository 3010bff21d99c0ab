package app.listeners;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import drm.DrmManagerSupplier;

/**
 * Returns the same session manager for every format, whatever is passed in.
 */
public final class DrmSessionAcquirer implements DrmManagerSupplier {

    public final DefaultDrmSessionManager sessionManager;

  public DrmSessionAcquirer(DefaultDrmSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final DrmSessionManager get(com.google.android.exoplayer2.q format) {
        return sessionManager;
    }
}
