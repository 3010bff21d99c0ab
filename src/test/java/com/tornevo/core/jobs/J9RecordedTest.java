/*
 * Drives the recorded-class screens end to end under Robolectric. Each test signs a user in and
 * registers canned JSON answers for the API paths a screen requests. It then starts the screen,
 * lays its list out, clicks a row and follows the intent that click started into the next screen.
 * Most tests end at a player, which must hold the media URL of the chosen record. Players are
 * started with a null intent, so the record reaches them only through state the earlier click or
 * the view model left behind. AppTestSupport.startedScreens() is called before each click whose
 * started screen is checked.
 */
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

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J9RecordedTest {
    /**
     * Each test asks for its own new folder and hands it to AppTestSupport, so no test reads files
     * another test left behind.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The signed-in user for every test; its name, Asha, is what the comment list must show next
     * to a sent comment.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\",\"phone\":\"9000000000\"}";
    /**
     * One video record, served under get/youtube_records in the first test and under
     * get/free_youtube_records in freeRecordsScreenPlaysRecord. Its Title is the row text to look
     * for, and its file_link is the URL the player assertions compare against.
     */
    static final String RECORDS = "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":\"31\",\"Title\":\"Algebra part 1\","
            + "\"material_type\":\"VIDEO\",\"file_link\":\"http://127.0.0.1:9/v.mp4\",\"download_link\":\"http://127.0.0.1:9/v.mp4\","
            + "\"thumbnail\":\"\",\"concept\":\"Equations\",\"recording_schedule\":\"rs31\"}]}";

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void topicsThenRecordsThenPlay() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The server's configuration as the app stores it: comments shown under recorded videos.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"course\":{\"SHOW_CHAT_IN_RECORDED_VIDEOS\":\"1\"},\"basic\":{\"WATER_MARK_FOR_VIDEOS\":\"0\"}}").commit();
        // Canned answers keyed by API path: the topic screen's request gets one topic with id 5,
        // and the records screen's request gets the RECORDS list.
        app.serve("get/youtube_topics", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"topicid\":\"5\",\"topicname\":\"Algebra\"}]}");
        app.serve("get/youtube_records", RECORDS);

        Intent topicsIntent = new Intent(Appx.instance, FreeCourseTopicActivity.class)
                .putExtra("examid", "2").putExtra("subjectid", "3");
        FreeCourseTopicActivity topics = app.start(FreeCourseTopicActivity.class, topicsIntent);
        RecyclerView topicList = (RecyclerView) topics.binding.recyclerView;
        // As the activity lays its screen out on a phone: the list has height and shows its rows.
        assertTrue("topic list height " + topicList.getHeight(), topicList.getHeight() > 0);
        assertTrue(AppTestSupport.texts(topicList).toString(), AppTestSupport.texts(topicList).contains("Algebra"));
        // The result is unused here; the get(0) after the later click relies on this call so that
        // it sees only screens started after this point.
        AppTestSupport.startedScreens();
        // findViewHolderForAdapterPosition(0) gives a holder only because the list has been laid
        // out; row 0 is the Algebra topic.
        topicList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topicrowcard).performClick();
        // The topic opens its records with the exam, subject and topic ids.
        Intent recordsIntent = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(FreeCourseRecordActivity.class.getName(), recordsIntent.getComponent().getClassName());
        // examid 2 and subjectid 3 are passed on from topicsIntent, and topicid 5 comes from the
        // clicked topic row; joining them as "2/3/5" lets one assertion check all three.
        assertEquals("2/3/5", recordsIntent.getStringExtra("examid") + "/" + recordsIntent.getStringExtra("subjectid") + "/" + recordsIntent.getStringExtra("topicid"));
        // The recorded intent itself starts the records screen, so that screen gets exactly the
        // extras checked above.
        FreeCourseRecordActivity records = app.start(FreeCourseRecordActivity.class, recordsIntent);
        RecyclerView list = records.recyclerView;
        // A measure spec of 0 is the unspecified mode; the layout at 1080×1920 makes the adapter
        // bind its rows. Without this no view holder exists, and the click below would throw
        // NullPointerException.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920);
        assertTrue(AppTestSupport.texts(list).toString(), AppTestSupport.texts(list).contains("Algebra part 1"));
        AppTestSupport.startedScreens();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.youtubevideobutton).performClick();
        // get(0) is the first screen started since the startedScreens call before the click.
        assertEquals(StreamingActivity.class.getName(), AppTestSupport.startedScreens().get(0));

        // Started with a null intent: the record must reach the player through the state the row
        // click left, and the id check shows it is record 31.
        StreamingActivity player = app.start(StreamingActivity.class, null);
        assertEquals("31", player.recordModel.getId());
        // The player is given the media item built from the record's link.
        assertEquals("http://127.0.0.1:9/v.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Under the video the buttons and comments take the room left above the comment box.
        AppTestSupport.assertRoom(player.getWindow().getDecorView(), player.findViewById(R.id.buttons_chat),
                player.findViewById(R.id.download_button), player.binding.commentBox, player.binding.send);
        // An ordinary record is no special class: it offers no View Details and no course picture.
        assertFalse(AppTestSupport.texts(player.getWindow().getDecorView()).contains("View Details"));
        assertFalse(player.findViewById(R.id.courseImage).isShown());
        ((android.widget.EditText) player.binding.commentBox).setText("Nice class");
        player.binding.send.performClick();
        // settle() is called so that the work the send started can finish before the comments list
        // is read.
        app.settle();
        // The sent comment shows in the list at once.
        RecyclerView comments = player.binding.commentsLayout.commentsRecycler;
        // Laid out for the same reason as the records list, so the comment rows are bound.
        comments.measure(0, 0); comments.layout(0, 0, 1080, 1920);
        List<String> shown = AppTestSupport.texts(comments);
        // The row texts must include both the text typed into the box and the session's user name.
        assertTrue(shown.toString(), shown.contains("Nice class") && shown.contains("Asha"));
        // Reply hands the comment to the comments screen.
        AppTestSupport.startedScreens();
        // Position 0 is the only comment, the one just sent; its reply button is the one clicked.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_reply).performClick();
        assertEquals(com.tornevo.core.activity.AllCommentsActivity.class.getName(), AppTestSupport.startedScreens().get(0));
    }

    @Test
    public void missingRecordsShowServerError() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // No answer is registered for the records path. The screen must therefore show the
        // no-response message and hide its list.
        FreeCourseRecordActivity records = app.start(FreeCourseRecordActivity.class,
                new Intent(Appx.instance, FreeCourseRecordActivity.class).putExtra("examid", "2").putExtra("subjectid", "3").putExtra("topicid", "5"));
        assertEquals(records.getString(R.string.no_response_from_server_try_again_later), records.noDataView.getText().toString());
        assertEquals(android.view.View.GONE, records.recyclerView.getVisibility());
    }

    @Test
    public void paidCourseConceptsListed() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // Answer for the concept list. The intent below supplies courseid 12, which the first
        // request's path must carry.
        app.serve("get/allconceptfrmlivecourseclass", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"conceptid\":\"44\",\"concept_name\":\"Quadratics\"}]}");
        com.tornevo.core.activity.PaidCourseConceptActivity concepts = app.start(com.tornevo.core.activity.PaidCourseConceptActivity.class,
                new Intent(Appx.instance, com.tornevo.core.activity.PaidCourseConceptActivity.class).putExtra("courseid", "12")
                        .putExtra("subjectid", "3").putExtra("topicid", "5").putExtra("isPurchased", "1"));
        RecyclerView list = (RecyclerView) concepts.binding.descriptionView;
        list.measure(0, 0); list.layout(0, 0, 1080, 1920);
        assertTrue(AppTestSupport.texts(list).toString(), AppTestSupport.texts(list).contains("Quadratics"));
        // requests().get(0) is the first request the backend received, the concept list fetch.
        assertTrue(app.backend.requests().get(0).path.contains("courseid=12"));
        AppTestSupport.startedScreens();
        // Row 0 is Quadratics; its click must pass conceptid 44 on to PaidCourseRecordActivity.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topicrowcard).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.PaidCourseRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("44", next.getStringExtra("conceptid"));
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void embeddedRecordPlaysInWebPlayer() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // RecordsAdapter hands an embedded record over through the view model, then opens the web player.
        new com.tornevo.core.viewmodel.VideoRecordViewModel(Appx.instance).setSelectedRecordVideo(new com.google.gson.Gson().fromJson(
                "{\"id\":\"32\",\"Title\":\"Geometry\",\"course_id\":\"12\",\"embed_url\":\"http://127.0.0.1:9/e/32\",\"image_url\":\"http://127.0.0.1:9/32.jpg\",\"quiz_title_id\":\"0\",\"ytFlag\":0}",
                com.tornevo.core.model.AllRecordModel.class));
        com.tornevo.core.activity.WebViewPlayerActivity player = app.start(com.tornevo.core.activity.WebViewPlayerActivity.class, null);
        // The last URL loaded by the WebView must be the embed_url of the record set through the
        // view model.
        assertEquals("http://127.0.0.1:9/e/32", org.robolectric.Shadows.shadowOf(player.binding.webView).getLastLoadedUrl());
        AppTestSupport.assertRoom(player.getWindow().getDecorView(), player.findViewById(R.id.buttons_chat),
                player.findViewById(R.id.comment_box), player.findViewById(R.id.send));
    }
    /**
     * Measures the list with spec 0 and lays it out at 1080×1920 so its rows are bound and
     * findViewHolderForAdapterPosition finds them. Returns the same list so calls can be chained.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void freeRecordsScreenPlaysRecord() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The same RECORDS body, this time under the free records path that
        // FreeCourseRecordActivity2 requests.
        app.serve("get/free_youtube_records", RECORDS);
        com.tornevo.core.activity.FreeCourseRecordActivity2 records = app.start(com.tornevo.core.activity.FreeCourseRecordActivity2.class,
                new Intent(Appx.instance, com.tornevo.core.activity.FreeCourseRecordActivity2.class).putExtra("examid", "2").putExtra("subjectid", "3").putExtra("topicid", "5"));
        RecyclerView list = laidOut(records.recyclerView);
        AppTestSupport.startedScreens();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.youtubevideobutton).performClick();
        assertEquals(StreamingActivity.class.getName(), AppTestSupport.startedScreens().get(0));
        StreamingActivity player = app.start(StreamingActivity.class, null);
        assertEquals("http://127.0.0.1:9/v.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void youtubeOnlyRecordPlaysInYoutubePlayer() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // A record whose file_link is a youtu.be address and whose download_link is empty.
        app.serve("get/youtube_records", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":\"33\",\"Title\":\"Algebra live recap\","
                + "\"material_type\":\"VIDEO\",\"file_link\":\"https://youtu.be/abcdefghijk\",\"download_link\":\"\",\"thumbnail\":\"\"}]}");
        FreeCourseRecordActivity records = app.start(FreeCourseRecordActivity.class,
                new Intent(Appx.instance, FreeCourseRecordActivity.class).putExtra("examid", "2").putExtra("subjectid", "3").putExtra("topicid", "5"));
        RecyclerView list = laidOut(records.recyclerView);
        // This click opens the player chooser dialog, not a screen, so startedScreens is cleared
        // after it and before the dialog's button is pressed.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.youtubevideobutton).performClick();
        AppTestSupport.startedScreens();
        // No direct link: the player chooser's second player is the YouTube player.
        records.adapter.dialog.findViewById(R.id.player2).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.YoutubePlayer2Activity.class.getName(), next.getComponent().getClassName());
        com.tornevo.core.activity.YoutubePlayer2Activity player = app.start(com.tornevo.core.activity.YoutubePlayer2Activity.class, next);
        assertTrue(AppTestSupport.texts(player.binding.containerView).contains("Algebra live recap"));
        assertEquals("abcdefghijk", ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) player.binding.actionView).getVideoId());
    }

    @Test
    public void conceptRecordsOfferQualitiesThenPlay() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The record carries two download_links; the quality dialog must list them in that order.
        app.serve("get/livecourseclassbycoursesubtopconceptapiv3", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":\"41\",\"Title\":\"Roots of equations\","
                + "\"material_type\":\"VIDEO\",\"course_id\":\"12\",\"file_link\":\"http://127.0.0.1:9/r.mp4\",\"quiz_title_id\":\"0\",\"free_flag\":\"1\","
                + "\"download_links\":[{\"quality\":\"720p\",\"path\":\"http://127.0.0.1:9/r720.mp4\"},{\"quality\":\"360p\",\"path\":\"http://127.0.0.1:9/r360.mp4\"}]}]}");
        // The extras ConceptAdapter's row puts (ActionClickListener3 kind 28).
        com.tornevo.core.activity.PaidCourseRecordActivity records = app.start(com.tornevo.core.activity.PaidCourseRecordActivity.class,
                new Intent(Appx.instance, com.tornevo.core.activity.PaidCourseRecordActivity.class).putExtra("courseid", "12").putExtra("subjectid", "3")
                        .putExtra("topicid", "5").putExtra("conceptid", "44").putExtra("isPurchased", "1"));
        // The conceptid extra, 44, must reach the records request.
        assertTrue(app.backend.requests().get(0).path.contains("conceptid=44"));
        RecyclerView list = laidOut(records.recyclerView);
        assertTrue(AppTestSupport.texts(list).toString(), AppTestSupport.texts(list).contains("Roots of equations"));
        ((app.adapter.RecordsAdapter.RecordViewHolder) list.findViewHolderForAdapterPosition(0)).binding.rowLayout.performClick();
        RecyclerView qualities = laidOut((RecyclerView) records.adapter.dialogBinding.listView);
        assertEquals(java.util.Arrays.asList("720p", "360p"), AppTestSupport.texts(qualities));
        AppTestSupport.startedScreens();
        // Position 1 is 360p, so the player must get the r360 path, not file_link or the 720p
        // path.
        qualities.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(StreamingActivity.class.getName(), AppTestSupport.startedScreens().get(0));
        StreamingActivity player = app.start(StreamingActivity.class, null);
        assertEquals("http://127.0.0.1:9/r360.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
    @Test
    public void vimeoConceptRecordStreamsItsFirstFile() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The Vimeo address is built on the test backend's base URL, so the app's config request
        // for it reaches the backend and receives the answer registered below.
        String vimeo = app.backend.baseUrl() + "vimeo.com/61";
        app.serve("get/livecourseclassbycoursesubtopconceptapiv3", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":\"42\",\"Title\":\"Quadratics on Vimeo\","
                + "\"material_type\":\"VIDEO\",\"course_id\":\"12\",\"file_link\":\"" + vimeo + "\",\"quiz_title_id\":\"0\",\"free_flag\":\"1\",\"ytFlag\":2}]}");
        app.serve("vimeo.com/61/config", "{\"request\":{\"files\":{\"progressive\":[{\"quality\":\"540p\",\"url\":\"http://127.0.0.1:9/q540.mp4\"}]}}}");
        com.tornevo.core.activity.PaidCourseRecordActivity records = app.start(com.tornevo.core.activity.PaidCourseRecordActivity.class,
                new Intent(Appx.instance, com.tornevo.core.activity.PaidCourseRecordActivity.class).putExtra("courseid", "12").putExtra("subjectid", "3")
                        .putExtra("topicid", "5").putExtra("conceptid", "45").putExtra("isPurchased", "1"));
        RecyclerView list = laidOut(records.recyclerView);
        AppTestSupport.startedScreens();
        ((app.adapter.RecordsAdapter.RecordViewHolder) list.findViewHolderForAdapterPosition(0)).binding.rowLayout.performClick();
        // settle() is called so that the config request and the player start triggered by the
        // click can finish before they are checked.
        app.settle();
        // The assertion expects the recorded path with a leading slash, while the key served above
        // has none.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/vimeo.com/61/config")));
        assertEquals(StreamingActivity.class.getName(), AppTestSupport.startedScreens().get(0));
        StreamingActivity player = app.start(StreamingActivity.class, null);
        // The player must get the url from the config's progressive list, not the record's
        // file_link.
        assertEquals("http://127.0.0.1:9/q540.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void youtubeRecordPlayerShowsComments() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The same stored configuration as in the first test, with comments shown under recorded
        // videos.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"course\":{\"SHOW_CHAT_IN_RECORDED_VIDEOS\":\"1\"},\"basic\":{\"WATER_MARK_FOR_VIDEOS\":\"0\"}}").commit();
        java.util.Map<String, Object> comment = new java.util.HashMap<>();
        comment.put("userId", "8"); comment.put("userName", "Ravi"); comment.put("userComment", "Very clear"); comment.put("postedAt", 1765600000000L);
        // The comment is pushed under recordedComments, keyed by the same id that ends the
        // record's youtu.be link below; the player's comment list must show it.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("recordedComments").child("abcdefghijk").push().setValue(comment);
        new com.tornevo.core.viewmodel.VideoRecordViewModel(Appx.instance).setSelectedRecordVideo(new com.google.gson.Gson().fromJson(
                "{\"id\":\"34\",\"Title\":\"Algebra recap\",\"course_id\":\"12\",\"file_link\":\"https://youtu.be/abcdefghijk\",\"quiz_title_id\":\"0\",\"ytFlag\":1}",
                com.tornevo.core.model.AllRecordModel.class));
        // A null intent again: the record comes from the view model set just above.
        com.tornevo.core.activity.CoreYoutubePlayer2Activity player = app.start(com.tornevo.core.activity.CoreYoutubePlayer2Activity.class, null);
        // Signed in, the video plays in the ExoPlayer view, which shows.
        AppTestSupport.assertRoom(player.getWindow().getDecorView(), player.findViewById(R.id.playerView), player.findViewById(R.id.buttons_chat),
                player.findViewById(R.id.send));
        // The comments list is laid out so the pushed comment's row is bound and its texts can be
        // read.
        RecyclerView comments = laidOut((RecyclerView) player.binding.commentsBinding.bodyView);
        assertTrue(AppTestSupport.texts(comments).toString(), AppTestSupport.texts(comments).containsAll(java.util.Arrays.asList("Ravi", "Very clear")));
        AppTestSupport.startedScreens();
        // Position 0 is the only comment, the one Ravi posted.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_reply).performClick();
        assertEquals(com.tornevo.core.activity.AllCommentsActivity.class.getName(), AppTestSupport.startedScreens().get(0));
    }
}
