/*
 * Checks the home screen, MainActivity, against canned answers. serveHome registers the
 * configuration, featured courses, slider and pop-up answers and signs a user in. Each test then
 * starts MainActivity, sometimes twice, because the configuration is fetched on one start and used
 * on the next. Helpers read lists as their adapters bind them rather than as laid out, find drawer
 * entries by label, and return the page in the content container. Tests drive clicks, touches and
 * the main looper, then read started screens from AppTestSupport.startedScreens or the shadow
 * application's next started intent, along with toasts, dialogs and stored preferences; phone
 * tests also check that views have room on a phone-sized screen.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AboutActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.home.HelpFragment;
import app.home.HomeFragment;
import app.home.ThirdHomeFragment;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 home: MainActivity (where the splash routes with a stored session) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class J4HomeTest {
    /**
     * Gives each test its own new directory for its AppTestSupport; JUnit deletes it after the
     * test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every home test starts from these answers. Tests that need other content serve the same path
     * again afterwards and rely on the later answer being used.
     */
    AppTestSupport serveHome() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // The configuration turns on featured folder courses in the home page and the toolbar
        // search and notification; its course and social groups are empty.
        app.serve("get/configuration", "{\"status\":200,\"data\":{\"app_settings_version\":\"1\","
                + "\"basic\":{\"FEATURED_FOLDER_COURSES_IN_HOME\":\"1\"},\"sections\":{\"TOOLBAR_NOTIFICATION\":\"1\",\"TOOLBAR_SEARCH\":\"1\"},\"course\":{},\"social\":{}}}");
        app.serve("get/featured_folder_courses", "{\"status\":200,\"data\":[{\"id\":\"31\",\"course_name\":\"Algebra Batch\",\"price\":\"499\",\"is_paid\":\"0\"}]}");
        // One slider page with an empty ImageLink, so the slider holds exactly one page.
        app.serve("get/slider_data", "{\"status\":200,\"data\":[{\"id\":\"1\",\"ImageLink\":\"\",\"TypeFlag\":\"0\",\"title\":\"Offer\"}]}");
        app.serve("get/pop_ups", "{\"status\":200,\"data\":[]}");
        // The name is stored lowercase as asha; the home greeting must show it capitalised, as
        // Hello Asha!.
        AppTestSupport.signIn("{\"userid\":\"7\",\"token\":\"t7\",\"name\":\"asha\",\"email\":\"a@x.in\",\"phone\":\"9000000000\",\"username\":\"asha\"}");
        return app;
    }

    /** The texts of the recycler's row at position, bound by its adapter (rows below the fold are not laid out). */
    static List<String> row(RecyclerView list, int position) {
        return AppTestSupport.texts(bound(list, position).itemView);
    }

    /** A holder of the recycler's row at position, bound by its adapter. */
    static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        // A new holder is created for the position's view type and bound directly, so the result
        // does not depend on which rows the recycler has laid out. The list must already have an
        // adapter.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The first text of each row of the list, as its adapter binds it. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // get(0) throws if a row binds no text.
            out.add(row(list, i).get(0));
        }
        return out;
    }

    /** The drawer's entry with this label. */
    static View entry(MainActivity home, String label) {
        // The drawer is child 1 of drawerLayout, and its entries sit in that child's child 3.
        // Every entry must be a TextView, or the cast fails.
        ViewGroup entries = (ViewGroup) ((ViewGroup) home.drawerLayout.getChildAt(1)).getChildAt(3);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (label.equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                return entries.getChildAt(i);
            }
        }
        // With no match, the failure lists every label found among the entries.
        throw new AssertionError("no drawer entry " + label + " in " + AppTestSupport.texts(entries));
    }

    /** The served configuration and course list reach the home screen. */
    @Test
    public void homeShowsServedConfigurationAndCourses() throws Exception {
        AppTestSupport app = serveHome();
        MainActivity home = app.start(MainActivity.class, null);
        // The content container is looked up through com.razorpay.R.id.content, and the greeting
        // must be its first text.
        List<String> texts = AppTestSupport.texts(home.findViewById(com.razorpay.R.id.content));
        assertEquals("Hello Asha!", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Paid Courses")); // no tiles config stored: the default grid
        // One slider page, from the single served slider item.
        assertEquals(1, ((SliderView) home.findViewById(R.id.slider)).getSliderAdapter().getCount());
        // Search stays hidden on this first start.
        assertEquals(View.GONE, home.findViewById(R.id.search_holder).getVisibility());

        // MainActivity fetches and stores the configuration when it resumes; the next start uses it.
        home = app.start(MainActivity.class, null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_holder).getVisibility());
        RecyclerView courses = home.findViewById(R.id.courses_recycler);
        // On the second start, the course list is visible and holds the one served course exactly
        // once.
        assertEquals(View.VISIBLE, courses.getVisibility());
        assertEquals("each featured course once", List.of("Algebra Batch"), titles(courses));
    }

    /** On a phone the default tiles' titles and the search icon have room, a tap on a slider page opens its screen, and a served course picture keeps its row in bounds. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void homeFitsAPhone() throws Exception {
        AppTestSupport app = serveHome();
        // A 160 by 90 PNG is written to a temporary file and served as the course thumbnail
        // through a file Uri.
        java.io.File picture = tmp.newFile("course.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        app.serve("get/featured_folder_courses", "{\"status\":200,\"data\":[{\"id\":\"31\",\"course_name\":\"Algebra Batch\",\"price\":\"499\",\"is_paid\":\"0\","
                + "\"course_thumbnail\":\"" + android.net.Uri.fromFile(picture) + "\"}]}");
        // This slider page carries TypeFlag 4; the tap below must open CourseActivity for it.
        app.serve("get/slider_data", "{\"status\":200,\"data\":[{\"id\":\"1\",\"ImageLink\":\"\",\"TypeFlag\":\"4\",\"title\":\"Offer\"}]}");
        app.start(MainActivity.class, null);
        MainActivity home = app.start(MainActivity.class, null); // with the stored configuration: search shown
        // laidOut returns the decor view used for the room checks and the touch events below.
        View screen = AppTestSupport.laidOut(home.getWindow().getDecorView());
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        // The default grid lays out eight tiles on a phone.
        assertEquals(8, tiles.getChildCount());
        List<View> shown = new java.util.ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            shown.add(tiles.getChildAt(i).findViewById(R.id.title));
        }
        // Child 0 of search_holder is the search view whose room is checked along with the tile
        // titles.
        shown.add(((ViewGroup) home.findViewById(R.id.search_holder)).getChildAt(0));
        AppTestSupport.assertRoom(screen, shown.toArray(new View[0]));
        RecyclerView courses = home.findViewById(R.id.courses_recycler);
        View image = courses.getChildAt(0).findViewById(R.id.image);
        // The picture must take some height but no more than 960 pixels, however its source
        // scales.
        assertTrue("course picture " + image.getHeight(), image.getHeight() > 0 && image.getHeight() <= 960);

        // A finger on the middle of the slider lands on its page.
        View slider = home.findViewById(R.id.slider);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        // The middle of the slider in window coordinates: its window position plus half its width
        // and half its height.
        float x = at[0] + slider.getWidth() / 2f, y = at[1] + slider.getHeight() / 2f;
        AppTestSupport.startedScreens();
        // A down at time 0 and an up 10 ms later at the same point make a tap. It is dispatched
        // from the decor view, so it goes through the view hierarchy as a finger would.
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the work the tap posted, such as starting the page's screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(CourseActivity.class.getName()), AppTestSupport.startedScreens());
        // The page scrolls as one: the course row's Buy comes into view with its whole row.
        View row = courses.getChildAt(0), buy = row.findViewById(R.id.buy);
        // With immediate set to true, the parents scroll without animation, so positions can be
        // checked at once.
        buy.requestRectangleOnScreen(new android.graphics.Rect(0, 0, buy.getWidth(), buy.getHeight()), true);
        AppTestSupport.assertRoom(screen, buy);
        android.graphics.Rect seen = new android.graphics.Rect();
        // The row's visible rectangle must be as tall as the row itself, so the whole row came
        // into view along with its Buy.
        assertTrue(row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
    }

    /** A stored change-password prompt says so above its OK, on a phone. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void changePasswordPromptSaysSo() throws Exception {
        AppTestSupport app = serveHome();
        // commit writes synchronously, so the flag is stored before MainActivity starts.
        AppHelper.getAppPreferences(Appx.instance).edit().putBoolean("SHOW_CHANGE_PASSWORD", true).commit();
        MainActivity home = app.start(MainActivity.class, null);
        assertTrue(home.passwordDialog.isShowing());
        assertEquals(List.of("Change your password", "Your password should be changed. Tap OK to set a new one.", "OK"),
                AppTestSupport.texts(home.passwordDialog.getWindow().getDecorView()));
    }

    @Test
    public void tileOpensItsScreenAndMenuOpensDrawer() throws Exception {
        AppTestSupport app = serveHome();
        MainActivity home = app.start(MainActivity.class, null);
        AppTestSupport.startedScreens();
        // Row 0 is read from the laid-out children; its only text is Paid Courses, from the
        // default grid.
        ViewGroup tile = (ViewGroup) ((RecyclerView) home.findViewById(R.id.tiles_recycler)).getChildAt(0);
        assertEquals(List.of("Paid Courses"), AppTestSupport.texts(tile));
        tile.getChildAt(0).performClick(); // the tile's card
        app.settle();
        assertEquals(List.of(CourseActivity.class.getName()), AppTestSupport.startedScreens());

        Toolbar toolbar = home.findViewById(R.id.maintoolbar);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        toolbar.getChildAt(0).performClick(); // the drawer button
        // Twenty steps of 50 ms give the drawer one second; computeScroll advances the drawer's
        // scroll on each step.
        for (int i = 0; i < 20; i++) { // the drawer slides open over the next frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.drawerLayout.computeScroll();
        }
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The drawer shows the stored name capitalised as Asha.
        assertTrue(AppTestSupport.texts(home.drawerLayout.getChildAt(1)).contains("Asha"));

        Menu bottom = home.bottomNavigation.getMenu(); // only items with a handler
        List<String> items = new java.util.ArrayList<>();
        for (int i = 0; i < bottom.size(); i++) {
            items.add(bottom.getItem(i).getTitle().toString());
        }
        // The menu's five items in order; the bottom-items test clicks indexes 2, 3 and 4.
        assertEquals(List.of("Home", "My Courses", "Study Pass", "Downloads", "Help"), items);
    }

    /** The page shown in the home screen's content. */
    static Fragment shown(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
    }

    /** The bottom items show their pages; a study pass row opens that pass. */
    @Test
    public void bottomItemsShowTheirPages() throws Exception {
        AppTestSupport app = serveHome();
        // One served study pass, Sunrise Institute.
        app.serve("get/study_pass_list", "{\"status\":200,\"data\":[{\"id\":\"8\",\"name\":\"Sunrise Institute\",\"picture\":\"\",\"api_url\":\"http://127.0.0.1:9/\"}]}");
        MainActivity home = app.start(MainActivity.class, null);
        // Child 0 of the bottom navigation holds the item views in menu order, so index 2 is Study
        // Pass, 3 is Downloads and 4 is Help.
        ViewGroup items = (ViewGroup) home.bottomNavigation.getChildAt(0);
        items.getChildAt(2).performClick();
        app.settle();
        RecyclerView passes = shown(home).getView().findViewById(R.id.stacked_recycler);
        // The served pass is the second row; the first row does not come from the served answer.
        assertEquals(List.of("Northwind Academy Official", "Sunrise Institute"), titles(passes));
        AppTestSupport.startedScreens();
        bound(passes, 1).itemView.performClick();
        // getNextStartedActivity removes and returns the next started intent, so each call sees
        // the next screen started.
        Intent pass = shadowOf(com.tornevo.core.Appx.instance).getNextStartedActivity();
        assertEquals(StudyPassActivity.class.getName(), pass.getComponent().getClassName());
        // The pass travels as a serialised StudyPassDataModel in the model extra.
        assertEquals("Sunrise Institute", ((StudyPassDataModel) pass.getSerializableExtra("model")).getName());

        items.getChildAt(3).performClick();
        app.settle();
        // The Downloads page opens with its Videos and PDFs texts first.
        assertEquals(List.of("Videos", "PDFs"), AppTestSupport.texts(shown(home).getView()).subList(0, 2));
        items.getChildAt(4).performClick();
        app.settle();
        assertTrue(shown(home) instanceof HelpFragment);
        // The selected item follows the click, as well as the page.
        assertEquals(R.id.navigation_help, home.bottomNavigation.getSelectedItemId());
    }

    /** Configured tiles pass their title: job alerts, live classes and previous papers show it. */
    @Test
    public void configuredTilesTitleTheScreensTheyOpen() throws Exception {
        AppTestSupport app = serveHome();
        // Three configured tiles with their own titles and types; the test relies on is_active 1
        // for the screen to use them instead of the default grid.
        AppHelper.getTilesPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"theme\":\"1\",\"tile_span\":\"3\","
                + "\"tiles\":[{\"title\":\"Sarkari Jobs\",\"type\":\"JOB_ALERTS\"},{\"title\":\"Live Now\",\"type\":\"FEATURED_CLASSES\"},"
                + "{\"title\":\"Old Papers\",\"type\":\"PREVIOUS_YEAR\"}]}").commit();
        MainActivity home = app.start(MainActivity.class, null);
        AppTestSupport.startedScreens();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        List<String> titles = new java.util.ArrayList<>();
        // For each tile, the test clicks a freshly bound row and starts the screen its intent
        // names with that same intent. It then records that screen's action bar title, so titles
        // are compared in tile order.
        for (int i = 0; i < 3; i++) {
            bound(tiles, i).itemView.performClick();
            Intent next = shadowOf(Appx.instance).getNextStartedActivity();
            AppCompatActivity screen = app.start(Class.forName(next.getComponent().getClassName()).asSubclass(AppCompatActivity.class), next);
            titles.add(String.valueOf(screen.getSupportActionBar().getTitle()));
        }
        assertEquals(List.of("Sarkari Jobs", "Live Now", "Old Papers"), titles);
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        AppTestSupport app = serveHome();
        // One social link of type PHONE; its url becomes the number the Call us entry dials.
        AppHelper.getTilesPreferences(Appx.instance).edit().putString("SOCIAL_LINKS",
                "[{\"icon\":\"\",\"page_id\":\"3\",\"position\":3,\"type\":\"PHONE\",\"url\":\"9000011111\"}]").commit();
        MainActivity home = app.start(MainActivity.class, null);
        AppTestSupport.startedScreens();
        // Map.of has no fixed iteration order, so each check in the loop stands on its own. My
        // Books and My Purchases open the same screen and differ only by the Books extra.
        Map<String, Class<?>> screens = Map.of("Settings", SettingActivity.class, "Exam Categories", PreferenceCategoryActivity.class,
                "Help Chat", AdminUserChatActivity.class, "About Us", AboutActivity.class, "My Books", MyPurchaseActivity.class,
                "My Doubts", DoubtActivity.class, "Downloads", DownloadsActivity.class, "My Purchases", MyPurchaseActivity.class,
                "Eligibility Calculator", EligibilityCalculatorActivity.class);
        Map<String, Intent> opened = new java.util.HashMap<>();
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            entry(home, screen.getKey()).performClick();
            opened.put(screen.getKey(), shadowOf(com.tornevo.core.Appx.instance).getNextStartedActivity());
            assertEquals(screen.getKey(), screen.getValue().getName(), opened.get(screen.getKey()).getComponent().getClassName());
        }
        assertTrue(opened.get("My Books").getBooleanExtra("Books", false));
        assertFalse(opened.get("My Purchases").hasExtra("Books"));
        assertTrue(opened.get("My Doubts").getBooleanExtra("isMyDoubt", false));
        // Downloads opens with tab 0; the default of -1 tells a missing extra from a present 0.
        assertEquals(0, opened.get("Downloads").getIntExtra("tab", -1));

        // Share, rate and call hand the system their intents.
        for (String label : List.of("Share App", "Rate App", "Call us")) {
            entry(home, label).performClick();
            opened.put(label, shadowOf(com.tornevo.core.Appx.instance).getNextStartedActivity());
        }
        assertEquals(Intent.ACTION_SEND, opened.get("Share App").getAction());
        // The shared text must end with ?id= followed by the package name.
        assertTrue(opened.get("Share App").getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + home.getPackageName()));
        assertEquals("market://details?id=" + home.getPackageName(), opened.get("Rate App").getDataString());
        assertEquals("tel:9000011111", opened.get("Call us").getDataString());

        // Help and Home swap pages inside MainActivity instead of starting a screen, so settle
        // runs before the page is read.
        entry(home, "Help").performClick();
        app.settle();
        assertTrue(shown(home) instanceof HelpFragment);
        entry(home, "Home").performClick();
        app.settle();
        assertTrue(shown(home) instanceof HomeFragment);

        // Logout must start SignInActivity as the only new screen and clear the stored session.
        entry(home, "Logout").performClick();
        assertEquals(List.of(SignInActivity.class.getName()), AppTestSupport.startedScreens());
        assertFalse(new LoginManager(home).isLoggedIn());
    }

    @Test
    public void thirdHomeListsEachFeaturedCourseOnce() throws Exception {
        AppTestSupport app = serveHome();
        app.serve("get/featured_folder_courses", "{\"status\":200,\"data\":[{\"id\":\"31\",\"course_name\":\"Algebra Batch\",\"price\":\"499\",\"is_paid\":\"0\"},"
                + "{\"id\":\"32\",\"course_name\":\"Geometry Batch\",\"price\":\"399\",\"is_paid\":\"0\"}]}");
        MainActivity home = app.start(MainActivity.class, null); // the page is shown in the home screen's content
        // The page is put into the content container with commitNow, which runs the transaction at
        // once, before settle.
        ThirdHomeFragment page = new ThirdHomeFragment();
        home.getSupportFragmentManager().beginTransaction().replace(com.razorpay.R.id.content, page).commitNow();
        app.settle();
        // Two served courses must give two rows, each course once.
        assertEquals(List.of("Algebra Batch", "Geometry Batch"), titles(page.binding.courseRecycler));
    }

    /** Recent classes show on the home page; a tap streams the class's link, its PDF button opens the PDF. */
    @Test
    public void thirdHomeRecentClassPlaysAndOpensItsPdf() throws Exception {
        AppTestSupport app = serveHome();
        app.serve("get/recent_classes", "{\"status\":200,\"data\":[{\"id\":\"61\",\"Title\":\"Polity 4\",\"download_link\":\"http://127.0.0.1:9/p4.mp4\",\"free_flag\":\"1\"},"
                + "{\"id\":\"62\",\"Title\":\"Polity 5\",\"download_link\":\"http://127.0.0.1:9/p5.mp4\",\"pdf_link\":\"http://127.0.0.1:9/p5.pdf\",\"free_flag\":\"1\"}]}");
        MainActivity home = app.start(MainActivity.class, null);
        ThirdHomeFragment page = new ThirdHomeFragment();
        home.getSupportFragmentManager().beginTransaction().replace(com.razorpay.R.id.content, page).commitNow();
        app.settle();
        AppTestSupport.startedScreens();
        RecyclerView list = page.binding.recentVideosRecycler;
        // Polity 4 has no pdf_link, so its row shows only its title; Polity 5 adds a PDF button.
        assertEquals(List.of("Polity 4"), row(list, 0));
        assertEquals(List.of("Polity 5", "PDF"), row(list, 1));

        bound(list, 0).itemView.performClick();
        assertEquals(List.of(com.tornevo.core.activity.StreamingActivity.class.getName()), AppTestSupport.startedScreens());
        // A new VideoRecordViewModel on the application must report the tapped class's link, so
        // the selection outlives the view model instance the page used.
        assertEquals("http://127.0.0.1:9/p4.mp4", new com.tornevo.core.viewmodel.VideoRecordViewModel(com.tornevo.core.Appx.instance).getSelectedRecordVideo().getCurrentUrl());
        // The PDF button must open PdfViewerActivity with the class's pdf_link in its url extra.
        bound(list, 1).itemView.findViewById(R.id.recent_video_pdf).performClick();
        android.content.Intent pdf = shadowOf(com.tornevo.core.Appx.instance).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/p5.pdf", pdf.getStringExtra("url"));
    }

    /** A served pop-up is shown over the home screen once, not again on the next start. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void servedPopUpShowsOnce() throws Exception {
        AppTestSupport app = serveHome();
        // One served pop-up, with total 1.
        app.serve("get/pop_ups", "{\"status\":200,\"total\":\"1\",\"data\":[{\"id\":\"5\",\"title\":\"Scholarship Test\",\"ImageLink\":\"\",\"TypeFlag\":\"0\"}]}");
        MainActivity home = app.start(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // it comes up 3 s after the answer
        assertTrue(home.popUpDialog.isShowing());
        assertEquals(List.of("Scholarship Test"), AppTestSupport.texts(home.popUpBinding.getRoot()));
        // Its close has room on a phone, and a tap on it closes the pop-up.
        View window = home.popUpDialog.getWindow().getDecorView(), close = window.findViewById(R.id.close);
        // The close must fit within the dialog's window, and a tap on it must dismiss the dialog.
        AppTestSupport.assertRoom(window, close);
        AppTestSupport.tap(window, close);
        assertFalse(home.popUpDialog.isShowing());

        // A second start with the same served pop-up must not show it again, so its shown state is
        // kept beyond the first activity.
        home = app.start(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(home.popUpDialog.isShowing());
    }
}
