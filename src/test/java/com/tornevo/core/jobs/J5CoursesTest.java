/*
 * Starts the course-listing screens under Robolectric with a local backend and checks what they
 * show and what a tap opens. It covers CourseActivity with no extra, with a category extra and
 * with the free/paid flag; a CourseWithSliderFragment hosted in MainActivity; and
 * GoogleDriveCourseActivity's categories. Each test serves its replies and stores any preferences
 * before signing in and starting the screen, because the screens fetch and read settings as they
 * start. Assertions read flattened view texts, the next started intent, or the fragment found by
 * its tag.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.helpers.AppHelper;
import app.home.CourseSubCategoryFragment;
import app.home.CourseWithSliderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: CourseActivity lists the served courses in its tabs and lists; a tapped course opens. */
@RunWith(RobolectricTestRunner.class)
public class J5CoursesTest {

    /**
     * Each test gets its own temporary folder for AppTestSupport's storage, removed afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    /**
     * Two courses used by several tests. Course 11 is paid, in SSC, with test series 5. Course 12
     * is unpaid, in Bank, with no test_series_id. Price is the shown price and mrp the struck one.
     */
    static final String COURSES = "{\"status\":200,\"message\":\"ok\",\"data\":["
            + "{\"id\":\"11\",\"course_name\":\"Algebra Basics\",\"price\":\"199\",\"mrp\":\"399\",\"is_paid\":\"1\",\"test_series_id\":\"5\",\"exam_category\":\"SSC\"},"
            + "{\"id\":\"12\",\"course_name\":\"Reasoning Drill\",\"price\":\"299\",\"mrp\":\"599\",\"is_paid\":\"0\",\"exam_category\":\"Bank\"}]}";

    /**
     * Signs in, then starts CourseActivity. One string extra is added only when its name is
     * non-null, so open(app, null, null) gives the default listing.
     */
    private CourseActivity open(AppTestSupport app, String extra, String value) {
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, CourseActivity.class);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        return app.start(CourseActivity.class, intent);
    }

    /**
     * Needs the row at that position to be bound already. findViewHolderForAdapterPosition gives
     * null otherwise, and the click throws.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void allCoursesTabListsCourseListAndOpensBoughtCourse() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/courselist", COURSES);
        CourseActivity screen = open(app, null, null);

        List<String> texts = AppTestSupport.texts(screen.getWindow().getDecorView());
        // Prices are shown as "Rs. <amount>/-", for example price 199 and mrp 399 of course 11.
        // Order on screen is not checked.
        assertTrue(texts.toString(), texts.containsAll(List.of("Algebra Basics", "Rs. 199/-", "Rs. 399/-", "Reasoning Drill", "Rs. 299/-")));
        tapRow(screen.findViewById(R.id.course_list), 0);

        // Tapping course 11 opens MyCourseActivity. testid comes from its test_series_id 5, and
        // isPurchased "1" matches its is_paid "1".
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("courseid"));
        assertEquals("5", next.getStringExtra("testid"));
        assertEquals("1", next.getStringExtra("isPurchased"));

        // The bought course's page: its name and its tabs.
        app.serve("get/live_upcoming_course_classv2", "{\"data\":{\"live\":[],\"upcoming\":[]}}");
        // The live reply is served before this start because the tabs fetch it at once.
        MyCourseActivity page = app.start(MyCourseActivity.class, next);
        assertEquals("Algebra Basics", page.getTitle().toString());
        List<String> tabs = AppTestSupport.texts(page.findViewById(R.id.fragment_tabs));
        // Only the first three tabs are compared. subList throws if fewer than three tab texts are
        // found.
        assertEquals(tabs.toString(), List.of("Recorded", "Live", "Tests"), tabs.subList(0, 3));
    }

    @Test
    public void categoryExtraListsThatCategorysCourses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/courselist", COURSES);
        // The "Bank" category keeps only courses whose exam_category is Bank, so course 12 shows
        // and course 11 does not.
        CourseActivity screen = open(app, "category", "Bank");

        List<String> texts = AppTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Reasoning Drill"));
        assertFalse(texts.contains("Algebra Basics"));
    }

    @Test
    public void freePaidCourseTileListsServedCoursesAndOpensDetail() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // The free/paid listing reads the free_courses endpoint, not courselist.
        app.serve("get/free_courses", COURSES);
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, CourseActivity.class);
        intent.putExtra("is_paid_free_course", true); // as HomeFragment.launchTarget("FREE_PAID_COURSE")
        CourseActivity screen = app.start(CourseActivity.class, intent);

        // The screen is titled "Free Paid Course" and shows course 12's mrp of 599.
        assertTrue(AppTestSupport.texts(screen.getWindow().getDecorView()).containsAll(List.of("Free Paid Course", "Reasoning Drill", "Rs. 599/-")));
        // Tapping row 1 (course 12) does not start an activity. It adds the COURSE_DETAIL fragment
        // and makes course 12 the view model's selected course.
        tapRow(screen.findViewById(R.id.course_list), 1);
        app.settle();

        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("COURSE_DETAIL"));
        assertEquals("Reasoning Drill", screen.courseViewModel.getSelectedCourse().getCourseName());
    }

    @Test
    public void courseWithSliderShowsAllCoursesAndSliderOpensItsCourse() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/courselist", COURSES);
        // One slider entry with TypeFlag "1" pointing at item 11.
        app.serve("get/slider_data", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"1\",\"ImageLink\":\"http://127.0.0.1/s.png\",\"TypeFlag\":\"1\",\"Item_id\":\"11\",\"url\":\"u\"}]}");
        // Stored before MainActivity starts. CARD_TYPE_SLIDER is "1" and ENABLE_TRENDING is "0".
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{\"CARD_TYPE_SLIDER\":\"1\",\"ENABLE_TRENDING\":\"0\"},\"sections\":{},\"course\":{}}").commit();
        AppTestSupport.signIn(SESSION);
        MainActivity home = app.start(MainActivity.class, null);
        // commitNow adds the fragment at once, and settle then lets its fetches finish before the
        // texts are read.
        home.getSupportFragmentManager().beginTransaction().replace(com.razorpay.R.id.content, new CourseWithSliderFragment()).commitNow();
        app.settle();

        List<String> texts = AppTestSupport.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Algebra Basics", "Reasoning Drill")));
        // The slider tap starts SliderCourseActivity with the entry's Item_id as "id" and its
        // TypeFlag as "type".
        tapRow(home.findViewById(R.id.card_slider), 0);
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void courseCategoryOpensItsSubCategories() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/google_drive_courses", "{\"status\":200,\"data\":[{\"id\":\"21\",\"title\":\"RRB NTPC\",\"price\":\"149\",\"is_paid\":0,"
                + "\"exam_category\":\"Railways\",\"thumbnail\":\"\"}]}"); // the categories' fetch fails (404)
        // As fetchGDCategories stored the served categories on an earlier visit.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("ALL_GD_CATEGORIES_LIST",
                "[{\"id\":\"3\",\"exam_category\":\"Railways\",\"logo\":\"\"}]").commit();
        // Signs in after the category list is stored, so the screen finds that list when it
        // starts.
        AppTestSupport.signIn(SESSION);
        GoogleDriveCourseActivity screen = app.start(GoogleDriveCourseActivity.class, null); // as the home grid opens it

        RecyclerView list = screen.findViewById(R.id.course_category_rv);
        // With the category fetch failing, the only row is the stored category, "Railways".
        assertEquals(List.of("Railways"), AppTestSupport.texts(list));
        tapRow(list, 0);
        app.settle();
        // The sub-category fragment is found by its tag. Its courseId holds the category name
        // "Railways", not the stored id "3".
        CourseSubCategoryFragment next = (CourseSubCategoryFragment) screen.getSupportFragmentManager().findFragmentByTag("GOOGLE_DRIVE_COURSE_CATEGORY");
        assertEquals("Railways", next.courseId);
    }

    @Test
    public void emptyServedListShowsNoCourseLayout() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // A successful reply with an empty data list.
        app.serve("get/free_courses", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, CourseActivity.class);
        intent.putExtra("is_paid_free_course", true);
        CourseActivity screen = app.start(CourseActivity.class, intent);

        // An empty list shows the no-course layout and hides the course list entirely.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_course_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.course_list).getVisibility());
    }
}
