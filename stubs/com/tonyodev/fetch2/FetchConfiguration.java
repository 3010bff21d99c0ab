/*
 * Stand-in for com.tonyodev.fetch2.FetchConfiguration (Fetch2 download library; not served by any
 * registry reachable here): the settings a Fetch instance is made from.
 */
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {
    public final Context appContext;
    public final String namespace;
    public final int concurrentLimit;
    public final Downloader httpDownloader;
    public final boolean loggingEnabled;

    private FetchConfiguration(Context appContext, String namespace, int concurrentLimit, Downloader httpDownloader,
                               boolean loggingEnabled) {
        this.appContext = appContext;
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.httpDownloader = httpDownloader;
        this.loggingEnabled = loggingEnabled;
    }

    public static class Builder {
        private final Context appContext;
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private Downloader httpDownloader = new HttpUrlConnectionDownloader(Downloader.FileDownloaderType.SEQUENTIAL);
        private boolean loggingEnabled;

        public Builder(Context context) {
            this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = limit;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            // This stub's Fetch ignores it and always downloads with one HttpURLConnection stream.
            this.httpDownloader = downloader;
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            // Never read by this stub's Fetch, which logs nothing; the library logs when enabled.
            this.loggingEnabled = enabled;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(appContext, namespace, concurrentLimit, httpDownloader, loggingEnabled);
        }
    }
}
