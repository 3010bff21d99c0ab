/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not
 * served by any registry reachable here, and there is no Remote Config service to fetch from).
 * It holds no fetched values and offers no way to get an instance: nothing here can fetch a
 * configuration, so nothing that waits for one (the developer PIN dialog) ever runs.
 */
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Map;

/** The app's remote settings. */
public final class FirebaseRemoteConfig {

    /**
     * Always empty, so getLong gives 0 for every key; the real values come from defaults and
     * fetches.
     */
    private final Map<String, Long> values = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    /** The value of the key, 0 when the configuration has none (as the real client answers). */
    public long getLong(String key) {
        Long value = values.get(key);
        return value == null ? 0L : value;
    }
}
