/*
 * Part of the stand-in for Firebase Realtime Database (not served): ordering, range and limit of
 * a query, and their evaluation over the children of a node.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Immutable query settings; each Query method returns a changed copy. */
final class QueryParams {

    static final QueryParams DEFAULT = new QueryParams();

    /** null orders by key; otherwise the child path whose value orders the children. */
    String orderByChild;
    boolean orderByValue;
    boolean hasStart;
    Object start;
    boolean hasEnd;
    Object end;
    int limitFirst;
    int limitLast;

    private QueryParams copy() {
        QueryParams p = new QueryParams();
        p.orderByChild = orderByChild;
        p.orderByValue = orderByValue;
        p.hasStart = hasStart;
        p.start = start;
        p.hasEnd = hasEnd;
        p.end = end;
        p.limitFirst = limitFirst;
        p.limitLast = limitLast;
        return p;
    }

    boolean isDefault() {
        return equals(DEFAULT);
    }

    QueryParams orderByChild(String path) {
        QueryParams p = copy();
        p.orderByChild = path;
        p.orderByValue = false;
        return p;
    }

    QueryParams orderByKey() {
        QueryParams p = copy();
        p.orderByChild = null;
        p.orderByValue = false;
        return p;
    }

    QueryParams orderByValue() {
        QueryParams p = copy();
        p.orderByChild = null;
        p.orderByValue = true;
        return p;
    }

    QueryParams startAt(Object value) {
        QueryParams p = copy();
        p.hasStart = true;
        p.start = value;
        return p;
    }

    QueryParams endAt(Object value) {
        QueryParams p = copy();
        p.hasEnd = true;
        p.end = value;
        return p;
    }

    QueryParams equalTo(Object value) {
        return startAt(value).endAt(value);
    }

    QueryParams limitToFirst(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        QueryParams p = copy();
        p.limitFirst = limit;
        p.limitLast = 0;
        return p;
    }

    QueryParams limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        QueryParams p = copy();
        p.limitLast = limit;
        p.limitFirst = 0;
        return p;
    }

    private boolean byKey() {
        return orderByChild == null && !orderByValue;
    }

    private Object orderValue(String key, Object child) {
        if (byKey()) {
            return key;
        }
        // A child whose value is an object is ranked as null here, so it sorts first with children
        // that have no value and is dropped by a non-null start bound; the real database ranks
        // objects last, ordered by key.
        if (orderByValue) {
            return child instanceof Map ? null : child;
        }
        // The same holds here for a child whose ordering field holds an object.
        Object v = DataSnapshot.nodeAt(child, Path.ROOT.child(orderByChild));
        return v instanceof Map ? null : v;
    }

    private int compareBound(String key, Object child, Object bound) {
        Object v = orderValue(key, child);
        if (byKey()) {
            return Values.KEY_ORDER.compare(key, String.valueOf(bound));
        }
        return Values.compareValues(v, bound);
    }

    /** The node a query at this location sees: the filtered, ordered, limited children. */
    Object apply(Object node) {
        if (isDefault() || !(node instanceof Map)) {
            return node;
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>((String) e.getKey(), e.getValue()));
        }
        Comparator<Map.Entry<String, Object>> order = (a, b) -> {
            if (!byKey()) {
                int c = Values.compareValues(orderValue(a.getKey(), a.getValue()), orderValue(b.getKey(), b.getValue()));
                if (c != 0) {
                    return c;
                }
            }
            return Values.KEY_ORDER.compare(a.getKey(), b.getKey());
        };
        entries.sort(order);
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> e : entries) {
            if (hasStart && compareBound(e.getKey(), e.getValue(), start) < 0) {
                continue;
            }
            if (hasEnd && compareBound(e.getKey(), e.getValue(), end) > 0) {
                continue;
            }
            kept.add(e);
        }
        if (limitFirst > 0 && kept.size() > limitFirst) {
            kept = kept.subList(0, limitFirst);
        } else if (limitLast > 0 && kept.size() > limitLast) {
            kept = kept.subList(kept.size() - limitLast, kept.size());
        }
        if (kept.isEmpty()) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : kept) {
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueryParams)) {
            return false;
        }
        QueryParams p = (QueryParams) o;
        return Objects.equals(orderByChild, p.orderByChild) && orderByValue == p.orderByValue
                && hasStart == p.hasStart && Objects.equals(start, p.start) && hasEnd == p.hasEnd
                && Objects.equals(end, p.end) && limitFirst == p.limitFirst && limitLast == p.limitLast;
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderByChild, orderByValue, start, end, limitFirst, limitLast);
    }
}
