/*
 * Part of the stand-in for Firebase Realtime Database (not served): the in-memory tree of one
 * database and its listeners. Writes replace the maps along the written path (older snapshots
 * keep their values); after each write every listener whose location or query result changed
 * is called on the main thread, as the real client does for local writes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Repo {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    /** A listener attached to a query, with the result it was last given. */
    private final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        Object last;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        Object listener() {
            return valueListener != null ? valueListener : childListener;
        }
    }

    synchronized Object read(Path path) {
        return DataSnapshot.nodeAt(root, path);
    }

    /** Writes several locations at once (updateChildren, or one location for setValue) and notifies once. */
    void write(Map<Path, Object> values) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            for (Map.Entry<Path, Object> e : values.entrySet()) {
                Object value = e.getValue();
                Object server = value instanceof Map ? ((Map<?, ?>) value).get(".sv") : null;
                if (server instanceof Map && ((Map<?, ?>) server).get("increment") instanceof Number) {
                    Object current = DataSnapshot.nodeAt(root, e.getKey());
                    // A stored fraction is cut to a whole number before the delta is added, so 2.5
                    // plus 1 gives 3. The real database keeps a double as a double and would give
                    // 3.5.
                    value = (current instanceof Number ? ((Number) current).longValue() : 0L)
                            + ((Number) ((Map<?, ?>) server).get("increment")).longValue();
                }
                root = setAt(root, e.getKey().keys, 0, Values.toNode(value, now));
            }
        }
        dispatchChanges();
    }

    private static Object setAt(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return value;
        }
        TreeMap<String, Object> copy = Values.newMap();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) e.getKey(), e.getValue());
            }
        }
        String key = keys.get(index);
        Object child = setAt(copy.get(key), keys, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    void addValueListener(Query query, ValueEventListener listener, boolean once) {
        register(new Registration(query, listener, null, once));
    }

    void addChildListener(Query query, ChildEventListener listener) {
        register(new Registration(query, null, listener, false));
    }

    private void register(Registration registration) {
        Object current;
        synchronized (this) {
            registrations.add(registration);
            current = registration.query.params.apply(DataSnapshot.nodeAt(root, registration.query.path));
            registration.last = current;
        }
        mainHandler.post(() -> deliverInitial(registration, current));
    }

    /**
     * Removes a listener from this location. A query without ordering, range or limit removes
     * the listener from every query at the location, as the real client does.
     */
    synchronized void removeListener(Query query, Object listener) {
        registrations.removeIf(r -> r.listener() == listener && r.query.path.equals(query.path)
                && (query.params.isDefault() || r.query.params.equals(query.params)));
    }

    private synchronized boolean active(Registration registration) {
        return registrations.contains(registration);
    }

    private void deliverInitial(Registration r, Object current) {
        if (!active(r)) {
            return;
        }
        if (r.valueListener != null) {
            if (r.once) {
                synchronized (this) {
                    registrations.remove(r);
                }
            }
            // Listeners here only ever receive data. onCancelled is never called, whereas the real
            // client calls it when the server refuses a read, for example under its security
            // rules.
            r.valueListener.onDataChange(new DataSnapshot(r.query.getRef(), current));
        } else {
            String previous = null;
            for (String key : childKeys(current)) {
                r.childListener.onChildAdded(childSnapshot(r, current, key), previous);
                previous = key;
            }
        }
    }

    private void dispatchChanges() {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            for (Registration r : new ArrayList<>(registrations)) {
                Object now = r.query.params.apply(DataSnapshot.nodeAt(root, r.query.path));
                Object before = r.last;
                if (Objects.equals(before, now) && sameOrder(before, now)) {
                    continue;
                }
                r.last = now;
                if (r.valueListener != null) {
                    if (!r.once) {
                        events.add(() -> {
                            if (active(r)) {
                                r.valueListener.onDataChange(new DataSnapshot(r.query.getRef(), now));
                            }
                        });
                    }
                } else {
                    events.add(() -> {
                        if (active(r)) {
                            childEvents(r, before, now);
                        }
                    });
                }
            }
        }
        for (Runnable event : events) {
            mainHandler.post(event);
        }
    }

    private void childEvents(Registration r, Object before, Object now) {
        List<String> oldKeys = childKeys(before);
        List<String> newKeys = childKeys(now);
        for (String key : oldKeys) {
            if (!newKeys.contains(key)) {
                r.childListener.onChildRemoved(childSnapshot(r, before, key));
            }
        }
        List<String> keptOld = new ArrayList<>(oldKeys);
        keptOld.retainAll(newKeys);
        List<String> keptNew = new ArrayList<>(newKeys);
        keptNew.retainAll(oldKeys);
        String previous = null;
        for (String key : newKeys) {
            if (!oldKeys.contains(key)) {
                r.childListener.onChildAdded(childSnapshot(r, now, key), previous);
            } else {
                Object oldValue = ((Map<?, ?>) before).get(key);
                Object newValue = ((Map<?, ?>) now).get(key);
                int oldIndex = keptOld.indexOf(key);
                int newIndex = keptNew.indexOf(key);
                boolean moved = !Objects.equals(oldIndex > 0 ? keptOld.get(oldIndex - 1) : null,
                        newIndex > 0 ? keptNew.get(newIndex - 1) : null);
                if (!Objects.equals(oldValue, newValue)) {
                    r.childListener.onChildChanged(childSnapshot(r, now, key), previous);
                }
                if (moved) {
                    r.childListener.onChildMoved(childSnapshot(r, now, key), previous);
                }
            }
            previous = key;
        }
    }

    private static DataSnapshot childSnapshot(Registration r, Object node, String key) {
        return new DataSnapshot(r.query.getRef().child(key), ((Map<?, ?>) node).get(key));
    }

    private static List<String> childKeys(Object node) {
        List<String> keys = new ArrayList<>();
        if (node instanceof Map) {
            for (Object key : ((Map<?, ?>) node).keySet()) {
                keys.add((String) key);
            }
        }
        return keys;
    }

    private static boolean sameOrder(Object a, Object b) {
        return !(a instanceof Map) || !(b instanceof Map) || childKeys(a).equals(childKeys(b));
    }
}
