/*
 * Part of the stand-in for Firebase Realtime Database (not served): turns Java values and model
 * objects into the stored tree (maps, Long, Double, String, Boolean) and back, and orders them as
 * the real database does. Model objects go through Gson.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** Conversions between Java objects and stored nodes. A node is null, a leaf or a sorted map. */
final class Values {

    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeSpecialFloatingPointValues()
            .create();

    /** Key order of the real database: keys that are 32-bit integers first, numerically, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            int c = Integer.compare(ia, ib);
            return c != 0 ? c : a.compareTo(b);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private Values() {
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && (key.charAt(0) == '0'
                || key.startsWith("-0")))) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static TreeMap<String, Object> newMap() {
        return new TreeMap<>(KEY_ORDER);
    }

    /** Stored node for a value given to setValue/updateChildren; server values become {@code now}. */
    static Object toNode(Object value, long now) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        // A Character is stored as a one-letter string here, while the real SDK throws
        // DatabaseException for characters; enums are stored by name, as in the real SDK.
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return now;
            }
            TreeMap<String, Object> node = newMap();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Object child = toNode(e.getValue(), now);
                if (child != null) {
                    // Non-string keys are stored as their String.valueOf text here; the real SDK
                    // throws DatabaseException for maps with non-string keys.
                    node.put(String.valueOf(e.getKey()), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> node = newMap();
            int i = 0;
            for (Object item : (Collection<?>) value) {
                Object child = toNode(item, now);
                if (child != null) {
                    node.put(String.valueOf(i), child);
                }
                i++;
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof JsonElement) {
            return fromJson((JsonElement) value, now);
        }
        // Model objects, and Java arrays, go through Gson's field reflection, which reads private
        // fields and ignores getters and Firebase's @PropertyName and @Exclude; the real SDK maps
        // public getters and fields by bean rules and throws for arrays.
        return fromJson(GSON.toJsonTree(value), now);
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.007199254740992E15) {
                return (long) d;
            }
            return d;
        }
        if (n instanceof BigDecimal || n.getClass().getName().contains("LazilyParsedNumber")) {
            BigDecimal b = new BigDecimal(n.toString());
            try {
                return b.longValueExact();
            } catch (ArithmeticException e) {
                return b.doubleValue();
            }
        }
        return n.longValue();
    }

    private static Object fromJson(JsonElement json, long now) {
        if (json == null || json instanceof JsonNull) {
            return null;
        }
        if (json instanceof JsonPrimitive) {
            JsonPrimitive p = (JsonPrimitive) json;
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isNumber()) {
                return number(p.getAsNumber());
            }
            return p.getAsString();
        }
        TreeMap<String, Object> node = newMap();
        if (json instanceof JsonArray) {
            JsonArray array = (JsonArray) json;
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i), now);
                if (child != null) {
                    node.put(String.valueOf(i), child);
                }
            }
        } else {
            JsonObject object = (JsonObject) json;
            if (object.size() == 1 && object.has(".sv") && object.get(".sv").isJsonPrimitive()
                    && "timestamp".equals(object.get(".sv").getAsString())) {
                return now;
            }
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                Object child = fromJson(e.getValue(), now);
                if (child != null) {
                    node.put(e.getKey(), child);
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    /** The plain Java value of a node: HashMap for maps, else the leaf. */
    static Object toPlain(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                out.put((String) e.getKey(), toPlain(e.getValue()));
            }
            // As the Realtime Database does: a node whose keys are the integers 0..max, more than
            // half of them present, reads back as a List (a written List comes back as one).
            int max = -1;
            for (String key : out.keySet()) {
                Integer index = asInt(key);
                if (index == null || index < 0) {
                    max = Integer.MAX_VALUE;
                    break;
                }
                max = Math.max(max, index);
            }
            if (max >= 0 && max < 2 * out.size()) {
                java.util.List<Object> list = new java.util.ArrayList<>();
                for (int i = 0; i <= max; i++) {
                    list.add(out.get(String.valueOf(i)));
                }
                return list;
            }
            return out;
        }
        return node;
    }

    /** The highest index of a node whose keys are the integers 0..max, more than half present; else -1. */
    private static int arrayMax(Map<?, ?> node) {
        int max = -1;
        for (Object key : node.keySet()) {
            Integer index = asInt((String) key);
            if (index == null || index < 0) {
                return -1;
            }
            max = Math.max(max, index);
        }
        return max >= 0 && max < 2 * node.size() ? max : -1;
    }

    static JsonElement toJson(Object node) {
        if (node == null) {
            return JsonNull.INSTANCE;
        }
        if (node instanceof Map) {
            // As in toPlain: a node with array-like keys reads back as a list (a model's List field).
            int max = arrayMax((Map<?, ?>) node);
            if (max >= 0) {
                JsonArray array = new JsonArray();
                for (int i = 0; i <= max; i++) {
                    array.add(toJson(((Map<?, ?>) node).get(String.valueOf(i))));
                }
                return array;
            }
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                object.add((String) e.getKey(), toJson(e.getValue()));
            }
            return object;
        }
        if (node instanceof Boolean) {
            return new JsonPrimitive((Boolean) node);
        }
        if (node instanceof Number) {
            return new JsonPrimitive((Number) node);
        }
        return new JsonPrimitive(node.toString());
    }

    /** Reads a node into the requested class, as DataSnapshot.getValue(Class) does. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object node, Class<T> type) {
        if (node == null) {
            return null;
        }
        try {
            if (type == Object.class) {
                return (T) toPlain(node);
            }
            if (type == String.class) {
                // A map comes back as JSON text and any leaf by toString here; the real
                // getValue(String.class) throws DatabaseException for anything but a stored
                // string.
                return (T) (node instanceof Map ? GSON.toJson(toJson(node)) : node.toString());
            }
            if (Map.class.isAssignableFrom(type) && node instanceof Map) {
                return (T) toPlain(node);
            }
            // Reading into a model class likewise fills fields through Gson, not through the real
            // SDK's setters, public fields and annotations.
            return GSON.fromJson(toJson(node), type);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName()
                    + " to type " + type.getName(), e);
        }
    }

    /** Value order of the real database: null, false, true, numbers, strings, then objects (by key). */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 3:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 4:
                return ((String) a).compareTo((String) b);
            default:
                return 0;
        }
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        if (v instanceof String) {
            return 4;
        }
        return 5;
    }
}
