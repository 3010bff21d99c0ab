package com.tornevo.core.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.dream_classes.R;

import app.home.LiveAndUpcomingFragment;
import app.home.YoutubeClassFragment;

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
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\"}";
    static final String CLASSES = "{\"status\":200,\"message\":\"ok\",\"total\":\"1\",\"data\":[{\"id\":\"11\",\"Title\":\"Polity marathon\","
            + "\"material_type\":\"VIDEO\",\"date_and_time\":\"2026-12-14 10:00\",\"file_link\":\"https://youtu.be/abc\",\"live_status\":\"0\",\"ypdf_link\":\"0\",\"exam_id\":\"4\"}]}";

    /** Hosts the fragment with its arguments in an app-themed activity, as a screen of the app would. */
    static View host(AppTestSupport app, Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        View root = app.host(fragment).getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static Bundle exam() {
        Bundle args = new Bundle();
        args.putString("examid", "4");
        args.putString("examName", "UPSC");
        return args;
    }

    @Test
    public void examTabsShowUpcomingClasses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_classes", CLASSES);
        List<String> texts = AppTestSupport.texts(host(app, new YoutubeClassFragment(), exam()));
        assertTrue(texts.toString(), texts.contains("UPSC"));
        assertTrue(texts.toString(), texts.contains("Polity marathon"));
    }

    @Test
    public void liveAndUpcomingListsVideos() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_live_and_upcoming", CLASSES);
        List<String> texts = AppTestSupport.texts(host(app, new LiveAndUpcomingFragment(), exam()));
        assertTrue(texts.toString(), texts.contains("Polity marathon"));
    }

    @Test
    public void upcomingBackendErrorShowsMessage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        View root = host(app, new app.home.YoutubeUpcomingFragment(), exam());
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
        args.putInt("time", 125);
        args.putInt("classId", 11);
        args.putSerializable("modelAllCourseData", gson.fromJson("{\"id\":\"12\",\"course_name\":\"UPSC Foundation\",\"price\":\"499\"}", com.tornevo.core.model.ModelAllCourseData.class));
        args.putSerializable("modelLiveClassesData", gson.fromJson("{\"Title\":\"Polity marathon\",\"exam\":\"UPSC\"}", com.tornevo.core.model.ModelLiveClassesData.class));
        com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid fragment = new com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid();
        List<String> texts = AppTestSupport.texts(host(app, fragment, args));
        assertTrue(texts.toString(), texts.contains("UPSC Foundation") && texts.contains("Polity marathon | UPSC"));
        fragment.getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        app.settle();
        com.tornevo.stubs.BackendStandIn.Request post = app.backend.requests().get(app.backend.requests().size() - 1);
        assertTrue(post.path + " " + post.body, post.path.equals("/post/time_remaining") && post.body.contains("classid=11") && post.body.contains("remainingtime=125"));
    }
    static RecyclerView.ViewHolder row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.eBook_rcv);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void liveTabWatchOpensPlayer() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_classes", CLASSES);
        View root = host(app, new app.home.YoutubeLiveFragment(), exam());
        assertTrue(AppTestSupport.texts(root).toString(), AppTestSupport.texts(root).contains("Polity marathon"));
        assertTrue(app.backend.requests().get(0).path.contains("type=1"));
        AppTestSupport.startedScreens();
        row(root, 0).itemView.findViewById(R.id.youtube_watch_btn).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://youtu.be/abc", next.getStringExtra("url"));
    }

    @Test
    public void subjectsTabOpensTopics() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_class_study", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"subjectid\":\"3\",\"subjectname\":\"Indian Polity\"}]}");
        View root = host(app, new app.home.YoutubeClassActivity(), exam());
        assertTrue(AppTestSupport.texts(root).toString(), AppTestSupport.texts(root).contains("Indian Polity"));
        AppTestSupport.startedScreens();
        row(root, 0).itemView.findViewById(R.id.mainlayout).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.FreeCourseTopicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4/3", next.getStringExtra("examid") + "/" + next.getStringExtra("subjectid"));
    }

    @Test
    public void liveClassWatchPlaysYoutubeAndFetchesVimeoLinks() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        String vimeo = app.backend.baseUrl() + "vimeo.com/55";
        app.serve("get/youtube_live_and_upcoming", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"Title\":\"Polity marathon\",\"file_link\":\"https://youtu.be/abc\",\"live_status\":\"1\"},"
                + "{\"id\":\"12\",\"Title\":\"Economy live\",\"file_link\":\"" + vimeo + "\",\"live_status\":\"1\"}]}");
        View root = host(app, new LiveAndUpcomingFragment(), exam());
        AppTestSupport.startedScreens();
        ((app.adapter.LiveClassAdapter3.YoutubeLiveViewHolder) row(root, 0)).binding.watchLayout.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), next.getComponent().getClassName());
        YoutubePlayerActivity player = app.start(YoutubePlayerActivity.class, next);
        assertTrue(AppTestSupport.texts(player.getWindow().getDecorView()).contains("Polity marathon"));
        assertEquals("abc", ((com.google.android.youtube.player.internal.YouTubePlayerImpl) player.youTubePlayer).getVideoId());
        // A Vimeo class has its video links fetched from the Vimeo player config.
        ((app.adapter.LiveClassAdapter3.YoutubeLiveViewHolder) row(root, 1)).binding.watchLayout.performClick();
        app.settle();
        assertEquals("/vimeo.com/55/config", app.backend.requests().get(app.backend.requests().size() - 1).path);
    }
}
