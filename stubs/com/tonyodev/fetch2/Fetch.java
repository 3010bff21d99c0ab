/*
 * Stand-in for com.tonyodev.fetch2.Fetch (Fetch2 download library; not served by any registry
 * reachable here): downloads files in the background and keeps a record of each download of its
 * namespace. Results are delivered on the main thread.
 */
package com.tonyodev.fetch2;

import java.util.List;
import java.util.function.Consumer;

public interface Fetch {

    /** Starts downloading the request's address into its file. */
    Fetch enqueue(Request request);

    /** Hands the downloads this namespace knows to the callback. */
    Fetch getDownloads(Consumer<List<Download>> func);

    final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
