/*
 * Robolectric tests for push and marketing notifications. Pushes enter through
 * MyFirebaseMessagingService.onMessageReceived, and marketing offers through a direct call to
 * MarketingNotificationReceiver.onReceive with a MarketingNotification extra. Posted notifications
 * are read back by id from the shadow NotificationManager. Stored effects are read from app
 * preferences, LoginManager's unread count and ReminderScheduler's saved list. The id a test looks
 * up is the one it sent: notification_id for pushes and the offer's id string for marketing.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.firebase.MyFirebaseMessagingService;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.receiver.MarketingNotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import reminders.ReminderScheduler;

/** J20: a pushed message becomes a notification; the dismiss and marketing receivers act on it. */
@RunWith(RobolectricTestRunner.class)
public class J20NotificationsTest {

    /**
     * Session used with signIn; a signed-in user is needed for the tap intent to open the named
     * item.
     */
    static final String SESSION = "{\"userid\":\"42\",\"token\":\"t42\",\"name\":\"Ravi\",\"app_category\":\"3\"}";

    /**
     * Gives the shadow of the app's NotificationManager, so posted and cancelled notifications can
     * be inspected without a device.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) Appx.instance.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Builds a data-only push with fixed title, text, item type 1 and item id 55; only the id and
     * the ongoing flag vary. With ongoing "1" the notification gets the ongoing flag and a Dismiss
     * action.
     */
    private static void push(MyFirebaseMessagingService service, String id, String ongoing) {
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("notification_id", id).addData("title", "New batch").addData("textmsg", "SSC batch starts Monday")
                .addData("notification_title", "Dream Classes").addData("itemtype", "1").addData("itemid", "55")
                .addData("ongoing", ongoing).build());
    }

    @Test
    public void pushedMessageIsPostedStoredAndDismissed() {
        AppTestSupport.signIn(SESSION);
        // setupService runs the service through its creation, so it has a context when the message
        // arrives.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        push(service, "9", "1");

        // The push's notification_id "9" becomes notification id 9.
        Notification posted = notifications().getNotification(9);
        assertNotNull("no notification 9 posted", posted);
        // The shown title comes from notification_title, not from the title key.
        assertEquals("Dream Classes", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("SSC batch starts Monday", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("dream_classes_official", posted.getChannelId());
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // A tap on a signed-in user's notification opens the item it names: itemtype 1 is course 55.
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SliderCourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("55", opened.getStringExtra("id"));
        // One delivered push gives an unread count of 1.
        assertEquals(1, new LoginManager(Appx.instance).getUnreadCount());
        assertTrue(AppHelper.getAppPreferences(Appx.instance).getString("NOTIFICATION_LIST", "").contains("SSC batch starts Monday"));

        // The ongoing notification's Dismiss action reaches DismissNotificationReceiver, which cancels it.
        assertEquals("Dismiss", posted.actions[0].title.toString());
        // The Dismiss PendingIntent's saved intent is broadcast by hand. Idling the main looper
        // then runs the receiver before the check.
        Intent dismiss = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        Appx.instance.sendBroadcast(dismiss);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, notifications().getNotification(9));
    }

    @Test
    public void repeatedIdIsPostedQuietlyAndStoredOnce() {
        AppTestSupport.signIn(SESSION);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The same id is pushed twice, both times not ongoing.
        push(service, "9", "0");
        push(service, "9", "0");
        Notification repeat = notifications().getNotification(9);
        // The repeat is posted at priority -1, which is Notification.PRIORITY_LOW.
        assertEquals(-1, repeat.priority);
        // A push that is not ongoing gets no Dismiss action, and the null case counts as zero
        // actions.
        assertEquals(0, repeat.actions == null ? 0 : repeat.actions.length);
        // Both deliveries count as unread, giving 2, even though the stored list keeps the text
        // once.
        assertEquals(2, new LoginManager(Appx.instance).getUnreadCount());
        String stored = AppHelper.getAppPreferences(Appx.instance).getString("NOTIFICATION_LIST", "");
        // Equal first and last positions mean the quoted text occurs at most once. Two stored
        // copies would give two different indexes.
        assertEquals(stored, stored.indexOf("\"SSC batch starts Monday\""), stored.lastIndexOf("\"SSC batch starts Monday\""));
    }

    @Test
    public void emptyMessageIsDropped() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A message with no data keys posts nothing; this test does not even sign in.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").build());
        assertEquals(0, notifications().size());
    }

    @Test
    public void marketingReminderIsPostedAndRescheduled() {
        // An offer with id "31", an empty picture path, a notify time of now and a count of 0.
        MarketingNotification offer = new MarketingNotification("SSC Mains Course", "31", "", PurchaseType.Course,
                System.currentTimeMillis(), 0, true);
        // The alarm set by ReminderScheduler delivers this intent to the receiver.
        Intent intent = new Intent(Appx.instance, MarketingNotificationReceiver.class).putExtra("notification", offer);
        // Calling onReceive directly runs the receiver synchronously, so the notification is
        // already posted on the next line.
        new MarketingNotificationReceiver().onReceive(Appx.instance, intent);

        Notification posted = notifications().getNotification(31);
        assertNotNull("no marketing notification posted", posted);
        // The channel the notification names must already be registered with the manager.
        assertNotNull(Appx.instance.getSystemService(NotificationManager.class).getNotificationChannel(posted.getChannelId()));
        assertEquals("Special offer price. Limited time left.", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Click here to enroll in SSC Mains Course now.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // After posting, the receiver saves the offer back with its count raised from 0 to 1,
        // marked not notified and due at a later time.
        MarketingNotification saved = new ReminderScheduler(Appx.instance).getNotifications().get(0);
        assertEquals(1, saved.getNoOfNotifications());
        assertTrue(!saved.isNotified() && saved.getNotifyWhen() > System.currentTimeMillis());
    }

    @Test
    public void marketingReminderWhosePictureFailsIsPostedWithoutIt() throws Exception {
        // The picture path points at no file, so the image load fails.
        MarketingNotification offer = new MarketingNotification("SSC Mains Course", "32", "/no/such/offer.png", PurchaseType.Course,
                System.currentTimeMillis(), 0, true);
        new MarketingNotificationReceiver().onReceive(Appx.instance,
                new Intent(Appx.instance, MarketingNotificationReceiver.class).putExtra("notification", offer));
        // The picture loads on Glide's threads and answers on the main thread.
        for (int i = 0; i < 250 && notifications().getNotification(32) == null; i++) {
            // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each
            // round so the image callback can post.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no marketing notification posted", notifications().getNotification(32));
    }
}
