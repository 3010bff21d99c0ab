package app.notify;

/**
 * What a {@link Style} is applied to: the builder that turns a {@link NotificationBuilder} into a
 * platform notification.
 */
public interface StyleBuilder {
}
