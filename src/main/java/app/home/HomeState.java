/*
 * Holds one shared static int; nothing shown here writes it.
 */
package app.home;

/**
 * Value the home listeners read before handling a long press; it stays 0.
 */
public final class HomeState {
    public static int currentValue = 0;

    private HomeState() {
    }
}
