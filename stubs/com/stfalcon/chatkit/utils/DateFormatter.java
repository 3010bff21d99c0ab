/*
 * Stand-in for com.stfalcon.chatkit.utils.DateFormatter (ChatKit; not served).
 */
package com.stfalcon.chatkit.utils;

import java.util.Date;

/** Date texts of the message list. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** Text of a date header. */
    public interface Formatter {

        String format(Date date);
    }
}
