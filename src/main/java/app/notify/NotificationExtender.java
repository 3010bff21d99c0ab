package app.notify;

/**
 * Adds to a notification what a particular device kind shows.
 */
public interface NotificationExtender {
}
