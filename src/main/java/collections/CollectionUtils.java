/*
 * Static helpers for iterables and collections: the last element, and new lists copied in
 * iteration order. The private constructor keeps the class from being instantiated.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Copies and the last element of collections.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The last element; an empty iterable throws. */
    public static <T> T last(Iterable<T> items) {
        // Walks the whole iterable even for a list, so n items take n steps; for [a, b, c] the
        // loop ends holding c.
        Iterator<T> it = items.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        T last = it.next();
        while (it.hasNext()) {
            last = it.next();
        }
        return last;
    }

    /** A new list with the elements in order. */
    public static <T> List<T> toList(Iterable<T> items) {
        // Each call builds a new list, so later changes to it never reach items.
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** A new ArrayList with the elements in order. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        // ArrayList's copy constructor keeps the collection's iteration order; a null collection
        // throws NullPointerException.
        return new ArrayList<>(items);
    }
}
