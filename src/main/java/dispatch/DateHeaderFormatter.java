/*
 * Turns a message date into a chat section header by comparing its calendar day with today and
 * with yesterday, in the device's default time zone.
 */
package dispatch;

import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date headers of the chat lists: "Today", "Yesterday", else the full date ("5 March 2024").
 */
public final class DateHeaderFormatter implements DateFormatter.Formatter {
    public static final DateHeaderFormatter INSTANCE = new DateHeaderFormatter();

    @Override
    public String format(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return "Today";
        }
        // Calendar.add carries across the year boundary, so on 1 January this checks 31 December
        // of the previous year. sameDay compares both year and day-of-year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, today)) {
            return "Yesterday";
        }
        // English month names are fixed whatever the device locale is. A new formatter is created
        // on every call, so no instance is shared between calls.
        return new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
