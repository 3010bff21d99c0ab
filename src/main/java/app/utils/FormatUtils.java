/*
 * Link and size helpers for model data from the server. The four link methods hand back their
 * argument unchanged, null included, and formatSize turns a byte count into a short text with a
 * binary unit.
 */
package app.utils;

import java.util.Locale;

/**
 * Formatting of links and sizes that the models apply to what the server sends.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    // The server's link cipher is not known here: links are used as the server sent them (plain).
    public static String decode(String link) {
        return link;
    }

    /** Same as {@link #decode(String)}: the link as the server sent it. */
    public static String resolve(String link) {
        return link;
    }

    /** Same as {@link #decode(String)}: the link as the server sent it. */
    public static String normalizeLink(String link) {
        return link;
    }

    /** Same as {@link #decode(String)}: the link as the server sent it. */
    public static String decrypt(String link) {
        return link;
    }

    /**
     * Byte count in the largest binary unit that keeps the value at least 1, with two decimals:
     * 512 gives "512 B", 1536 gives "1.50 KB", 10485760 gives "10.00 MB".
     */
    public static String formatSize(long bytes) {
        // Below one kilobyte the count is printed as a whole number, and negative counts land here
        // too: -5 gives "-5 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // TB is the last unit, so larger counts stay in TB: 1024^5 bytes are divided four times
        // and give "1024.00 TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
