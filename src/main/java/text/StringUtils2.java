/*
 * Static, stateless helpers. Each one reads its text at once, so null text is not accepted.
 */
package text;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * String helpers with an ignore-case switch.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** The parts between the delimiters, empty parts included, in order. */
    public static List<String> split(String text, String[] delimiters) {
        // At each index, the first non-empty delimiter in array order that starts there wins. The
        // part after the last match is always added, so empty text gives one empty part. Example:
        // "a--b" with {"-", "--"} gives a, "", b; with {"--", "-"} it gives a, b.
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index = 0;
        while (index < text.length()) {
            String found = null;
            for (String d : delimiters) {
                if (!d.isEmpty() && text.startsWith(d, index)) {
                    found = d;
                    break;
                }
            }
            if (found != null) {
                parts.add(text.substring(start, index));
                index += found.length();
                start = index;
            } else {
                index++;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    /** Whether {@code text} holds {@code part}, ignoring case when asked. */
    public static boolean contains(String text, String part, boolean ignoreCase) {
        if (ignoreCase) {
            // Both sides are lower-cased in the root locale, so the result does not depend on the
            // device's language.
            return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
        }
        return text.contains(part);
    }

    /** Whether {@code text} starts with {@code prefix}, ignoring case when asked. */
    public static boolean matchesText(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
