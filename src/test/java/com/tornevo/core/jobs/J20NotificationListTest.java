/*
 * Robolectric tests of the home toolbar's notification list. Pushes are delivered straight to
 * MyFirebaseMessagingService, which stores them. openBell then starts MainActivity and taps the
 * bell, which puts NotificationFragment in the content container. The list shows stored rows and
 * hides the empty view, or the reverse when nothing is stored. A tapped row must start the same
 * screen, with the same flags and item id, as the posted notification's own tap.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.firebase.MyFirebaseMessagingService;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.home.NotificationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the home toolbar's bell lists the notifications that pushes stored, or its empty state. */
@RunWith(RobolectricTestRunner.class)
public class J20NotificationListTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Session with userid 42; the signed-in state decides which screen a notification tap opens.
     */
    static final String SESSION = "{\"userid\":\"42\",\"token\":\"t42\",\"name\":\"Ravi\",\"app_category\":\"3\"}";

    /**
     * Builds a data-only message; notification_id becomes the posted notification's id, so "10" is
     * read back with getNotification(10). Every push names item type 1 and item id 55.
     */
    static void push(MyFirebaseMessagingService service, String id, String title, String text) {
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("notification_id", id).addData("title", title).addData("textmsg", text)
                .addData("notification_title", "Dream Classes").addData("itemtype", "1").addData("itemid", "55").build());
    }

    /**
     * Starts home, taps the bell and settles, then reads NotificationFragment from the content
     * container; the cast fails if another fragment is there.
     */
    static NotificationFragment openBell(AppTestSupport app) {
        MainActivity home = app.start(MainActivity.class, null);
        home.findViewById(R.id.notification_holder).performClick();
        app.settle();
        return (NotificationFragment) home.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
    }

    @Test
    public void bellListsThePushedNotifications() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // Both pushes are received before home starts, so the list is built from stored
        // notifications when the bell opens.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        push(service, "9", "New batch", "SSC batch starts Monday");
        push(service, "10", "Test live", "Mock test 3 is open");

        NotificationFragment bell = openBell(app);
        List<String> texts = AppTestSupport.texts(bell.notificationList);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("New batch", "SSC batch starts Monday", "Test live", "Mock test 3 is open")));
        // When rows exist, the empty view must be GONE.
        assertEquals(View.GONE, bell.emptyView.getVisibility());

        // A tapped row opens what the push's own tap opens for this signed-in user: itemtype 1 is course 55.
        Intent pushTap = shadowOf(shadowOf((android.app.NotificationManager) Appx.instance.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(10).contentIntent).getSavedIntent();
        AppTestSupport.startedScreens();
        // Row position 1 is tapped; both pushes name item 55, so the expected screen, flags and id
        // are the same for either row.
        bell.notificationList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pushTap.getComponent(), next.getComponent());
        assertEquals(pushTap.getFlags(), next.getFlags());
        assertEquals("55", next.getStringExtra("id"));
    }

    @Test
    public void bellWithNothingStoredShowsTheEmptyState() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        NotificationFragment bell = openBell(app);
        // With nothing pushed, the empty view shows and its text is the fragment's only text.
        assertEquals(View.VISIBLE, bell.emptyView.getVisibility());
        assertEquals(List.of("No notifications yet."), AppTestSupport.texts(bell.getView()));
        // The list must not be VISIBLE; either GONE or INVISIBLE passes.
        assertFalse(bell.notificationList.getVisibility() == View.VISIBLE);
    }
}
