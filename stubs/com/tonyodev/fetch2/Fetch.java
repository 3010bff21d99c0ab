/*
 * Stand-in for com.tonyodev.fetch2.Fetch (Fetch2 download library; not served by any registry
 * reachable here), with the members this project calls: enqueue downloads a request's URL to its
 * file over HTTP on a background thread, and the downloads of the namespace (queued, running,
 * completed or failed) are handed over on the main thread. Callbacks are java.util.function
 * Consumers in place of the library's Func.
 */
package com.tonyodev.fetch2;

import java.util.List;
import java.util.function.Consumer;

public interface Fetch {

    /**
     * Records the request as a queued download, creates its file (as the library does by default
     * on enqueue) and starts downloading it.
     */
    Fetch enqueue(Request request);

    /** Hands the downloads of this namespace in the request group to the callback. */
    Fetch getDownloadsInGroup(int groupId, Consumer<List<Download>> func);

    final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
