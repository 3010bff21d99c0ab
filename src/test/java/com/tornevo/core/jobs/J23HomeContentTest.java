/*
 * Robolectric tests for the home content screens, each started with the intent a home tile builds
 * and checked against served JSON. app() gives a fresh AppTestSupport signed in with
 * J5CoursesTest's session, and serve registers replies by path. content collects a screen's
 * visible texts in order, and tap clicks a bound list row. Intents a tap starts are read from
 * Robolectric's shadow application through getNextStartedActivity. Recorded request paths with
 * their query strings check the paging and category parameters each screen sends. The live-class
 * tests seed LiveUpcomingViewModel before the start, because the screen takes its class from there
 * rather than from intent extras.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.home.JobNotificationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: the home content screens that the tiles open list what the backend serves; a tap opens the item. */
@RunWith(RobolectricTestRunner.class)
public class J23HomeContentTest {

    /**
     * Each test gets its own folder, so stored content from one test never shows in another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every test begins here, so each screen opens for a signed-in user.
     */
    AppTestSupport app() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        return app;
    }

    /** As HomeFragment.kt opens a tile's screen: the tile's title as the extra. */
    static Intent tile(Class<?> screen, String title) {
        // Only the "title" extra is set; screens that need more get a hand-built intent instead.
        return new Intent(Appx.instance, screen).putExtra("title", title);
    }

    /**
     * Texts come in view-tree order, and tests compare whole lists, so a changed order or any
     * extra visible text fails them.
     */
    static List<String> content(android.app.Activity screen) {
        return AppTestSupport.texts(screen.findViewById(android.R.id.content));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so tapping an
     * off-screen position throws a NullPointerException.
     */
    static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void currentAffairsListsTheServedItemsAndATapOpensWhatItsTypeNames() throws Exception {
        AppTestSupport app = app();
        // Two items: TypeFlag "5" with a url, and TypeFlag "1" with Item_id "41".
        app.serve("get/pop_ups", "{\"status\":200,\"total\":\"2\",\"data\":["
                + "{\"id\":\"1\",\"ImageLink\":\"\",\"TypeFlag\":\"5\",\"Item_id\":\"0\",\"title\":\"Budget 2026 highlights\",\"url\":\"https://news.example/budget\"},"
                + "{\"id\":\"2\",\"ImageLink\":\"\",\"TypeFlag\":\"1\",\"Item_id\":\"41\",\"title\":\"Monsoon batch\",\"url\":\"\"}]}");
        CurrentAffairsActivity screen = app.start(CurrentAffairsActivity.class, tile(CurrentAffairsActivity.class, "Current Affairs"));

        assertEquals(List.of("Budget 2026 highlights", "Monsoon batch"), content(screen));
        // The first page is requested with start=0.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/pop_ups?start=0")));
        RecyclerView list = screen.findViewById(R.id.list);
        // Row 0, TypeFlag 5, opens WebViewActivity with the item's url.
        tap(list, 0);
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://news.example/budget", next.getStringExtra("url"));
        // Row 1, TypeFlag 1, opens SliderCourseActivity with Item_id as the "id" extra.
        tap(list, 1);
        next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("id"));
    }

    @Test
    public void currentAffairsWithNothingServedShowsTheEmptyState() throws Exception {
        AppTestSupport app = app();
        app.serve("get/pop_ups", "{\"status\":200,\"total\":\"0\",\"data\":[]}");
        CurrentAffairsActivity screen = app.start(CurrentAffairsActivity.class, tile(CurrentAffairsActivity.class, "Current Affairs"));
        // An empty data array leaves the no-data string as the only text on the screen.
        assertEquals(List.of(screen.getString(R.string.no_data_found)), content(screen));
    }

    @Test
    public void bytesArePagesOfThePagerAndAnEmptyAnswerReplacesTheKeptOnes() throws Exception {
        AppTestSupport app = app();
        // Two bytes, each becoming one page of the pager.
        app.serve("get/current_affair_bytes", "{\"data\":[{\"id\":\"5\",\"image_url\":\"https://img.example/b5.png\"},"
                + "{\"id\":\"6\",\"image_url\":\"https://img.example/b6.png\"}]}");
        CurrentAffairsByteActivity screen = app.start(CurrentAffairsByteActivity.class, tile(CurrentAffairsByteActivity.class, "Bytes"));
        ViewPager pager = screen.findViewById(R.id.bytes_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages are built as pager children, not just counted by the adapter.
        assertEquals(2, pager.getChildCount()); // both bytes' pages are made
        // The exact path pins both the start=0 paging and the language=en parameter.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/current_affair_bytes?start=0&language=en")));

        // The next start shows the kept bytes at once; the server now has none.
        app.serve("get/current_affair_bytes", "{\"data\":[]}");
        // This second start gets an empty list, and afterwards only the no-bytes text remains, so
        // the empty answer replaces the bytes kept from the first start.
        screen = app.start(CurrentAffairsByteActivity.class, tile(CurrentAffairsByteActivity.class, "Bytes"));
        assertEquals(List.of(screen.getString(R.string.no_bytes_found)), content(screen));
    }

    @Test
    public void shortsShowTheirDateAndLanguageAndATapPlaysTheVideo() throws Exception {
        AppTestSupport app = app();
        app.serve("get/shorts", "{\"status\":200,\"message\":\"ok\",\"total\":2,\"data\":["
                + "{\"id\":\"8\",\"added_on\":\"12 Dec 2026\",\"image_url\":\"\",\"language\":\"Hindi\",\"video_url\":\"https://v.example/8.mp4\"},"
                + "{\"id\":\"9\",\"added_on\":\"13 Dec 2026\",\"image_url\":\"\",\"language\":\"English\",\"video_url\":\"https://v.example/9.mp4\"}]}");
        ShortsActivity screen = app.start(ShortsActivity.class, tile(ShortsActivity.class, "Shorts"));

        // Each row contributes its date and then its language, in served order.
        assertEquals(List.of("12 Dec 2026", "Hindi", "13 Dec 2026", "English"), content(screen));
        // Shorts page with page=0, unlike the start= parameter of the other lists.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/shorts?page=0")));
        tap(screen.findViewById(R.id.list), 1);
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(SimpleExoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row is index 1, so the bundle under "model" carries the second short's
        // video_url.
        assertEquals("https://v.example/9.mp4", ((SimpleExoPlayerBundle) next.getSerializableExtra("model")).getUrl());
    }

    /**
     * Two recordings, each with a title, a datetime and a zoomlink.
     */
    static final String ZOOM = "{\"status\":200,\"message\":\"ok\",\"total\":\"2\",\"data\":["
            + "{\"id\":\"1\",\"title\":\"Polity revision\",\"datetime\":\"2026-12-01 10:00\",\"thumbnail\":\"\",\"download_link\":\"\",\"sortingparam\":\"1\",\"status\":\"1\",\"zoomkey\":\"k1\",\"zoomlink\":\"https://zoom.example/rec/1\"},"
            + "{\"id\":\"2\",\"title\":\"Economy doubts\",\"datetime\":\"2026-12-02 18:00\",\"thumbnail\":\"\",\"download_link\":\"\",\"sortingparam\":\"2\",\"status\":\"1\",\"zoomkey\":\"k2\",\"zoomlink\":\"https://zoom.example/rec/2\"}]}";

    @Test
    public void zoomRecordsListTheRecordingsAndATapOpensItsLink() throws Exception {
        AppTestSupport app = app();
        app.serve("get/zoom_records", ZOOM);
        ZoomRecordActivity screen = app.start(ZoomRecordActivity.class, tile(ZoomRecordActivity.class, "Zoom Classes"));

        // Each row shows its title and then its datetime.
        assertEquals(List.of("Polity revision", "2026-12-01 10:00", "Economy doubts", "2026-12-02 18:00"), content(screen));
        tap(screen.findViewById(R.id.list), 1);
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        // A tap opens no app screen: it starts ACTION_VIEW with the row's zoomlink as the data.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://zoom.example/rec/2", next.getDataString());
    }

    @Test
    public void zoomRecordsEmptyShowTheEmptyStateAndNoData() throws Exception {
        AppTestSupport app = app();
        app.serve("get/zoom_records", "{\"status\":200,\"message\":\"ok\",\"total\":\"0\",\"data\":[]}");
        ZoomRecordActivity screen = app.start(ZoomRecordActivity.class, tile(ZoomRecordActivity.class, "Zoom Classes"));
        // An empty answer shows both the no_data_text view and a toast with the same string.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_text).getVisibility());
        assertEquals(screen.getString(R.string.no_data_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void audioListsTheServedAudiosAndPlayStreamsTheTappedOne() throws Exception {
        AppTestSupport app = app();
        app.serve("get/audio_list", "{\"status\":200,\"message\":\"ok\",\"total\":\"2\",\"data\":["
                + "{\"id\":\"21\",\"link\":\"\",\"title\":\"Article 370 explained\",\"date_and_time\":\"01 Dec 2026\",\"live_status\":\"0\",\"download_link\":\"https://a.example/21.mp3\"},"
                + "{\"id\":\"22\",\"title\":\"GST in 10 minutes\",\"link\":\"\",\"date_and_time\":\"02 Dec 2026\",\"live_status\":\"0\",\"download_link\":\"https://a.example/22.mp3\"}]}");
        AudioActivity screen = app.start(AudioActivity.class, tile(AudioActivity.class, "Audio"));

        assertEquals(List.of("01 Dec 2026", "Article 370 explained", "02 Dec 2026", "GST in 10 minutes"), content(screen));
        // The audio list is asked for with start=-1.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/audio_list?start=-1")));
        RecyclerView list = screen.findViewById(R.id.list);
        // The tap goes to the row's play button, not to the row itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.play).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), next.getComponent().getClassName());
        // A new VideoRecordViewModel on the application reads back the record the play tap
        // selected; its current URL is the row's download_link.
        AllRecordModel played = new VideoRecordViewModel(Appx.instance).getSelectedRecordVideo();
        assertEquals("GST in 10 minutes", played.getTitle());
        assertEquals("https://a.example/22.mp3", played.getCurrentUrl());
    }

    @Test
    public void noteCategoriesOpenTheirNotesAndBackReturnsToThem() throws Exception {
        AppTestSupport app = app();
        // The category list, followed by the notes served for whichever category is opened.
        app.serve("get/note_unique_category", "{\"status\":200,\"data\":[{\"category\":\"History\"},{\"category\":\"Geography\"}]}");
        app.serve("get/notes", "{\"status\":200,\"data\":[{\"id\":\"3\",\"title\":\"Rivers of India\",\"image\":\"\",\"free_status\":\"1\","
                + "\"purchased_status\":\"0\",\"price\":\"0\",\"mrp\":\"0\",\"pdf_link\":\"https://p.example/3.pdf\",\"save_flag\":\"1\"},"
                + "{\"id\":\"4\",\"title\":\"Climate zones\",\"image\":\"\",\"free_status\":\"1\",\"purchased_status\":\"0\",\"price\":\"0\",\"mrp\":\"0\","
                + "\"pdf_link\":\"https://p.example/4.pdf\",\"save_flag\":\"1\"}]}");
        // launch keeps the controller, so the activity can be recreated later in the test.
        org.robolectric.android.controller.ActivityController<NoteActivity> controller = app.launch(NoteActivity.class, tile(NoteActivity.class, "Notes"));
        NoteActivity screen = controller.get();

        assertEquals(List.of("History", "Geography"), content(screen));
        ((RecyclerView) screen.findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        // Row 1 is a category, so the notes request carries that category with start=-1.
        app.settle();
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/notes?start=-1&categoryname=Geography")));
        List<String> notes = content(screen);
        // The notes replace the categories in the same activity rather than showing beside them.
        assertTrue(notes.toString(), notes.contains("Rivers of India") && notes.contains("Climate zones") && !notes.contains("History"));

        // A rotation recreates the notes page, which asks again for the same category.
        screen = controller.recreate().get();
        app.settle();
        // A count of 2 proves that the recreated page sent the same request again.
        assertEquals(2, app.backend.requests().stream().filter(r -> r.path.equals("/get/notes?start=-1&categoryname=Geography")).count());

        // Back goes through the dispatcher, and the category list must return.
        screen.getOnBackPressedDispatcher().onBackPressed();
        app.settle();
        assertEquals(List.of("History", "Geography"), content(screen));
    }

    @Test
    public void liveInteractiveClassOpensThePageMadeFromTheGeneratedToken() throws Exception {
        AppTestSupport app = app();
        // The served token is what the WebView page is expected to carry.
        app.serve("post/generate_live_interactive_token", "{\"status\":200,\"data\":{\"token\":\"tk-77\"}}");
        // As LiveVideoAdapter3 selects the class before it opens the screen.
        new LiveUpcomingViewModel(Appx.instance).setSelectedLiveVideoModel(
                new Gson().fromJson("{\"id\":\"12\",\"title\":\"Live polity\",\"recording_schedule\":\"room-12\",\"live_type\":\"2\"}", LiveVideoModel.class));
        // The intent is null; the class comes from the view model seeded above.
        LiveInteractiveActivity screen = app.start(LiveInteractiveActivity.class, null);

        // The token request's JSON body takes its room from the model's recording_schedule.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/post/generate_live_interactive_token")
                && r.body.contains("\"room\":\"room-12\"") && r.body.contains("\"username\":\"Asha\"")));
        // The last URL loaded into the WebView must include the served token.
        String page = shadowOf((WebView) screen.findViewById(R.id.live_interactive_web)).getLastLoadedUrl();
        assertTrue(page, page.contains("token=tk-77"));
    }

    @Test
    public void liveInteractiveClassWhoseTokenIsRefusedOpensNoPage() throws Exception {
        AppTestSupport app = app(); // nothing served: the token call answers 404
        new LiveUpcomingViewModel(Appx.instance).setSelectedLiveVideoModel(
                new Gson().fromJson("{\"id\":\"12\",\"recording_schedule\":\"room-12\",\"live_type\":\"2\"}", LiveVideoModel.class));
        LiveInteractiveActivity screen = app.start(LiveInteractiveActivity.class, null);

        // Without a token no page loads, and a no-data toast shows instead.
        assertEquals(null, shadowOf((WebView) screen.findViewById(R.id.live_interactive_web)).getLastLoadedUrl());
        assertEquals(screen.getString(R.string.no_data_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfCategoryListsItsMaterialsAndAFreeOneOpensItsPdf() throws Exception {
        AppTestSupport app = app();
        // Two free materials; row 1's pdf_link and title are checked after the tap below.
        app.serve("get/study_materials_by_category", "{\"status\":200,\"data\":["
                + "{\"id\":\"31\",\"title\":\"Modern history notes\",\"image\":\"\",\"free_status\":\"1\",\"purchased_status\":\"0\",\"price\":\"0\",\"mrp\":\"0\",\"pdf_link\":\"https://p.example/31.pdf\",\"save_flag\":\"0\"},"
                + "{\"id\":\"32\",\"title\":\"Ancient history notes\",\"image\":\"\",\"free_status\":\"1\",\"purchased_status\":\"0\",\"price\":\"0\",\"mrp\":\"0\",\"pdf_link\":\"https://p.example/32.pdf\",\"save_flag\":\"1\"}]}");
        // As PDFNotesDynamicActivity.openCategory opens it.
        PDFDynamicCategoryActivity screen = app.start(PDFDynamicCategoryActivity.class,
                new Intent(Appx.instance, PDFDynamicCategoryActivity.class).putExtra("category", "History"));

        List<String> texts = content(screen);
        assertTrue(texts.toString(), texts.contains("Modern history notes") && texts.contains("Ancient history notes"));
        // The request must carry the category from the extra and start=0.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/study_materials_by_category")
                && r.path.contains("category=History") && r.path.contains("start=0")));
        RecyclerView list = screen.findViewById(R.id.list);
        ((app.adapter.StudyAdapter.StudyViewHolder) list.findViewHolderForAdapterPosition(1)).binding.actionButton.performClick(); // View PDF
        // The action button on row 1 opens PdfViewerActivity with that row's pdf_link as "url" and
        // its title as "title".
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://p.example/32.pdf", next.getStringExtra("url"));
        assertEquals("Ancient history notes", next.getStringExtra("title"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void aJobAlertsShareWithTheStoragePermissionOpensTheShareChooserWithTheLogo() throws Exception {
        AppTestSupport app = app();
        // A single job, so row 0 is the only row to share.
        app.serve("get/job_notifications", "{\"status\":200,\"data\":[{\"title\":\"SSC CGL 2026\",\"link\":\"https://jobs.example/cgl.pdf\"}]}");
        // The storage permission is granted before the screen starts.
        shadowOf(Appx.instance).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the home tile of job alerts opens it, without extras.
        JobAlertActivity screen = app.start(JobAlertActivity.class, null);
        // JobAlertActivity holds the job list as a fragment in cf_fragment_container.
        JobNotificationFragment page = (JobNotificationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cf_fragment_container);
        View share = page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share_layout);
        // The share is tapped through the window's decor view rather than by performClick on the
        // view.
        AppTestSupport.tap(screen.getWindow().getDecorView(), share);

        Intent chooser = shadowOf(Appx.instance).getNextStartedActivity();
        // The started intent is a chooser wrapping a SEND intent whose text includes the job
        // title.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("SSC CGL 2026"));
        android.net.Uri logo = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attached logo is a content URI whose authority is the package name plus ".provider".
        assertEquals("content", logo.getScheme());
        assertEquals(screen.getPackageName() + ".provider", logo.getAuthority());
    }
}
