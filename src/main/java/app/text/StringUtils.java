/*
 * The equality helpers treat two nulls as equal and a single null as unequal; the alias methods
 * only forward to isEqual.
 */
package app.text;

/**
 * Null-safe string comparisons and replacement.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when both are null or both hold the same characters. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** See {@link #isEqual(String, String)}. */
    public static boolean matchesValue(String a, String b) {
        return isEqual(a, b);
    }

    /** See {@link #isEqual(String, String)}. */
    public static boolean matchesText(String a, String b) {
        return isEqual(a, b);
    }

    /** Every occurrence of {@code target} replaced by {@code replacement}. */
    public static String replace(String text, String target, String replacement) {
        // Non-overlapping occurrences are replaced left to right, so replace("aaa", "aa", "b")
        // gives "ba"; a null text throws NullPointerException.
        return text.replace(target, replacement);
    }
}
