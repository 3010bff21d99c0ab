/*
 * Part of the stand-in for the Fetch2 download library (not served by any registry reachable
 * here): the Fetch behind Fetch.Impl.getInstance. The record of downloads is shared by the
 * instances of one namespace, as the library's database is.
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class FetchImpl implements Fetch {
    private static final Map<String, Map<Integer, Download>> RECORDS = new HashMap<>();

    private final Map<Integer, Download> records;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    FetchImpl(FetchConfiguration configuration) {
        synchronized (RECORDS) {
            Map<Integer, Download> namespaceRecords = RECORDS.get(configuration.namespace);
            if (namespaceRecords == null) {
                namespaceRecords = new LinkedHashMap<>();
                RECORDS.put(configuration.namespace, namespaceRecords);
            }
            this.records = namespaceRecords;
        }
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
}
