/*
 * Robolectric tests of the free-video screens. Each test makes a temporary folder, signs in and
 * writes the answers the screens will request. It then starts a screen or hosts a fragment through
 * AppTestSupport and checks the visible texts, the started intents and the recorded requests. The
 * static helpers open the exam screen, find one of its tabs, fetch a list row and build the exam
 * arguments. All of them share the 1080 x 1920 px layout, which row lookups need because rows that
 * are not laid out have no view holder.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.dream_classes.R;

import app.home.LiveAndUpcomingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J10FreeVideoTest {
    /**
     * A fresh folder per test, so answers served in one test are never seen by another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sign-in answer that every test stores as the session before any screen starts.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\"}";
    /**
     * One class with id 11 for exam 4, with ypdf_link set to "0". The live-tab test swaps in a PDF
     * address so the PDF control appears.
     */
    static final String CLASSES = "{\"status\":200,\"message\":\"ok\",\"total\":\"1\",\"data\":[{\"id\":\"11\",\"Title\":\"Polity marathon\","
            + "\"material_type\":\"VIDEO\",\"date_and_time\":\"2026-12-14 10:00\",\"file_link\":\"https://youtu.be/abc\",\"live_status\":\"0\",\"ypdf_link\":\"0\",\"exam_id\":\"4\"}]}";

    /** Hosts the fragment with its arguments in an app-themed activity, as a screen of the app would. */
    static View host(AppTestSupport app, Fragment fragment, Bundle args) {
        // Arguments are set before the fragment is added, because it reads them while it is being
        // created.
        fragment.setArguments(args);
        View root = app.host(fragment).getWindow().getDecorView();
        // Same size as laidOut, so rows are placed and can be found by position.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The free classes of exam 4, as the exam list opens them (ItemClickListener kind 2). */
    static FreeCourseActivity examScreen(AppTestSupport app) {
        return app.start(FreeCourseActivity.class, new Intent(Appx.instance, FreeCourseActivity.class).putExtra("examid", "4").putExtra("examName", "UPSC"));
    }

    /** The screen's tab of this kind, laid out. */
    static View tab(FreeCourseActivity screen, Class<?> kind) {
        // Layout comes first so the chosen page and its rows have sizes and view holders.
        AppTestSupport.laidOut(screen.getWindow().getDecorView());
        // The tabs are child fragments of the fragment in free_course_container, not of the
        // activity itself.
        for (Fragment page : screen.getSupportFragmentManager().findFragmentById(R.id.free_course_container).getChildFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.requireView();
            }
        }
        // No matching page means the tab was never created, and the test fails naming the class it
        // wanted.
        throw new AssertionError("no tab " + kind.getName());
    }

    /**
     * The same exam 4 extras as examScreen's intent, given as fragment arguments.
     */
    static Bundle exam() {
        Bundle args = new Bundle();
        args.putString("examid", "4");
        args.putString("examName", "UPSC");
        return args;
    }

    @Test
    public void freeClassesTileListsExamsByCategoryAndAnExamShowsItsTabs() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_exam_list", "{\"status\":200,\"data\":[{\"id\":\"4\",\"exam_name\":\"UPSC\",\"exam_category\":\"Civil Services\",\"totalvideos\":\"12\"},"
                + "{\"id\":\"5\",\"exam_name\":\"SSC CGL\",\"exam_category\":\"Staff Selection\",\"totalvideos\":\"3\"},"
                + "{\"id\":\"6\",\"exam_name\":\"State PSC\",\"exam_category\":\"Civil Services\",\"totalvideos\":\"7\"}]}");
        app.serve("get/youtube_classes", CLASSES);
        MainActivity home = app.start(MainActivity.class, null);
        // Drains the screens started while home loaded, so the next queued intent is the tile's.
        AppTestSupport.startedScreens();
        // The second tile, at index 1, is the free classes tile, and its only visible text is the
        // label.
        ViewGroup tile = (ViewGroup) ((RecyclerView) home.findViewById(R.id.tiles_recycler)).getChildAt(1);
        assertEquals(List.of("Free Classes"), AppTestSupport.texts(tile));
        tile.getChildAt(0).performClick(); // the tile's card
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(FreeClassActivity.class.getName(), next.getComponent().getClassName());
        FreeClassActivity exams = app.start(FreeClassActivity.class, next);
        AppTestSupport.laidOut(exams.getWindow().getDecorView());
        assertEquals(exams.getString(R.string.app_name), exams.getSupportActionBar().getTitle().toString()); // the tile gives no title
        // Exams are grouped under their category in order of first appearance. Served as UPSC, SSC
        // CGL, State PSC, they give Civil Services with UPSC then State PSC, then Staff Selection
        // with SSC CGL. Each exam is followed by its totalvideos count as lessons.
        assertEquals(List.of("Civil Services", "UPSC", "12 lessons", "State PSC", "7 lessons", "Staff Selection", "SSC CGL", "3 lessons"),
                AppTestSupport.texts(exams.sectionList));

        // Row 0 is UPSC, the first exam under Civil Services, and its card receives the click.
        exams.sectionList.getChildAt(0).findViewById(R.id.cardviewrow).performClick(); // UPSC
        next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(FreeCourseActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are checked as one string, here 4/UPSC.
        assertEquals("4/UPSC", next.getStringExtra("examid") + "/" + next.getStringExtra("examName"));
        // The intent the click queued starts the screen itself, so its extras reach the screen as
        // they would in the app.
        View root = AppTestSupport.laidOut(app.start(FreeCourseActivity.class, next).getWindow().getDecorView());
        List<String> texts = AppTestSupport.texts(root);
        // containsAll allows other texts beside the exam name and the served class.
        assertTrue(texts.toString(), texts.containsAll(List.of("UPSC", "Polity marathon")));
    }

    @Test
    public void noFreeExamsShowsTheEmptyState() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // An empty data array, not a failure, is what produces the no-data text.
        app.serve("get/youtube_exam_list", "{\"status\":200,\"data\":[]}");
        FreeClassActivity exams = app.start(FreeClassActivity.class, null);
        assertTrue(AppTestSupport.texts(exams.getWindow().getDecorView()).contains(exams.getString(R.string.no_data_found)));
    }

    @Test
    public void liveAndUpcomingListsVideos() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_live_and_upcoming", CLASSES);
        // The fragment's request is built from the exam arguments, and the served list must reach
        // its rows.
        List<String> texts = AppTestSupport.texts(host(app, new LiveAndUpcomingFragment(), exam()));
        assertTrue(texts.toString(), texts.contains("Polity marathon"));
    }

    @Test
    public void upcomingBackendErrorShowsMessage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // No answer is served for the upcoming tab, and the test expects the no-response text in
        // its place.
        View root = tab(examScreen(app), app.home.YoutubeUpcomingFragment.class);
        List<String> texts = AppTestSupport.texts(root);
        assertTrue(texts.toString(), texts.contains(root.getContext().getString(R.string.no_response_from_server)));
    }

    @Test
    public void unpaidLiveClassShowsCourseAndReportsTimeLeft() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("post/time_remaining", "{\"status\":200,\"message\":\"ok\"}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Bundle args = new Bundle();
        args.putString("link", "https://youtu.be/abc");
        // 125 and 11 must come back as remainingtime and classid in the form body that is posted
        // when the fragment goes away.
        args.putInt("time", 125);
        args.putInt("classId", 11);
        args.putSerializable("modelAllCourseData", gson.fromJson("{\"id\":\"12\",\"course_name\":\"UPSC Foundation\",\"price\":\"499\"}", com.tornevo.core.model.ModelAllCourseData.class));
        args.putSerializable("modelLiveClassesData", gson.fromJson("{\"Title\":\"Polity marathon\",\"exam\":\"UPSC\"}", com.tornevo.core.model.ModelLiveClassesData.class));
        com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid fragment = new com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid();
        List<String> texts = AppTestSupport.texts(host(app, fragment, args));
        // The class line joins the title and the exam with a spaced bar.
        assertTrue(texts.toString(), texts.contains("UPSC Foundation") && texts.contains("Polity marathon | UPSC"));
        // Removing the fragment sends the time report, and settle then waits for that request.
        fragment.getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        app.settle();
        // The report must be the newest request the server saw.
        com.tornevo.stubs.BackendStandIn.Request post = app.backend.requests().get(app.backend.requests().size() - 1);
        assertTrue(post.path + " " + post.body, post.path.equals("/post/time_remaining") && post.body.contains("classid=11") && post.body.contains("remainingtime=125"));
    }
    static RecyclerView.ViewHolder row(View root, int position) {
        // The tabs' lists share the eBook_rcv id. The holder is null for a position that is not
        // laid out.
        RecyclerView list = root.findViewById(R.id.eBook_rcv);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * PHONE sets the device configuration to the same 1080 x 1920 px that assertRoom lays out.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void liveTabWatchOpensPlayer() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // A real ypdf_link replaces "0" so the row shows its PDF control.
        app.serve("get/youtube_classes", CLASSES.replace("\"ypdf_link\":\"0\"", "\"ypdf_link\":\"https://p.example/m.pdf\""));
        FreeCourseActivity screen = examScreen(app);
        View root = tab(screen, app.home.YoutubeLiveFragment.class);
        assertTrue(AppTestSupport.texts(root).toString(), AppTestSupport.texts(root).contains("Polity marathon"));
        // The row's LIVE label, play picture and PDF control have room on a phone.
        View row = row(root, 0).itemView;
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), row.findViewById(R.id.youtubeliverow_liveText),
                row.findViewById(R.id.youtubelive_play_image), row.findViewById(R.id.viewpdfbutton));
        // The live tab asks for its list with type=1 in the path.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.contains("type=1")));
        // Drains earlier starts so the next intent is the watch button's.
        AppTestSupport.startedScreens();
        row(root, 0).itemView.findViewById(R.id.youtube_watch_btn).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player receives the class's file_link unchanged as its url extra.
        assertEquals("https://youtu.be/abc", next.getStringExtra("url"));
    }

    @Test
    public void subjectsTabOpensTopics() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_class_study", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"subjectid\":\"3\",\"subjectname\":\"Indian Polity\"}]}");
        // The subjects tab is the page of class YoutubeClassActivity.
        View root = tab(examScreen(app), app.home.YoutubeClassActivity.class);
        assertTrue(AppTestSupport.texts(root).toString(), AppTestSupport.texts(root).contains("Indian Polity"));
        AppTestSupport.startedScreens();
        row(root, 0).itemView.findViewById(R.id.mainlayout).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.FreeCourseTopicActivity.class.getName(), next.getComponent().getClassName());
        // examid comes from the screen's extras and subjectid from the tapped row.
        assertEquals("4/3", next.getStringExtra("examid") + "/" + next.getStringExtra("subjectid"));
    }

    @Test
    public void liveClassWatchPlaysYoutubeAndFetchesVimeoLinks() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The Vimeo address points at the local server, so the config request lands there.
        String vimeo = app.backend.baseUrl() + "vimeo.com/55";
        app.serve("get/youtube_live_and_upcoming", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"Title\":\"Polity marathon\",\"file_link\":\"https://youtu.be/abc\",\"live_status\":\"1\"},"
                + "{\"id\":\"12\",\"Title\":\"Economy live\",\"file_link\":\"" + vimeo + "\",\"live_status\":\"1\"}]}");
        View root = host(app, new LiveAndUpcomingFragment(), exam());
        AppTestSupport.startedScreens();
        ((app.adapter.LiveClassAdapter3.YoutubeLiveViewHolder) row(root, 0)).binding.watchLayout.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), next.getComponent().getClassName());
        // Started with the queued intent, the player shows the class title and loads the id part
        // of the link.
        YoutubePlayerActivity player = app.start(YoutubePlayerActivity.class, next);
        assertTrue(AppTestSupport.texts(player.getWindow().getDecorView()).contains("Polity marathon"));
        assertEquals("abc", ((com.google.android.youtube.player.internal.YouTubePlayerImpl) player.youTubePlayer).getVideoId());
        // A Vimeo class has its video links fetched from the Vimeo player config and plays the first.
        app.serve("vimeo.com/55/config", "{\"request\":{\"files\":{\"progressive\":["
                + "{\"quality\":\"720p\",\"url\":\"http://127.0.0.1:9/e720.mp4\"},{\"quality\":\"360p\",\"url\":\"http://127.0.0.1:9/e360.mp4\"}]}}}");
        // The config is served only now, after the list has loaded. It is still found because
        // answers are read per request.
        AppTestSupport.startedScreens();
        ((app.adapter.LiveClassAdapter3.YoutubeLiveViewHolder) row(root, 1)).binding.watchLayout.performClick();
        // settle waits for the config request and for the screen start it leads to.
        app.settle();
        assertEquals("/vimeo.com/55/config", app.backend.requests().get(app.backend.requests().size() - 1).path);
        // The Vimeo row starts exactly one screen, the streaming one.
        assertEquals(java.util.Arrays.asList(com.tornevo.core.activity.StreamingActivity.class.getName()), AppTestSupport.startedScreens());
        // Even when started with no extras, the streaming screen shows class 12, so it does not
        // take the class from the intent.
        com.tornevo.core.activity.StreamingActivity stream = app.start(com.tornevo.core.activity.StreamingActivity.class, null);
        assertEquals("12", stream.recordModel.getId());
        // The first progressive entry, the 720p one, is what plays.
        assertEquals("http://127.0.0.1:9/e720.mp4", stream.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
