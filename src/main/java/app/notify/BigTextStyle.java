/*
 * Describes a notification style that shows long text when expanded. NotificationBuilder.build
 * calls applyToBuilder before building and addCompatExtras afterwards on the built notification's
 * extras.
 */
package app.notify;

import android.app.Notification;
import android.os.Bundle;

public final class BigTextStyle extends Style {
    public CharSequence bigText;

    @Override
    public final void addCompatExtras(Bundle extras) {
        extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", "androidx.core.app.NotificationCompat$BigTextStyle");
    }

    public final BigTextStyle setBigText(CharSequence cs) {
        // The text is cut to at most 5120 characters here, so bigText never holds more than that.
        this.bigText = NotificationBuilder.limitText(cs);
        return this;
    }

    @Override
    public final String getStyleName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    @Override
    public final void applyToBuilder(StyleBuilder builder) {
        // The platform style attaches itself to the platform builder held by the impl, so nothing
        // needs to be returned; the big content title is always cleared to null.
        new Notification.BigTextStyle(((NotificationBuilderImpl) builder).platformBuilder).setBigContentTitle(null).bigText(this.bigText);
    }
}
