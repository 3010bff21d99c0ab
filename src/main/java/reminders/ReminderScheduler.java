/*
 * Stores reminder records as a Gson JSON list in the app preferences and drives a single
 * AlarmManager alarm from them. schedule(notification) saves a record, replacing any with the same
 * id and type, and then reschedules. schedule() finds the pending record that is due first and
 * points the alarm at it, or cancels the alarm if there is none. The delay and repeat interval are
 * read from the current configuration on every call, with 60 minutes and 24 hours as fallbacks.
 */
package reminders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.helpers.AppHelper;
import app.util.ViewFinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.receiver.MarketingNotificationReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminders of items the user looked at and did not buy ("marketing notifications"). They are
 * kept in the app preferences ("MARKETING_NOTIFICATION_LIST"); one alarm is set for the earliest
 * pending one, and {@link MarketingNotificationReceiver} posts it and stores it again with its
 * next time. The configuration turns them on ("MARKETING_NOTIFICATIONS") and sets the first delay
 * in minutes and the hours between repeats.
 */
public class ReminderScheduler {
    public static final String KEY_LIST = "MARKETING_NOTIFICATION_LIST";
    private static final long DEFAULT_DELAY_MINUTES = 60;
    private static final long DEFAULT_FREQUENCY_HOURS = 24;
    /**
     * Because the request code is fixed, every reminder shares one PendingIntent, so only one
     * alarm exists at a time.
     */
    private static final int REQUEST_CODE = 7001;

    private final Context context;
    private final SharedPreferences preferences;

    public ReminderScheduler(Context context) {
        this.context = context;
        this.preferences = AppHelper.getAppPreferences(context);
    }

    /** When a new reminder is due: {@code fromMillis} (0 for now) plus the configured delay. */
    public long getTime(long fromMillis) {
        // Zero stands for now; any other value is taken as epoch milliseconds.
        long from = fromMillis == 0 ? System.currentTimeMillis() : fromMillis;
        // Example: from 1,000,000 with a 60-minute delay, the result is 1,000,000 + 3,600,000 =
        // 4,600,000.
        return from + delayMinutes() * 60_000L;
    }

    /** See {@link #getTime(long)}. */
    public long computeTime(long fromMillis) {
        return getTime(fromMillis);
    }

    /** When a reminder that was due at {@code notifyWhen} is due again. */
    public long nextNotifyWhen(long notifyWhen) {
        // Counts from whichever is later, the old due time or now, so a reminder that is days
        // overdue is not rescheduled into the past. With 24 hours, this adds 86,400,000 ms.
        return Math.max(notifyWhen, System.currentTimeMillis()) + frequencyHours() * 3_600_000L;
    }

    /** Stores the reminder (replacing one for the same item) and sets the alarm. */
    public void schedule(MarketingNotification notification) {
        saveNotification(notification);
        schedule();
    }

    /** See {@link #schedule(MarketingNotification)}. */
    public void scheduleNotification(MarketingNotification notification) {
        schedule(notification);
    }

    /** Stores the reminder, replacing one for the same item. */
    public void saveNotification(MarketingNotification notification) {
        List<MarketingNotification> list = getNotifications();
        for (int i = 0; i < list.size(); i++) {
            // A match needs both the same id, compared by equals, and the same type; only the
            // first match is removed.
            if (list.get(i).getId().equals(notification.getId()) && list.get(i).getType() == notification.getType()) {
                list.remove(i);
                break;
            }
        }
        // The new record is appended, so the list is ordered by when records were saved, not by
        // when they are due.
        list.add(notification);
        preferences.edit().putString(KEY_LIST, new Gson().toJson(list)).apply();
    }

    /** The stored reminders. */
    public List<MarketingNotification> getNotifications() {
        // Gson returns null for a missing entry; it becomes an empty, modifiable list, so callers
        // can add to it.
        List<MarketingNotification> list = new Gson().fromJson(preferences.getString(KEY_LIST, null),
                new TypeToken<ArrayList<MarketingNotification>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Sets the alarm for the earliest reminder not yet posted, when the configuration has them
     * on; without such a reminder the alarm is cancelled.
     */
    public void schedule() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        MarketingNotification next = null;
        // When reminders are off, next stays null and the code below cancels any alarm, so turning
        // the setting off stops reminders at the next schedule call.
        if (isEnabled()) {
            for (MarketingNotification n : getNotifications()) {
                // Records already notified are skipped. The strict < keeps the one earlier in list
                // order when two are due at the same time.
                if (!n.isNotified() && (next == null || n.getNotifyWhen() < next.getNotifyWhen())) {
                    next = n;
                }
            }
        }
        Intent intent = new Intent(context, MarketingNotificationReceiver.class);
        if (next == null) {
            // FLAG_NO_CREATE makes this return null when no matching PendingIntent exists, in
            // which case there is nothing to cancel.
            PendingIntent pending = PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
            if (pending != null) {
                alarmManager.cancel(pending);
            }
            return;
        }
        intent.putExtra("notification", next);
        // FLAG_UPDATE_CURRENT replaces the extras of the existing PendingIntent, so the alarm
        // always carries the most recently chosen record.
        PendingIntent pending = PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // On current Android versions, set is inexact, so the alarm may fire somewhat after the
        // due time; RTC_WAKEUP wakes the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, next.getNotifyWhen(), pending);
    }

    /** See {@link #schedule()}: called when a session starts. */
    public void start() {
        schedule();
    }

    private boolean isEnabled() {
        ConfigurationModel config = ViewFinder.getConfiguration();
        // Only the exact string "1" turns reminders on; a missing configuration counts as off.
        return config != null && "1".equals(config.getBasic().getMARKETING_NOTIFICATIONS());
    }

    private long delayMinutes() {
        ConfigurationModel config = ViewFinder.getConfiguration();
        // Without a configuration, or with a value that does not parse, the delay is 60 minutes;
        // the frequency below follows the same rule with 24 hours.
        return config == null ? DEFAULT_DELAY_MINUTES : parse(config.getBasic().getMARKETING_NOTIFICATIONS_DELAY_IN_MINS(), DEFAULT_DELAY_MINUTES);
    }

    private long frequencyHours() {
        ConfigurationModel config = ViewFinder.getConfiguration();
        return config == null ? DEFAULT_FREQUENCY_HOURS : parse(config.getBasic().getMARKETING_NOTIFICATIONS_FREQUENCY(), DEFAULT_FREQUENCY_HOURS);
    }

    private static long parse(String value, long fallback) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
