/*
 * Load error policy for the player that copies each failed load's details into Crashlytics custom
 * keys and then asks for a retry after a fixed two seconds. All other retry decisions stay with
 * DefaultLoadErrorHandlingPolicy, since only the delay is overridden.
 */
package app.listeners;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class LoadErrorLogger extends DefaultLoadErrorHandlingPolicy {
    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        // Custom keys overwrite by name, so a report holds only the details of the most recent
        // failed load. If any read below throws, for example a null uri or track format reaching
        // toString, the keys already set stay and the rest are skipped.
        try {
            reporter.setCustomKey("LoadErrorInfo.ErrorCount", errorInfo.errorCount);
            reporter.setCustomKey("LoadErrorInfo.loadEventInfo.bytesLoaded", errorInfo.loadEventInfo.bytesLoaded);
            reporter.setCustomKey("LoadErrorInfo.loadEventInfo.loadTaskId", errorInfo.loadEventInfo.loadTaskId);
            reporter.setCustomKey("LoadErrorInfo.loadEventInfo.loadDurationMs", errorInfo.loadEventInfo.loadDurationMs);
            reporter.setCustomKey("LoadErrorInfo.loadEventInfo.elapsedRealtimeMs", errorInfo.loadEventInfo.elapsedRealtimeMs);
            reporter.setCustomKey("LoadErrorInfo.loadEventInfo.dataSpec", errorInfo.loadEventInfo.dataSpec.toString());
            reporter.setCustomKey("LoadErrorInfo.loadEventInfo.uri", errorInfo.loadEventInfo.uri.toString());
            reporter.setCustomKey("LoadErrorInfo.loadEventInfo.responseHeaders", errorInfo.loadEventInfo.responseHeaders.toString());
            reporter.setCustomKey("LoadErrorInfo.mediaLoadData.dataType", errorInfo.mediaLoadData.dataType);
            reporter.setCustomKey("LoadErrorInfo.mediaLoadData.mediaEndTimeMs", errorInfo.mediaLoadData.mediaEndTimeMs);
            reporter.setCustomKey("LoadErrorInfo.mediaLoadData.mediaStartTimeMs", errorInfo.mediaLoadData.mediaStartTimeMs);
            reporter.setCustomKey("LoadErrorInfo.mediaLoadData.trackSelectionReason", errorInfo.mediaLoadData.trackSelectionReason);
            reporter.setCustomKey("LoadErrorInfo.mediaLoadData.trackType", errorInfo.mediaLoadData.trackType);
            reporter.setCustomKey("LoadErrorInfo.mediaLoadData.trackFormat", errorInfo.mediaLoadData.trackFormat.toString());
            reporter.setCustomKey("LoadErrorInfo.mediaLoadData.trackSelectionData", errorInfo.mediaLoadData.trackSelectionData.toString());
        } catch (Exception e) {
            e.printStackTrace();
            reporter.recordException(e);
        }
        // Returned even when logging failed, so every error gets the same 2000 ms delay instead of
        // whatever delay the default policy would choose.
        return 2000;
    }
}
