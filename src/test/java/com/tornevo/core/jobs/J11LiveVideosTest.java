/*
 * Robolectric tests cover the course live video list (LiveVideosFragment) and the navigation live
 * class screen. Each test serves a JSON answer for a get endpoint and shows the screen. It then
 * checks row texts, the request path, the intents that taps start, toasts, and the empty state
 * when the answer has no rows. liveVideos hosts the course list and lays out its window so that
 * its rows bind before they are read.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.dream_classes.R;

import app.home.LiveVideosFragment;
import app.home.NavigationLiveFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tornevo.core.AppTestSupport.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J11LiveVideosTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\"}";

    /**
     * The courseid argument "12" is expected to reach the request as examid=12.
     */
    static LiveVideosFragment liveVideos(AppTestSupport app) {
        LiveVideosFragment fragment = new LiveVideosFragment();
        Bundle args = new Bundle();
        args.putString("courseid", "12");
        fragment.setArguments(args);
        // MainActivity makes this page but shows it nowhere; it is shown as a screen would show it.
        laidOut(app.host(fragment).getWindow().getDecorView());
        return fragment;
    }

    @Test
    public void liveVideosListWithPdfPlayerAndNotLiveRows() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // Three rows cover the cases: one live with a PDF link and save_flag, one live whose
        // ypdf_link is "0", and one whose live_status is "0".
        app.serve("get/youtube_classes", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"Title\":\"Polity live\",\"date_and_time\":\"2026-12-14 10:00\",\"file_link\":\"https://youtu.be/abc\",\"live_status\":\"1\",\"ypdf_link\":\"http://127.0.0.1:9/polity.pdf\",\"save_flag\":\"1\"},"
                + "{\"id\":\"12\",\"Title\":\"Economy live\",\"date_and_time\":\"2026-12-14 12:00\",\"file_link\":\"https://youtu.be/def\",\"live_status\":\"1\",\"ypdf_link\":\"0\"},"
                + "{\"id\":\"13\",\"Title\":\"History soon\",\"date_and_time\":\"2026-12-15 09:00\",\"file_link\":\"https://youtu.be/ghi\",\"live_status\":\"0\",\"ypdf_link\":\"0\"}]}");
        LiveVideosFragment fragment = liveVideos(app);
        RecyclerView list = (RecyclerView) laidOut(fragment.recyclerView);
        List<String> texts = AppTestSupport.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Polity live", "2026-12-14 10:00", "Economy live", "History soon")));
        // Only the first row has a real PDF link, so exactly one PDF label shows. A ypdf_link of
        // "0" shows none.
        assertEquals(1, texts.stream().filter(t -> t.equals(fragment.getString(R.string.pdf))).count());
        String request = app.backend.requests().get(app.backend.requests().size() - 1).path;
        assertTrue(request, request.startsWith("/get/youtube_classes") && request.contains("type=1") && request.contains("examid=12"));

        // Drains intents started earlier, so the next read sees only the PDF tap's intent.
        AppTestSupport.startedScreens();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.live_video_pdf).performClick();
        Intent pdf = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF viewer gets the link, the row title and save_flag "1", joined here into one
        // string.
        assertEquals("http://127.0.0.1:9/polity.pdf|Polity live|1", pdf.getStringExtra("url") + "|" + pdf.getStringExtra("title") + "|" + pdf.getStringExtra("save_flag"));

        // A live row opens the player choice; its player plays the class.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing player1 starts YoutubePlayerActivity. Its videoId extra carries the row's whole
        // file_link, not a bare ID.
        dialog.findViewById(R.id.player1).performClick();
        Intent player = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://youtu.be/def|Economy live", player.getStringExtra("videoId") + "|" + player.getStringExtra("title"));
        assertFalse(dialog.isShowing());

        // A class that is not live yet only says so.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(fragment.getString(R.string.video_not_live_now), ShadowToast.getTextOfLatestToast());
        // An empty list of started screens proves that tapping a row that isn't live started
        // nothing.
        assertEquals(java.util.Collections.emptyList(), AppTestSupport.startedScreens());
    }

    @Test
    public void refreshReloadsAndEmptyAnswerShowsEmptyState() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_classes", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"Title\":\"Polity live\",\"file_link\":\"https://youtu.be/abc\",\"live_status\":\"1\",\"ypdf_link\":\"0\"},"
                + "{\"id\":\"12\",\"Title\":\"Economy live\",\"file_link\":\"https://youtu.be/def\",\"live_status\":\"1\",\"ypdf_link\":\"0\"}]}");
        LiveVideosFragment fragment = liveVideos(app);
        assertTrue(AppTestSupport.texts(laidOut(fragment.recyclerView)).contains("Economy live"));
        // The classes are gone on the server: the pull to refresh empties the page.
        app.serve("get/youtube_classes", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        int before = app.backend.requests().size();
        // SwipeRefreshLayout keeps its listener in the private mListener field. Reflection reads
        // it so that onRefresh can run without a swipe gesture, and this depends on that field
        // name inside the library.
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(fragment.refreshLayout)).onRefresh();
        app.settle();
        // Exactly one new request means the refresh loaded the list once.
        assertEquals(before + 1, app.backend.requests().size());
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
        assertTrue(AppTestSupport.texts(fragment.getView()).contains(fragment.getString(R.string.no_data_available)));
    }

    static String cls(int id) {
        // live_status is id % 2, so odd IDs are "1" and even IDs are "0". For example, cls(2)
        // makes a class that is not live.
        return "{\"id\":\"" + id + "\",\"title\":\"Navigation class " + id + "\",\"link\":\"https://youtu.be/n" + id + "\",\"videoid\":\"n" + id
                + "\",\"date_and_time\":\"2026-12-1" + id + " 18:00\",\"live_status\":\"" + (id % 2) + "\"}";
    }

    @Test
    public void navigationLiveClassesListedAndPlayed() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/navigation_live_classes", "{\"data\":[" + cls(1) + "," + cls(2) + "]}");
        // As the home tiles open it: no extras.
        NavigationLiveClassActivity screen = app.start(NavigationLiveClassActivity.class, null);
        NavigationLiveFragment page = (NavigationLiveFragment) screen.getSupportFragmentManager().findFragmentById(R.id.navigation_live_container);
        RecyclerView list = (RecyclerView) laidOut(page.recyclerView);
        List<String> texts = AppTestSupport.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Navigation class 1", "2026-12-11 18:00", "Watch", "Navigation class 2")));
        // The first page is asked for with offset 0.
        assertTrue(app.backend.requests().get(0).path, app.backend.requests().get(0).path.equals("/get/navigation_live_classes?offset=0"));
        AppTestSupport.startedScreens();
        ((app.adapter.LiveClassAdapter.LiveClassViewHolder) list.findViewHolderForAdapterPosition(1)).container.performClick();
        Intent player = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("n2|Navigation class 2", player.getStringExtra("videoId") + "|" + player.getStringExtra("title"));
    }

    @Test
    public void noNavigationLiveClassesShowsEmptyState() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/navigation_live_classes", "{\"data\":[]}");
        NavigationLiveClassActivity screen = app.start(NavigationLiveClassActivity.class, null);
        // An empty data array is expected to make the screen show the no-data text.
        List<String> texts = AppTestSupport.texts(laidOut(screen.getWindow().getDecorView()));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.no_data_available)));
    }
}
