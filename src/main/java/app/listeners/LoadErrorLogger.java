package app.listeners;

/**
 * Load error policy that reports every field of the failed load, then returns a fixed 2000.
 */
public final class LoadErrorLogger extends com.google.android.exoplayer2.upstream.a_2 {
    @Override
    public final long a(com.google.android.exoplayer2.upstream.b_2.c_2 errorInfo) {
        rc.d_2 reporter = rc.d_2.a();
        try {
            // A failure in any put abandons the remaining fields; the exception is reported
            // instead.
            reporter.c("LoadErrorInfo.ErrorCount", errorInfo.d);
            reporter.d("LoadErrorInfo.loadEventInfo.bytesLoaded", errorInfo.a.g);
            reporter.d("LoadErrorInfo.loadEventInfo.loadTaskId", errorInfo.a.a);
            reporter.d("LoadErrorInfo.loadEventInfo.loadDurationMs", errorInfo.a.f);
            reporter.d("LoadErrorInfo.loadEventInfo.elapsedRealtimeMs", errorInfo.a.e);
            reporter.e("LoadErrorInfo.loadEventInfo.dataSpec", errorInfo.a.b.toString());
            reporter.e("LoadErrorInfo.loadEventInfo.uri", errorInfo.a.c.toString());
            reporter.e("LoadErrorInfo.loadEventInfo.responseHeaders", errorInfo.a.d.toString());
            reporter.c("LoadErrorInfo.mediaLoadData.dataType", errorInfo.b.a);
            reporter.d("LoadErrorInfo.mediaLoadData.mediaEndTimeMs", errorInfo.b.g);
            reporter.d("LoadErrorInfo.mediaLoadData.mediaStartTimeMs", errorInfo.b.f);
            reporter.c("LoadErrorInfo.mediaLoadData.trackSelectionReason", errorInfo.b.d);
            reporter.c("LoadErrorInfo.mediaLoadData.trackType", errorInfo.b.b);
            reporter.e("LoadErrorInfo.mediaLoadData.trackFormat", errorInfo.b.c.toString());
            reporter.e("LoadErrorInfo.mediaLoadData.trackSelectionData", errorInfo.b.e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            reporter.b(e);
        }
        // Returned for every error whether or not reporting succeeded.
        return 2000;
    }
}
