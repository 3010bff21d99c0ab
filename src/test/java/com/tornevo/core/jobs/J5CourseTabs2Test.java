/*
 * Drives a bought course's screen under Robolectric against a local backend that answers with
 * canned JSON, then checks what the Telegram, Feed and video-doubt pages of CourseTabsFragment
 * list and open, and what the standalone TimetableFragment lists. Each test builds a fresh
 * AppTestSupport over its own temporary folder, signs in, and stores preferences and serves every
 * reply before the screen starts, because the screen fetches as it starts. The helpers supply the
 * course's extras, find a hosted child page by its class and reach that page's RecyclerView.
 * Assertions compare flattened view texts, the backend's request log, and the next activity the
 * application was asked to start.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppHelper;
import app.home.CourseTabsFragment;
import app.home.DoubtPostFragment;
import app.home.FeedFragment;
import app.home.TelegramFragment;
import app.home.TimetableFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: a bought course's Telegram, Feed and Video Doubts tabs list the course's content; the Timetable page lists its classes. */
@RunWith(RobolectricTestRunner.class)
public class J5CourseTabs2Test {

    /**
     * Each test gets a new folder, removed afterwards, so no stored state carries from one test to
     * the next.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Session JSON passed to AppTestSupport.signIn. Both tests sign in before any screen or
     * fragment is created.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    /**
     * Course id 5, test id 0, purchased flag "1". The same bundle serves as the activity's extras
     * and as TimetableFragment's arguments, and the id 5 is what the request-log checks below look
     * for.
     */
    private static Bundle course() {
        Bundle args = new Bundle();
        args.putString("courseid", "5");
        args.putString("testid", "0");
        args.putString("isPurchased", "1");
        return args;
    }

    /**
     * Only pages already added to the tabs' child fragment manager are seen, and the first
     * instance of the class wins. If the page is missing, the test fails with an AssertionError
     * naming the page instead of a null.
     */
    private static <T extends Fragment> T page(CourseTabsFragment tabs, Class<T> type) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * A page whose root view is itself a RecyclerView is used as is. Otherwise the list is looked
     * up by id: R.id.recycler in TelegramFragment and R.id.recyclerView in every other page.
     */
    private static RecyclerView list(Fragment page) {
        return page.requireView() instanceof RecyclerView ? (RecyclerView) page.requireView()
                : page.requireView().findViewById(page instanceof TelegramFragment ? R.id.recycler : R.id.recyclerView);
    }

    @Test
    public void courseTabsListTelegramFeedAndVideoDoubts() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // Written with commit so the values are on disk before MyCourseActivity reads them. The
        // course section sets the Telegram and feed keys to "1" and both doubt-fragment keys to
        // "0", and the tab titles checked below are expected under exactly these values.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"TELEGRAM_TAB_IN_MY_COURSE\":\"1\","
                        + "\"SHOW_FEED_IN_COURSE\":\"1\",\"ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT\":\"0\",\"DOUBTS_IN_PURCHASED_COURSE_FRAGMENT\":\"0\"}}")
                .putString("SELECTED_COURSE", "{\"id\":\"5\",\"course_name\":\"Algebra\",\"is_doubts_attached\":\"1\"}")
                .putString("POSTS_API_VERSION", "2").commit();
        // Every endpoint the tabs fetch is served before the start. Live and upcoming are empty
        // lists, so no live class is present.
        app.serve("get/live_upcoming_course_classv2", "{\"status\":200,\"data\":{\"live\":[],\"upcoming\":[]}}");
        app.serve("get/telegram", "{\"data\":[{\"link\":\"https://t.me/algebra5\"}]}");
        app.serve("get/feed", "{\"status\":200,\"data\":[{\"id\":\"1\",\"title\":\"New batch starts Monday\",\"added_on\":\"2026-12-01\",\"image_url\":\"\"},"
                + "{\"id\":\"2\",\"title\":\"Mock test results out\",\"added_on\":\"2026-12-05\",\"image_url\":\"\"}]}");
        // One answered doubt whose photo and video urls are on the loopback address, so that both
        // clicks below can be matched against them.
        app.serve("get/user_video_doubts", "{\"data\":[{\"exam\":\"SSC\",\"subject\":\"Maths\",\"topic\":\"Ratios\",\"status\":2,"
                + "\"statusText\":\"Answered\",\"accepted_by_teacher_name\":\"Ravi\",\"photo\":\"http://127.0.0.1/q.jpg\",\"video_url\":\"http://127.0.0.1/a.mp4\"}]}");
        // As a bought course's row opens it: the course's ids as extras.
        MyCourseActivity screen = app.start(MyCourseActivity.class, new Intent(Appx.instance, MyCourseActivity.class).putExtras(course()));
        // The tabs fragment is found by its tag. If the tag differs, the cast gives null and the
        // next line fails.
        CourseTabsFragment tabs = (CourseTabsFragment) screen.getSupportFragmentManager().findFragmentByTag("CourseTabsFragment");

        // All texts under the tabs view are joined into one string. Each title only has to appear
        // somewhere in it, so tab order is not checked here.
        String texts = AppTestSupport.texts(tabs.requireView()).toString();
        for (String title : new String[] {Appx.instance.getString(R.string.course_telegram_title),
                Appx.instance.getString(R.string.feed_tab_title), Appx.instance.getString(R.string.video_doubts)}) {
            assertTrue(texts, texts.contains(title));
        }
        // The Telegram fetch must carry courseid=5 and course_class=1 in that order. Some other
        // request must carry course_id=5, and the endpoint it goes to is not checked.
        assertTrue(app.backend.requests().toString().contains("/get/telegram?courseid=5&course_class=1"));
        assertTrue(app.backend.requests().toString().contains("course_id=5"));

        RecyclerView telegram = list(page(tabs, TelegramFragment.class));
        assertEquals("[https://t.me/algebra5]", AppTestSupport.texts(telegram).toString());
        // getNextStartedActivity removes the intent it returns from the queue, so each later check
        // sees only the starts that came after it.
        telegram.getChildAt(0).performClick();
        assertEquals("https://t.me/algebra5", shadowOf(Appx.instance).getNextStartedActivity().getData().toString());

        // Each feed item gives its title and then its added_on, in the order served. The empty
        // image_url adds no text.
        assertEquals("[New batch starts Monday, 2026-12-01, Mock test results out, 2026-12-05]",
                AppTestSupport.texts(list(page(tabs, FeedFragment.class))).toString());

        RecyclerView doubts = list(page(tabs, DoubtPostFragment.class));
        // A row reads exam, subject and topic joined by " / ", then the accepting teacher's name,
        // then statusText.
        assertEquals("[SSC / Maths / Ratios, Ravi, Answered]", AppTestSupport.texts(doubts).toString());
        // A tap on the photo alone must open FullImageViewActivity with the photo url as "image".
        // The whole-row tap afterwards must open the player with the video url and the serialized
        // doubt model.
        doubts.getChildAt(0).findViewById(R.id.video_doubt_photo).performClick();
        Intent photo = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://127.0.0.1/q.jpg", photo.getStringExtra("image"));
        doubts.getChildAt(0).performClick();
        Intent play = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(VideoDoubtPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.mp4", play.getStringExtra("url"));
        assertEquals("Ravi", ((VideoDoubtUserDataModel) play.getSerializableExtra("userDoubt")).getAcceptedByTeacherName());
    }

    @Test
    public void timetablePageListsEachClassOnce() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/time_table", "{\"status\":200,\"data\":[{\"id\":\"1\",\"Title\":\"Algebra Live\",\"date_and_time\":\"2026-12-14 10:00\"},"
                + "{\"id\":\"2\",\"Title\":\"Algebra Live\",\"date_and_time\":\"2026-12-15 10:00\"},"
                + "{\"id\":\"3\",\"Title\":\"Geometry Live\",\"date_and_time\":\"2026-12-16 11:00\"}]}");
        // The timetable is hosted on its own with the course's arguments, without MyCourseActivity
        // or the tabs.
        TimetableFragment page = new TimetableFragment();
        page.setArguments(course());
        app.host(page);

        // Ids 1 and 2 share the title "Algebra Live" at different times. Only id 1's row survives
        // next to id 3's, so a title served twice is listed once, under its first entry.
        assertEquals("[Algebra Live, 2026-12-14 10:00, Geometry Live, 2026-12-16 11:00]",
                AppTestSupport.texts(list(page)).toString());
    }
}
