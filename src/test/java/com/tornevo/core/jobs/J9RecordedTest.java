package com.tornevo.core.jobs;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.dream_classes.R;

import app.helpers.AppHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class J9RecordedTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\",\"phone\":\"9000000000\"}";
    static final String RECORDS = "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":\"31\",\"Title\":\"Algebra part 1\","
            + "\"material_type\":\"VIDEO\",\"file_link\":\"http://127.0.0.1:9/v.mp4\",\"download_link\":\"http://127.0.0.1:9/v.mp4\","
            + "\"thumbnail\":\"\",\"concept\":\"Equations\",\"recording_schedule\":\"rs31\"}]}";

    @Test
    public void topicsThenRecordsThenPlay() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The server's configuration as the app stores it: comments shown under recorded videos.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"course\":{\"SHOW_CHAT_IN_RECORDED_VIDEOS\":\"1\"},\"basic\":{\"WATER_MARK_FOR_VIDEOS\":\"0\"}}").commit();
        app.serve("get/youtube_topics", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"topicid\":\"5\",\"topicname\":\"Algebra\"}]}");
        app.serve("get/youtube_records", RECORDS);

        Intent topicsIntent = new Intent(Appx.instance, FreeCourseTopicActivity.class)
                .putExtra("examid", "2").putExtra("subjectid", "3");
        FreeCourseTopicActivity topics = app.start(FreeCourseTopicActivity.class, topicsIntent);
        assertEquals(1, ((RecyclerView) topics.binding.recyclerView).getAdapter().getItemCount());

        Intent recordsIntent = new Intent(Appx.instance, FreeCourseRecordActivity.class)
                .putExtra("examid", "2").putExtra("subjectid", "3").putExtra("topicid", "5");
        FreeCourseRecordActivity records = app.start(FreeCourseRecordActivity.class, recordsIntent);
        RecyclerView list = records.recyclerView;
        list.measure(0, 0); list.layout(0, 0, 1080, 1920);
        assertTrue(AppTestSupport.texts(list).toString(), AppTestSupport.texts(list).contains("Algebra part 1"));
        AppTestSupport.startedScreens();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.youtubevideobutton).performClick();
        assertEquals(StreamingActivity.class.getName(), AppTestSupport.startedScreens().get(0));

        StreamingActivity player = app.start(StreamingActivity.class, null);
        assertEquals("31", player.recordModel.getId());
        // The player is given the media item built from the record's link.
        assertEquals("http://127.0.0.1:9/v.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        ((android.widget.EditText) player.binding.commentBox).setText("Nice class");
        player.binding.send.performClick();
        app.settle();
        // The recording's comments are read when the player opens.
        player = app.start(StreamingActivity.class, null);
        assertEquals(1, player.commentsAdapter.getItemCount());
        assertEquals("Nice class", player.commentsAdapter.comments.get(0).values().iterator().next().getUserComment());
    }

    @Test
    public void missingRecordsShowServerError() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        FreeCourseRecordActivity records = app.start(FreeCourseRecordActivity.class,
                new Intent(Appx.instance, FreeCourseRecordActivity.class).putExtra("examid", "2").putExtra("subjectid", "3").putExtra("topicid", "5"));
        assertEquals(records.getString(R.string.no_response_from_server_try_again_later), records.noDataView.getText().toString());
        assertEquals(android.view.View.GONE, records.recyclerView.getVisibility());
    }

    @Test
    public void paidCourseConceptsListed() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/allconceptfrmlivecourseclass", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"conceptid\":\"44\",\"concept_name\":\"Quadratics\"}]}");
        com.tornevo.core.activity.PaidCourseConceptActivity concepts = app.start(com.tornevo.core.activity.PaidCourseConceptActivity.class,
                new Intent(Appx.instance, com.tornevo.core.activity.PaidCourseConceptActivity.class).putExtra("courseid", "12")
                        .putExtra("subjectid", "3").putExtra("topicid", "5").putExtra("isPurchased", "1"));
        RecyclerView list = (RecyclerView) concepts.binding.descriptionView;
        list.measure(0, 0); list.layout(0, 0, 1080, 1920);
        assertTrue(AppTestSupport.texts(list).toString(), AppTestSupport.texts(list).contains("Quadratics"));
        assertTrue(app.backend.requests().get(0).path.contains("courseid=12"));
    }

    @Test
    public void embeddedRecordPlaysInWebPlayer() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // RecordsAdapter hands an embedded record over through the view model, then opens the web player.
        new com.tornevo.core.viewmodel.VideoRecordViewModel(Appx.instance).setSelectedRecordVideo(new com.google.gson.Gson().fromJson(
                "{\"id\":\"32\",\"Title\":\"Geometry\",\"course_id\":\"12\",\"embed_url\":\"http://127.0.0.1:9/e/32\",\"image_url\":\"http://127.0.0.1:9/32.jpg\",\"quiz_title_id\":\"0\",\"ytFlag\":0}",
                com.tornevo.core.model.AllRecordModel.class));
        com.tornevo.core.activity.WebViewPlayerActivity player = app.start(com.tornevo.core.activity.WebViewPlayerActivity.class, null);
        assertEquals("http://127.0.0.1:9/e/32", org.robolectric.Shadows.shadowOf(player.binding.webView).getLastLoadedUrl());
    }
}
