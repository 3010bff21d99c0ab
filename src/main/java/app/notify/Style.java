package app.notify;

import android.os.Bundle;

/**
 * An expanded layout of a notification, attached to one {@link NotificationBuilder}.
 */
public abstract class Style {
    /** The builder this style belongs to. */
    public NotificationBuilder builder;

    /** Applies the style to the platform builder. */
    public abstract void applyToBuilder(StyleBuilder builder);

    /** Records in the built notification's extras which style made it. */
    public abstract void addCompatExtras(Bundle extras);

    /** The name the style is recorded under. */
    public abstract String getStyleName();
}
