/*
 * Collects the fields of a notification through chainable setters, which cut text to 5120
 * characters. It edits a Notification held in notification directly for flags and sound. build
 * passes this object to NotificationBuilderImpl, lets the style apply itself, builds the platform
 * notification in a way that depends on API level, then lets the style add compat extras. setStyle
 * links style and builder both ways, so the style can read back the builder.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.razorpay.R;

import java.util.ArrayList;
import java.util.Objects;

public final class NotificationBuilder {
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public Context context;
    public boolean groupSummary;
    public Bitmap largeIcon;
    public boolean localOnly;
    public String channelId;
    public int number;
    public int defaults;
    @Deprecated
    public ArrayList<String> people;
    public long timestamp;
    public Style style;
    public Bundle extras;
    public ArrayList<NotificationAction> actions = new ArrayList<>();
    public ArrayList<NotificationAction> wearActions = new ArrayList<>();
    public ArrayList<NotificationExtender> extenders = new ArrayList<>();
    public boolean showWhen = true;
    public boolean useChronometer = false;
    public int color = 0;
    public int visibility = 0;
    public Notification notification = new Notification();
    /** The notification's priority, from -2 (min) to 2 (max). */
    public int priority;
    /** Milliseconds after which the notification is cancelled; 0 keeps it. */
    public long timeoutAfter;

    public static CharSequence limitText(CharSequence charSequence) {
        // Null is returned unchanged, and anything over 5120 characters is cut. For example, 6000
        // characters give the first 5120, while exactly 5120 are kept as is.
        return charSequence == null ? charSequence : charSequence.length() > 5120 ? charSequence.subSequence(0, 5120) : charSequence;
    }

    public final Notification build() {
        Bundle bundle;
        Notification build;
        NotificationBuilderImpl notificationBuilderImpl = new NotificationBuilderImpl(this);
        Style style = notificationBuilderImpl.builder.style;
        if (style != null) {
            // The style must be applied before platform build so its settings go into the built
            // notification.
            style.applyToBuilder(notificationBuilderImpl);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            build = notificationBuilderImpl.platformBuilder.build();
        } else if (Build.VERSION.SDK_INT >= 24) {
            build = notificationBuilderImpl.platformBuilder.build();
            // Below API 26, the impl's groupSummary mode is checked against flag bit 512 of a
            // grouped notification. Mode 2 with the bit set, or mode 1 with it clear, calls
            // applyGroupSummary; mode 0 skips both checks.
            if (notificationBuilderImpl.groupSummary != 0) {
                if (build.getGroup() != null && (build.flags & 512) != 0 && notificationBuilderImpl.groupSummary == 2) {
                    notificationBuilderImpl.applyGroupSummary(build);
                }
                if (build.getGroup() != null && (build.flags & 512) == 0 && notificationBuilderImpl.groupSummary == 1) {
                    notificationBuilderImpl.applyGroupSummary(build);
                }
            }
        } else {
            // Below API 24, extras are copied onto the platform builder before build.
            notificationBuilderImpl.platformBuilder.setExtras(notificationBuilderImpl.extras);
            build = notificationBuilderImpl.platformBuilder.build();
            if (notificationBuilderImpl.groupSummary != 0) {
                if (build.getGroup() != null && (build.flags & 512) != 0 && notificationBuilderImpl.groupSummary == 2) {
                    notificationBuilderImpl.applyGroupSummary(build);
                }
                if (build.getGroup() != null && (build.flags & 512) == 0 && notificationBuilderImpl.groupSummary == 1) {
                    notificationBuilderImpl.applyGroupSummary(build);
                }
            }
        }
        NotificationBuilder notificationBuilder = notificationBuilderImpl.builder;
        Objects.requireNonNull(notificationBuilder);
        if (style != null) {
            Objects.requireNonNull(notificationBuilderImpl.builder.style);
        }
        if (style != null && (bundle = build.extras) != null) {
            // The style's extras are added only after build, and only when the built notification
            // has an extras bundle.
            style.addCompatExtras(bundle);
        }
        return build;
    }

    public final NotificationBuilder setLargeIcon(Bitmap bitmap) {
        // Scaling happens only below API 27 and only when the bitmap exceeds the max width or
        // height dimensions. One factor keeps the aspect ratio, and max(1, size) prevents division
        // by zero. For example, with limits of 100x100, a 400x200 bitmap gives min(0.25, 0.5) =
        // 0.25, so it becomes 100x50, with sizes rounded up.
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = this.context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                double min = Math.min((double) dimensionPixelSize / Math.max(1, bitmap.getWidth()), (double) dimensionPixelSize2 / Math.max(1, bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min), (int) Math.ceil(bitmap.getHeight() * min), true);
            }
        }
        this.largeIcon = bitmap;
        return this;
    }

    public final NotificationBuilder setAutoCancel(boolean z) {
        if (z) {
            Notification notification = this.notification;
            // Sets or clears bit 0x10 in notification.flags, leaving all other bits untouched.
            notification.flags = 0x10 | notification.flags;
        } else {
            Notification notification2 = this.notification;
            notification2.flags = (~0x10) & notification2.flags;
        }
        return this;
    }

    /** An ongoing notification can't be swiped away. */
    public final NotificationBuilder setOngoing(boolean ongoing) {
        if (ongoing) {
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        }
        return this;
    }

    public final NotificationBuilder setSound(Uri uri) {
        this.notification.sound = uri;
        Notification notification = this.notification;
        // The sound URI comes with stream type -1 and AudioAttributes of content type 4 and usage
        // 5, replacing any earlier attributes.
        notification.audioStreamType = -1;
        notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
        return this;
    }

    public NotificationBuilder(Context context, String str) {
        this.context = context;
        this.channelId = str;
        // The timestamp defaults to construction time, and groupSummary starts true.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.defaults = 0;
        this.people = new ArrayList<>();
        this.groupSummary = true;
    }

    public final NotificationBuilder setStyle(Style style) {
        // Setting the same style again does nothing. Otherwise the style is pointed at this
        // builder, and the recursive setStyle returns at once because this.style already equals
        // style.
        if (this.style != style) {
            this.style = style;
            if (!(style.builder == this)) {
                style.builder = this;
                NotificationBuilder notificationBuilder = style.builder;
                if (notificationBuilder != null) {
                    notificationBuilder.setStyle(style);
                }
            }
        }
        return this;
    }

    public final NotificationBuilder addAction(int i, CharSequence charSequence, PendingIntent pendingIntent) {
        // Each call adds a new NotificationAction, so actions keep their order of addition and
        // duplicates are allowed.
        this.actions.add(new NotificationAction(i, charSequence, pendingIntent));
        return this;
    }

    public final NotificationBuilder setContentText(CharSequence charSequence) {
        this.contentText = limitText(charSequence);
        return this;
    }

    public final NotificationBuilder setContentTitle(CharSequence charSequence) {
        // Null is passed through, and longer titles are cut to 5120 characters.
        this.contentTitle = limitText(charSequence);
        return this;
    }
}
