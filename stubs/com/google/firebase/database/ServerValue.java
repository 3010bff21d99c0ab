/*
 * Stand-in for com.google.firebase.database.ServerValue (Firebase Realtime Database, not served).
 * The placeholder is replaced by the write time when a value holding it is stored; an increment
 * is added to the number stored at its location when it is written there.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/** Values resolved by the database when they are written. */
public class ServerValue {

    /** Placeholder for the time of the write, in milliseconds since the epoch. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    /** Adds delta to the number at the written location (absent or not a number counts as 0). */
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
