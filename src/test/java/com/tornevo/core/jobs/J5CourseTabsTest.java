/*
 * Opens MyCourseActivity for course 11 under Robolectric with a local backend and checks its tabs:
 * their default order, the order when a live class exists, and the no-network state when the live
 * request fails. It also checks the Recorded page's subject → topic → concept walk, and that the
 * Tests page lists the course's series and opens one. The open helpers sign in, serve the
 * live/upcoming reply and start the screen. Tests serve their own page endpoints before calling
 * open, because the pages fetch as the screen starts. rows() settles pending work and lays the
 * list out so its row views exist before texts are read.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.home.CourseTabsFragment;
import app.home.RecordedFragment;
import app.home.TestTabFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: a bought course's page (MyCourseActivity, with the course's extras) shows its tabs (CourseTabsFragment); the Recorded and Tests pages list the course's content. */
@RunWith(RobolectricTestRunner.class)
public class J5CourseTabsTest {

    /**
     * Each test gets its own temporary folder for AppTestSupport's storage, removed afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A shorter session than the other course tests use: only id, token and contact fields.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\"}";

    /**
     * Opens the course with no live classes and checks the default tab order (Recorded, Live,
     * Tests) before returning, so every caller also checks that order.
     */
    private CourseTabsFragment open(AppTestSupport app) throws Exception {
        CourseTabsFragment tabs = open(app, "[]");
        assertEquals(Arrays.asList("Recorded", "Live", "Tests"), AppTestSupport.texts((TabLayout) tabs.binding.text));
        return tabs;
    }

    /**
     * The live array is placed verbatim into the served reply, so "[]" means no live class. The
     * extras match those the course list puts on its intent, with course 11, test 5 and purchased
     * "0".
     */
    private CourseTabsFragment open(AppTestSupport app, String live) throws Exception {
        AppTestSupport.signIn(SESSION);
        app.serve("get/live_upcoming_course_classv2", "{\"data\":{\"live\":" + live + ",\"upcoming\":[]}}");
        // As a course list opens a course (CourseActivity.openMyCourse): its ids as extras.
        Intent intent = new Intent(Appx.instance, MyCourseActivity.class)
                .putExtra("courseid", "11").putExtra("testid", "5").putExtra("isPurchased", "0");
        MyCourseActivity screen = app.start(MyCourseActivity.class, intent);
        return (CourseTabsFragment) screen.getSupportFragmentManager().findFragmentByTag("CourseTabsFragment");
    }

    /**
     * Returns the first child page of the given class that the tabs fragment has added. It fails
     * with an AssertionError if that page is not there.
     */
    private static <T extends Fragment> T page(CourseTabsFragment tabs, Class<T> kind) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
        }
        throw new AssertionError(kind + " not shown");
    }

    /**
     * settle runs pending work first. The list is then measured and laid out at a fixed 1000×2000
     * so it creates and binds its row views. Without this, getChildAt(0) in the callers could be
     * null and the texts could be empty.
     */
    private static List<String> rows(AppTestSupport app, RecyclerView list) {
        app.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return AppTestSupport.texts(list);
    }

    /**
     * Runs with the phone qualifiers, so the room check at the end is judged at phone size.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void recordedTabGoesFromSubjectToTopicToConceptAndOpensItsRecords() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // One subject (3), one topic (31) and one concept (310), so each level shows exactly one
        // row to tap.
        app.serve("get/allsubjectfrmlivecourseclass", "{\"status\":200,\"data\":[{\"subjectid\":\"3\",\"subject_name\":\"Algebra\",\"subject_logo\":\"\"}]}")
                .serve("get/alltopicfrmlivecourseclass", "{\"status\":200,\"data\":[{\"topicid\":\"31\",\"topic_name\":\"Linear equations\",\"topic_logo\":\"\"}]}")
                .serve("get/allconceptfrmlivecourseclass", "{\"status\":200,\"data\":[{\"conceptid\":\"310\",\"concept_name\":\"Two variables\",\"concept_logo\":\"\"}]}");
        RecordedFragment recorded = page(open(app), RecordedFragment.class);

        // The same RecyclerView is reused at every level. The subject row is tapped on mainlayout,
        // while topic and concept rows are tapped on topicrowcard. Each result is read again
        // through rows() so the new rows are laid out.
        assertEquals(Arrays.asList("Algebra"), rows(app, recorded.list));
        recorded.list.getChildAt(0).findViewById(com.tornevo.dream_classes.R.id.mainlayout).performClick();
        assertEquals(Arrays.asList("Linear equations"), rows(app, recorded.list));
        recorded.list.getChildAt(0).findViewById(com.tornevo.dream_classes.R.id.topicrowcard).performClick();
        assertEquals(Arrays.asList("Two variables"), rows(app, recorded.list));
        recorded.list.getChildAt(0).findViewById(com.tornevo.dream_classes.R.id.topicrowcard).performClick();

        // The concept tap starts PaidCourseRecordActivity with every id picked on the way.
        // isPurchased is "0" because open puts that extra on the course's intent.
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PaidCourseRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("courseid"));
        assertEquals("3", next.getStringExtra("subjectid"));
        assertEquals("31", next.getStringExtra("topicid"));
        assertEquals("0", next.getStringExtra("isPurchased"));
        assertEquals("310", next.getStringExtra("conceptid"));
        // The request log must show topicid=31, so the fetch after the topic tap used the chosen
        // topic. The whole log is the failure message.
        assertTrue(app.backend.requests().toString(), app.backend.requests().toString().contains("topicid=31"));
        // The concept's records: a record's View PDF and Attempt have room on a phone.
        app.serve("get/livecourseclassbycoursesubtopconceptapiv3", "{\"status\":200,\"data\":[{\"id\":\"41\",\"Title\":\"Roots\",\"material_type\":\"VIDEO\","
                + "\"file_link\":\"http://127.0.0.1:9/r.mp4\",\"pdf_link\":\"http://127.0.0.1:9/r.pdf\",\"quiz_title_id\":\"9\",\"free_flag\":\"1\"}]}");
        // The captured intent is started as is, so the records screen gets exactly the extras
        // asserted above.
        PaidCourseRecordActivity records = app.start(PaidCourseRecordActivity.class, next);
        // Row 0 must already be bound when the start returns. findViewHolderForAdapterPosition
        // gives null otherwise, and this line would throw.
        View row = records.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Checks, against the window's decor view, the row's View PDF and Attempt buttons. The
        // served record has both a pdf_link and a quiz_title_id.
        AppTestSupport.assertRoom(records.getWindow().getDecorView(), row.findViewById(R.id.viewpdfbutton), row.findViewById(R.id.attempt_quiz));
    }

    @Test
    public void aLiveClassKeepsLiveFirstAndRecordedAfterTests() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // With one live class served, Live moves first and Recorded goes to the end.
        CourseTabsFragment tabs = open(app, "[{\"id\":\"70\",\"title\":\"Algebra live\"}]");
        assertEquals(Arrays.asList("Live", "Tests", "Recorded"), AppTestSupport.texts((TabLayout) tabs.binding.text));
    }

    @Test
    public void aFailedLiveRequestEndsTheWaitAndShowsNoNetwork() throws Exception {
        // Does not use open, because the live endpoint must answer 500 before the screen starts.
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/live_upcoming_course_classv2", 500, "{}");
        MyCourseActivity screen = app.start(MyCourseActivity.class, new Intent(Appx.instance, MyCourseActivity.class)
                .putExtra("courseid", "11").putExtra("testid", "5").putExtra("isPurchased", "0"));
        // The failed request must also close the wait dialog, show the no-internet layout's text
        // and hide the tabs container.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());      // the "Please wait" is gone
        assertTrue(AppTestSupport.texts(screen.findViewById(R.id.no_internet_layout)).contains("No internet connection."));
        assertEquals(View.GONE, screen.findViewById(R.id.fragment_tabs).getVisibility());
    }

    @Test
    public void testsTabListsTheCourseSeriesAndOpensItsTitles() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // One unpaid series priced 299 with an offer price of 249. Subjects are served empty, so
        // the tap below has nothing in between and starts the titles screen.
        app.serve("get/test_seriesbycourseid", "{\"status\":200,\"data\":[{\"id\":\"15\",\"title\":\"Banking Series\",\"price\":\"299\","
                + "\"offer_price\":\"249\",\"is_paid\":0,\"totaltesttitle\":\"3\",\"logo\":\"\"}]}")
                .serve("get/testseries_subjects", "{\"status\":200,\"data\":[]}");
        TestTabFragment tests = page(open(app), TestTabFragment.class);

        RecyclerView list = (RecyclerView) tests.binding.list;
        List<String> texts = rows(app, list);
        // Both prices are shown with a "₹ " prefix. The whole text list is the failure message.
        assertTrue(texts.toString(), texts.contains("Banking Series") && texts.contains("₹ 249") && texts.contains("₹ 299"));
        list.getChildAt(0).performClick();
        app.settle();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(NewTestTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("isPurchased"));
        // getIntExtra falls back to 0, so reading -1 shows that testid was put as an int with that
        // value, not left out.
        assertEquals(-1, next.getIntExtra("testid", 0));
    }
}
