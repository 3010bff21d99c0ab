package app.notify;

/**
 * A text reply a notification action can ask for.
 */
public final class RemoteInput {
}
