package com.tornevo.core.jobs;

import android.content.Intent;

import com.google.gson.Gson;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J21DownloadsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\"}";

    @Test
    public void downloadRecordSavesItAndOpensDownloads() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        String link = "http://127.0.0.1:9/rec31.mp4";
        // The record and course the app selected before opening the player (server shapes).
        new VideoRecordViewModel(Appx.instance).setSelectedRecordVideo(new Gson().fromJson("{\"id\":\"31\",\"Title\":\"Algebra part 1\","
                + "\"course_id\":\"12\",\"file_link\":\"https://youtu.be/dQw4w9WgXcQ\",\"download_link\":\"" + link + "\",\"quiz_title_id\":\"0\",\"ytFlag\":0}", AllRecordModel.class));
        new CourseViewModel(Appx.instance).setSelectedCourse(new Gson().fromJson("{\"id\":\"12\",\"course_name\":\"Maths\",\"expiryDate\":\"2027-12-31\"}", CourseModel.class));

        VideoDownloadActivity player = app.start(VideoDownloadActivity.class, new Intent(Appx.instance, VideoDownloadActivity.class).putExtra("courseid", "12"));
        AppTestSupport.startedScreens();
        player.binding.downloadButton.performClick();
        app.settle();

        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tab", -1));
        NewDownloadModel saved = new NewDownloadViewModel(Appx.instance).getLatestVideoDownloadModel();
        assertEquals(link, saved.getDownloadLink());
        assertEquals("Algebra part 1", saved.getName());
    }
}
