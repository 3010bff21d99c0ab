/*
 * Part of the stand-in for the Fetch2 download library (not served by any registry reachable
 * here): the Fetch behind Fetch.Impl.getInstance. The record of downloads is shared by the
 * instances of one namespace, as the library's database is. Each download is one HTTP GET
 * (HttpURLConnection) streamed into its file on a background thread, at most the configured
 * number at once; its status and progress are kept in the record as it goes.
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

final class FetchImpl implements Fetch {
    /**
     * Held in memory only, so records vanish with the process; the library keeps them in a
     * database across restarts.
     */
    private static final Map<String, Map<Integer, Record>> RECORDS = new HashMap<>();

    private final Map<Integer, Record> records;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor;

    FetchImpl(FetchConfiguration configuration) {
        synchronized (RECORDS) {
            Map<Integer, Record> namespaceRecords = RECORDS.get(configuration.namespace);
            if (namespaceRecords == null) {
                namespaceRecords = new LinkedHashMap<>();
                RECORDS.put(configuration.namespace, namespaceRecords);
            }
            this.records = namespaceRecords;
        }
        // One pool per instance, so instances sharing a namespace may together exceed the limit;
        // the library shares one download manager per namespace.
        executor = new ThreadPoolExecutor(configuration.concurrentLimit, configuration.concurrentLimit, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public Fetch enqueue(Request request) {
        Record record = new Record(request);
        File file = new File(request.getFile());
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            record.status = Status.FAILED;
        }
        synchronized (records) {
            records.put(record.id, record);
        }
        if (record.status == Status.QUEUED) {
            executor.execute(() -> download(record));
        }
        return this;
    }

    @Override
    public Fetch getDownloadsInGroup(int groupId, Consumer<List<Download>> func) {
        final List<Download> downloads = new ArrayList<>();
        synchronized (records) {
            for (Record record : records.values()) {
                if (record.group == groupId) {
                    downloads.add(record);
                }
            }
        }
        mainHandler.post(() -> func.accept(downloads));
        return this;
    }

    private static void download(Record record) {
        record.status = Status.DOWNLOADING;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(record.url).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    record.status = Status.FAILED;
                    return;
                }
                long total = connection.getContentLengthLong();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(record.file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        record.progress = total > 0 ? (int) (done * 100 / total) : -1;
                    }
                }
                record.progress = 100;
                record.status = Status.COMPLETED;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            record.status = Status.FAILED;
        }
    }

    /** One download as the namespace records it. */
    private static final class Record implements Download {
        final int id;
        final String url;
        final String file;
        final int group;
        final long created = System.currentTimeMillis();
        volatile Status status = Status.QUEUED;
        volatile int progress;

        Record(Request request) {
            id = request.getId();
            url = request.getUrl();
            file = request.getFile();
            group = request.getGroupId();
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
        public int getGroup() {
            return group;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public long getCreated() {
            return created;
        }

        @Override
        public String toString() {
            return "Download(id=" + id + ", url=" + url + ", file=" + file + ", status=" + status + ", progress=" + progress + ")";
        }
    }
}
