/*
 * Parses both values to Date on every comparison and compares those, so the order follows the
 * parsed moments and not the text.
 */
package app.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders times of day written in {@code format}, earliest first. A time that does not parse
 * throws, ending the sort.
 */
public final class TimeComparator implements Comparator<Object> {
    private final SimpleDateFormat format;

    public TimeComparator(SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public int compare(Object a, Object b) {
        try {
            // String.valueOf turns null into "null", which fails to parse. With "HH:mm", "09:30"
            // against "14:00" gives a negative result. SimpleDateFormat is not thread-safe, so one
            // comparator must not be used by two threads at once.
            return format.parse(String.valueOf(a)).compareTo(format.parse(String.valueOf(b)));
        } catch (ParseException e) {
            // Wrapped because compare cannot throw a checked exception.
            throw new IllegalArgumentException(e);
        }
    }
}
