/*
 * Copies, once and only in the constructor, what a NotificationBuilder and its base Notification
 * hold onto a platform Notification.Builder, which callers then reach through platformBuilder.
 * Actions are converted one by one, and the builder's extras are merged into this object's own
 * bundle before it is set on the platform builder.
 */
package app.notify;

import android.app.Notification;
import android.os.Bundle;

/**
 * Turns a {@link NotificationBuilder} into a platform {@link Notification.Builder}: the texts,
 * intents, icons, flags, sound and actions it holds.
 */
public class NotificationBuilderImpl implements StyleBuilder {
    public final NotificationBuilder builder;
    public final Notification.Builder platformBuilder;
    public final Bundle extras = new Bundle();
    /** Which notifications of a group stay silent: 0 none, 1 the children, 2 the summary. */
    public final int groupSummary;

    public NotificationBuilderImpl(NotificationBuilder builder) {
        this.builder = builder;
        Notification n = builder.notification;
        platformBuilder = new Notification.Builder(builder.context, builder.channelId);
        // Each flag bit of the base notification becomes its own boolean setter; flags holding
        // only FLAG_AUTO_CANCEL give ongoing false, only-alert-once false and auto-cancel true.
        platformBuilder.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setTicker(n.tickerText)
                .setVibrate(n.vibrate)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(builder.contentTitle)
                .setContentText(builder.contentText)
                .setContentIntent(builder.contentIntent)
                .setDeleteIntent(n.deleteIntent)
                .setLargeIcon(builder.largeIcon)
                .setNumber(builder.number)
                .setShowWhen(builder.showWhen)
                .setUsesChronometer(builder.useChronometer)
                .setLocalOnly(builder.localOnly)
                .setColor(builder.color)
                .setVisibility(builder.visibility)
                .setSound(n.sound, n.audioAttributes);
        platformBuilder.setPriority(builder.priority);
        // Zero means no timeout, so the platform default stays in place.
        if (builder.timeoutAfter != 0) {
            platformBuilder.setTimeoutAfter(builder.timeoutAfter);
        }
        for (NotificationAction action : builder.actions) {
            // An action without an icon gets a null platform Icon instead of failing on the
            // conversion.
            android.graphics.drawable.Icon icon = action.getIcon() == null ? null : action.getIcon().toIcon();
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon, action.title, action.actionIntent);
            actionBuilder.addExtras(action.extras);
            actionBuilder.setAllowGeneratedReplies(action.allowGeneratedReplies);
            platformBuilder.addAction(actionBuilder.build());
        }
        // Null builder extras are skipped, and the empty bundle is still set.
        if (builder.extras != null) {
            extras.putAll(builder.extras);
        }
        platformBuilder.setExtras(extras);
        // Always 0 here, so this constructor silences no member of a group.
        groupSummary = 0;
    }

    /** Takes the sound and vibration off a notification that should stay silent in its group. */
    public void applyGroupSummary(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        // Clearing both masks is needed because nulling the fields alone would let DEFAULT_SOUND
        // or DEFAULT_VIBRATE bring back the system defaults; with DEFAULT_ALL the lights bit and
        // the other bits stay set.
        notification.defaults &= ~Notification.DEFAULT_SOUND;
        notification.defaults &= ~Notification.DEFAULT_VIBRATE;
    }
}
