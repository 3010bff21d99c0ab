/*
 * Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not
 * served): an immutable value of a location or query; model classes are read through Gson.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The data at a location (or the result of a query) at one moment. */
public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    static Object nodeAt(Object node, Path path) {
        for (String key : path.keys) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    /** The value as plain Java: HashMap for objects, Long/Double/String/Boolean for leaves, null if absent. */
    public Object getValue() {
        return Values.toPlain(node);
    }

    /** The value read into the given class (a model class is filled from the stored fields). */
    public <T> T getValue(Class<T> valueType) {
        return Values.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        Path relative = Path.ROOT.child(path);
        return new DataSnapshot(ref.child(path), nodeAt(node, relative));
    }

    public boolean hasChild(String path) {
        return nodeAt(node, Path.ROOT.child(path)) != null;
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in order (key order, or the query's order). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
