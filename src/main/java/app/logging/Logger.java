/*
 * Stateless static wrappers over Timber: log, debug and d do the same thing, as do error and
 * logError.
 */
package app.logging;

import timber.log.Timber;

/**
 * The app's logging front: every call goes to Timber, which writes to whatever trees the
 * application planted (none in a release build, so nothing is logged there).
 */
public final class Logger {

    private Logger() {
    }

    /** Debug message; {@code args} fill the message's %s placeholders. */
    public static void log(String message, Object... args) {
        // Timber formats the message only when args are given, so with none a literal % in it is
        // logged as is.
        Timber.d(message, args);
    }

    /** Debug message; {@code args} fill the message's %s placeholders. */
    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Debug message; {@code args} fill the message's %s placeholders. */
    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Info message; {@code args} fill the message's %s placeholders. */
    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Error with its stack trace. */
    public static void error(Throwable t) {
        // No message is passed, so the entry holds the throwable and its stack trace alone.
        Timber.e(t);
    }

    /** Error with its stack trace. */
    public static void logError(Throwable t) {
        Timber.e(t);
    }
}
