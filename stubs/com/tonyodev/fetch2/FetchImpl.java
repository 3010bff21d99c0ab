/*
 * Part of the stand-in for the Fetch2 download library (not served by any registry reachable
 * here): the Fetch behind Fetch.Impl.getInstance. Records are shared by the instances of one
 * namespace, as the library's database is.
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

final class FetchImpl implements Fetch {
    private static final Map<String, Map<Integer, DownloadInfo>> RECORDS = new HashMap<>();

    private final FetchConfiguration configuration;
    private final Map<Integer, DownloadInfo> records;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    FetchImpl(FetchConfiguration configuration) {
        this.configuration = configuration;
        synchronized (RECORDS) {
            Map<Integer, DownloadInfo> namespaceRecords = RECORDS.get(configuration.namespace);
            if (namespaceRecords == null) {
                namespaceRecords = new LinkedHashMap<>();
                RECORDS.put(configuration.namespace, namespaceRecords);
            }
            this.records = namespaceRecords;
        }
        this.executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit), runnable -> {
            Thread thread = new Thread(runnable, "fetch2-" + configuration.namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public Fetch enqueue(Request request) {
        final DownloadInfo info = new DownloadInfo(request.getId(), configuration.namespace, request.getUrl(), request.getFile(),
                System.currentTimeMillis());
        synchronized (records) {
            records.put(info.getId(), info);
        }
        executor.execute(() -> {
            File file = new File(info.getFile());
            try {
                long bytes = configuration.httpDownloader.download(info.getUrl(), file);
                log("Downloaded " + bytes + " bytes: " + info);
            } catch (Exception e) {
                // A failed download leaves no partial file behind.
                file.delete();
                log("Download failed: " + info + ": " + e);
            }
        });
        return this;
    }

    @Override
    public Fetch getDownloads(Consumer<List<Download>> func) {
        final List<Download> downloads;
        synchronized (records) {
            downloads = new ArrayList<>(records.values());
        }
        mainHandler.post(() -> func.accept(downloads));
        return this;
    }

    private void log(String message) {
        if (configuration.loggingEnabled) {
            Log.d("fetch2", message);
        }
    }

    /** The record of one download. */
    static final class DownloadInfo implements Download {
        private final int id;
        private final String namespace;
        private final String url;
        private final String file;
        private final long created;

        DownloadInfo(int id, String namespace, String url, String file, long created) {
            this.id = id;
            this.namespace = namespace;
            this.url = url;
            this.file = file;
            this.created = created;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getFile() {
            return file;
        }

        @Override
        public long getCreated() {
            return created;
        }

        @Override
        public String toString() {
            return "DownloadInfo(id=" + id + ", namespace='" + namespace + "', url='" + url + "', file='" + file
                    + "', created=" + created + ")";
        }
    }
}
