/*
 * Stand-in for com.tonyodev.fetch2.Fetch (Fetch2 download library; not served by any registry
 * reachable here): the downloads of its namespace, handed over on the main thread. Nothing in this
 * project enqueues a download through it, so its record of downloads starts and stays empty.
 */
package com.tonyodev.fetch2;

import java.util.List;
import java.util.function.Consumer;

public interface Fetch {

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
