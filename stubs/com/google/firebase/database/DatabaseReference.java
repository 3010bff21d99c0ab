/*
 * Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
 * served): writes into the in-memory tree; the returned tasks are already complete.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/** A location in the database. */
public class DatabaseReference extends Query {

    DatabaseReference(Repo repo, Path path) {
        super(repo, path, QueryParams.DEFAULT);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(repo, path.child(pathString));
    }

    /** A child with a new unique key, ordered after the keys pushed before it; nothing is written. */
    public DatabaseReference push() {
        return child(PushIds.next());
    }

    /** Replaces the value here (null removes it); {@link ServerValue#TIMESTAMP} becomes the write time. */
    public Task<Void> setValue(Object value) {
        Map<Path, Object> write = new LinkedHashMap<>();
        write.put(path, value);
        repo.write(write);
        return Tasks.forResult(null);
    }

    /** Sets each given child path (relative to here) in one write. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<Path, Object> write = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            write.put(path.child(e.getKey()), e.getValue());
        }
        repo.write(write);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** The last key of this location; null at the root. */
    public String getKey() {
        return path.lastKey();
    }

    public DatabaseReference getParent() {
        Path parent = path.parent();
        return parent == null ? null : new DatabaseReference(repo, parent);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).repo == repo
                && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
