/*
 * Robolectric tests of downloads as users start them. For a recorded video, the selected record
 * and course are set through their view models and configuration is stored before
 * VideoDownloadActivity starts; the Download button then opens DownloadsActivity on tab 0. For a
 * PDF, a granted storage permission opens tab 1. In both cases the saved path comes from
 * NewDownloadViewModel's latest download model, and the file must hold exactly the bytes the
 * backend served. Once the video file is deleted, reopening the downloads must drop that record
 * from both the screen and the stored list.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.AppTestSupport;
import app.helpers.AppHelper;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J21DownloadsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Session stored with signIn before any screen starts.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\"}";

    /** A record's download button opens the downloads, which download it, list it by title, and drop it once its file is gone. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void downloadRecordIsDownloadedListedAndCleaned() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The video file, served as-is at <base>/files/rec31.mp4 (the stand-in answers path P from P.json).
        app.serve("files/rec31.mp4", "RECORD-31-VIDEO-BYTES");
        // The absolute URL of the served file; it is also the key used to check later that the
        // record was removed from the stored list.
        String link = app.backend.baseUrl() + "files/rec31.mp4";
        // The record and course the app selected before opening the player (server shapes).
        new VideoRecordViewModel(Appx.instance).setSelectedRecordVideo(new Gson().fromJson("{\"id\":\"31\",\"Title\":\"Algebra part 1\","
                + "\"course_id\":\"12\",\"file_link\":\"https://youtu.be/dQw4w9WgXcQ\",\"download_link\":\"" + link + "\",\"quiz_title_id\":\"5\",\"ytFlag\":0}", AllRecordModel.class));
        // The selected record and course are set through their view models before the player
        // starts, in the server's JSON field names.
        new CourseViewModel(Appx.instance).setSelectedCourse(new Gson().fromJson("{\"id\":\"12\",\"course_name\":\"Maths\",\"expiryDate\":\"2027-12-31\"}", CourseModel.class));

        // The server's configuration as the app stores it: comments shown under recorded videos.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"course\":{\"SHOW_CHAT_IN_RECORDED_VIDEOS\":\"1\"},\"basic\":{\"WATER_MARK_FOR_VIDEOS\":\"0\"}}").commit();
        // The courseid extra "12" matches the id of the selected course.
        VideoDownloadActivity player = app.start(VideoDownloadActivity.class, new Intent(Appx.instance, VideoDownloadActivity.class).putExtra("courseid", "12"));
        // On a phone the Download button shows under the video, above the comment box.
        AppTestSupport.assertRoom(player.getWindow().getDecorView(), player.binding.downloadButton, player.findViewById(com.tornevo.dream_classes.R.id.comment_box));
        // Send posts the typed comment, which shows under the video at once; Attempt Quiz asks for the record's quiz.
        player.binding.commentInput.setText("Clear, thanks");
        player.binding.send.performClick();
        app.settle();
        AppTestSupport.laidOut(player.getWindow().getDecorView());
        // The posted comment must appear in the comments list once it is laid out, without waiting
        // for a reload.
        assertTrue(AppTestSupport.texts((View) player.binding.commentsLayout.recyclerView).contains("Clear, thanks"));
        player.binding.attemptQuiz.performClick();
        app.settle();
        // Attempt Quiz must request get/quiz_by_title_id with the record's quiz_title_id 5
        // somewhere in the path.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/quiz_by_title_id") && r.path.contains("5")));
        AppTestSupport.startedScreens();
        player.binding.downloadButton.performClick();
        app.settle();

        // The Download button starts DownloadsActivity; the default -1 makes a missing tab extra
        // fail, and tab 0 is the videos tab.
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tab", -1));
        // The saved path is read from the latest video download model before the downloads screen
        // starts.
        File file = new File(new NewDownloadViewModel(Appx.instance).getLatestVideoDownloadModel().getSavedPath());
        DownloadsActivity downloads = app.start(DownloadsActivity.class, next);
        assertTrue(AppTestSupport.texts(downloads.findViewById(android.R.id.content)).contains("Algebra part 1"));
        // The saved file must hold exactly the served body, decoded as UTF-8.
        assertEquals("RECORD-31-VIDEO-BYTES", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        // The file is deleted outside the app; the downloads, opened again as the drawer does, drop it.
        assertTrue(file.delete());
        // Started again with tab 0, the downloads screen must no longer list the record.
        DownloadsActivity again = app.start(DownloadsActivity.class, new Intent(Appx.instance, DownloadsActivity.class).putExtra("tab", 0));
        assertFalse(AppTestSupport.texts(again.findViewById(android.R.id.content)).contains("Algebra part 1"));
        // The record must also be gone from VIDEO_DOWNLOAD_LIST, looked up by its download URL.
        assertFalse(new NewDownloadViewModel(Appx.instance).isDownloadAlreadyPresentUsingURL(link, "VIDEO_DOWNLOAD_LIST"));
    }

    /** A PDF whose download the user allows goes to the PDFs tab: downloaded there and listed by its title. */
    @Test
    public void allowedPdfDownloadIsListedOnThePdfTab() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("notes/polity", "%PDF-1.4 polity notes");
        new CourseViewModel(Appx.instance).setSelectedCourse(new Gson().fromJson("{\"id\":\"12\",\"course_name\":\"Maths\",\"expiryDate\":\"2027-12-31\"}", CourseModel.class));
        // The viewer gets its title, the served URL and save_flag "1" through the intent extras.
        PdfViewerActivity viewer = app.start(PdfViewerActivity.class, new Intent(Appx.instance, PdfViewerActivity.class)
                .putExtra("title", "Polity notes").putExtra("url", app.backend.baseUrl() + "notes/polity").putExtra("save_flag", "1"));
        // The user allows storage when asked (Android 12 and older ask on the download button).
        viewer.onRequestPermissionsResult(10011, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {0});

        // The grant (result 0, PackageManager.PERMISSION_GRANTED) starts the downloads on tab 1,
        // the PDFs tab.
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("tab", -1));
        // The saved path is read from the latest PDF download model; the file must hold the served
        // body, and the PDF's title must be listed.
        File file = new File(new NewDownloadViewModel(Appx.instance).getLatestPdfDownloadModel().getSavedPath());
        DownloadsActivity downloads = app.start(DownloadsActivity.class, next);
        assertTrue(AppTestSupport.texts(downloads.findViewById(android.R.id.content)).contains("Polity notes"));
        assertEquals("%PDF-1.4 polity notes", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
