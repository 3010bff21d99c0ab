/*
 * Part of the stand-in for Firebase Realtime Database (not served): a location in the tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Immutable list of keys from the root. */
final class Path {

    static final Path ROOT = new Path(Collections.<String>emptyList());

    final List<String> keys;

    private Path(List<String> keys) {
        this.keys = keys;
    }

    /** This path followed by a slash-separated relative path. */
    Path child(String relative) {
        if (relative == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> list = new ArrayList<>(keys);
        // This stub does not check keys for the characters . # $ [ ], unlike the real client,
        // which rejects such paths with a DatabaseException.
        for (String key : relative.split("/")) {
            if (!key.isEmpty()) {
                list.add(key);
            }
        }
        return new Path(Collections.unmodifiableList(list));
    }

    Path parent() {
        return keys.isEmpty() ? null : new Path(keys.subList(0, keys.size() - 1));
    }

    String lastKey() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** True when one path lies on the other's way from the root (or they are equal). */
    boolean overlaps(Path other) {
        int n = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, n).equals(other.keys.subList(0, n));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
