/*
 * Robolectric tests for the doubt screens. They cover CustomDoubtsFragment's posting, image
 * picking, comments and deleting, the view report InstantDoubtsAnswerActivity sends on close, and
 * VideoDoubtPlayerActivity's teacher rating. openDoubts signs in, hosts the fragment with courseid
 * "5" and returns its root view. Tests serve backend responses before opening a screen, and a path
 * can be served again mid-test so that later loads get the new response. Request bodies and paths
 * are read from the backend's recorded requests after settle, usually by keeping the last match or
 * by taking the last request.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.google.gson.Gson;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.InstantDoubtsAnswerActivity;
import com.tornevo.core.model.InstantDoubtsAnswerModel;
import org.robolectric.android.controller.ActivityController;
import java.util.Arrays;
import java.util.List;
import com.tornevo.core.activity.DoubtCommentActivity;
import com.tornevo.core.activity.DoubtPopupDialogModal;
import com.tornevo.stubs.BackendStandIn;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.home.CustomDoubtsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: CourseTabsFragment's "All doubts" tab, CustomDoubtsFragment().newInstance(false, true) with "courseid"; post a doubt, list reloads; a row opens its comments; a doubt video's teacher is rated. */
@RunWith(RobolectricTestRunner.class)
public class J16DoubtsTest {

    /**
     * Each test gets its own folder for AppTestSupport, and JUnit deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Its userid "7" is the owner id that onlyOwnDoubtCanBeDeleted compares doubt rows against.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";
    /**
     * One doubt row with id "90", user_id "7" (the signed-in user) and teacher 8, "Ravi". Its
     * status "0" is shown as "Pending" in postedDoubtIsSentAndListReloads.
     * onlyOwnDoubtCanBeDeleted copies it with string replacements to make a second row that
     * someone else owns.
     */
    static final String DOUBT = "{\"id\":\"90\",\"doubt\":\"Why is the sky blue?\",\"course_id\":\"5\",\"exam_id\":\"2\","
            + "\"teacher_id\":\"8\",\"teacher_name\":\"Ravi\",\"user_id\":\"7\",\"user_name\":\"Asha\",\"status\":\"0\","
            + "\"image\":\"\",\"audio\":\"\",\"datetime\":\"\",\"timestamp\":\"\"}";

    /**
     * Builds the fragment through newInstance(false, true), then sets a Bundle that holds only
     * courseid "5" before hosting. requireView throws if hosting did not create the fragment's
     * view.
     */
    private View openDoubts(AppTestSupport app) {
        AppTestSupport.signIn(SESSION);
        CustomDoubtsFragment fragment = new CustomDoubtsFragment().newInstance(false, true);
        Bundle args = new Bundle();
        args.putString("courseid", "5");
        fragment.setArguments(args);
        app.host(fragment);
        return fragment.requireView();
    }

    @Test
    public void postedDoubtIsSentAndListReloads() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("doubt/get_doubt_exams", "{\"status\":200,\"data\":[{\"id\":\"2\",\"exam_name\":\"SSC\"}]}");
        app.serve("get/getteacherbycourse", "{\"data\":[{\"id\":\"8\",\"name\":\"Ravi\"}]}");
        app.serve("doubt/get_doubt_list", "{\"status\":200,\"data\":[]}");
        app.serve("post/add_doubt", "{\"status\":200,\"message\":\"added\",\"data\":\"\"}");
        View root = openDoubts(app);
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_data_layout).getVisibility());
        assertTrue(AppTestSupport.texts(root).contains("Ravi"));

        // Served again before the post, so only the reload that follows add_doubt sees the one-row
        // list.
        app.serve("doubt/get_doubt_list", "{\"status\":200,\"data\":[" + DOUBT + "]}");
        ((EditText) root.findViewById(R.id.ask_question)).setText("Why is the sky blue?");
        app.settle();
        root.findViewById(R.id.post_doubt).performClick();
        app.settle();

        String post = "";
        // Keeps the body of the last add_doubt request, if there were several.
        for (BackendStandIn.Request r : app.backend.requests()) if (r.path.startsWith("/post/add_doubt")) post = r.body;
        // The body is URL-encoded: spaces become %20 and "?" becomes %3F. examid 2 and teacherid 8
        // are the only served exam and teacher, and courseid 5 comes from the fragment's
        // arguments.
        assertTrue(post, post.contains("doubt=Why%20is%20the%20sky%20blue%3F") && post.contains("examid=2")
                && post.contains("teacherid=8") && post.contains("courseid=5"));
        RecyclerView list = root.findViewById(R.id.doubt_recycler);
        assertEquals(app.backend.requests().toString(), View.VISIBLE, list.getVisibility());
        assertTrue(AppTestSupport.texts(list).containsAll(Arrays.asList("Why is the sky blue?", "Ravi", "Pending")));
        assertEquals("", ((EditText) root.findViewById(R.id.ask_question)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.question_layout).getVisibility()); // the form is back for the next doubt
    }

    /** On a phone the picked picture shows beside Select image, at its fixed size. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pickedPictureShowsBesideSelectImage() throws Exception {
        // Phone qualifiers and native graphics give the views real measured sizes. The flow grants
        // read storage, writes a 1200 by 900 PNG and taps upload_image. It answers the gallery
        // request with the file's Uri, then runs the crop screen on the crop intent and passes its
        // result code and data back to the host.
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        View root = openDoubts(app);
        // Results go to the fragment's host activity, so that activity's shadow is used to read
        // and answer both requests.
        android.app.Activity host = androidx.fragment.app.FragmentManager.findFragment(root).requireActivity();
        shadowOf(Appx.instance).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.File photo = tmp.newFile("doubt.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1200, 900, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        root.findViewById(R.id.upload_image).performClick(); // the gallery opens, then the crop screen
        app.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        app.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        // setup takes the cropper through its lifecycle; its result code and intent are then read
        // from its shadow.
        android.app.Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop.intent).setup().get();
        shadowOf(host).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        app.settle();
        View picture = root.findViewById(R.id.uploaded_image);
        // Asks for a layout pass before the sizes and room around the picture are checked.
        root.requestLayout();
        AppTestSupport.assertRoom(host.getWindow().getDecorView(), picture, root.findViewById(R.id.upload_image));
        // The shown picture is 240 by 240, even though the picked image is 1200 by 900.
        assertEquals(List.of(240, 240), List.of(picture.getWidth(), picture.getHeight()));
    }

    @Test
    public void doubtRowOpensItsComments() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("doubt/get_doubt_list", "{\"status\":200,\"data\":[" + DOUBT + "]}");
        app.serve("doubt/get_doubt_comments", "{\"status\":200,\"data\":[{\"id\":\"1\",\"doubt_id\":\"90\",\"comment\":\"Rayleigh scattering\","
                + "\"user_id\":\"8\",\"user_name\":\"Ravi\",\"datetime\":\"2026-12-01 10:00\",\"image\":\"\",\"audio\":\"\",\"status\":\"1\",\"timestamp\":\"\"}]}");
        View root = openDoubts(app);
        root.findViewById(R.id.comments).performClick();
        Intent started = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(DoubtCommentActivity.class.getName(), started.getComponent().getClassName());

        DoubtCommentActivity screen = app.start(DoubtCommentActivity.class, started);
        List<String> texts = AppTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Why is the sky blue?", "Ravi", "Rayleigh scattering")));
        // Only the last recorded request is checked, so the comments load must be the most recent
        // call.
        assertTrue(app.backend.requests().toString(), app.backend.requests().get(app.backend.requests().size() - 1).path.contains("doubtid=90"));
    }

    @Test
    public void onlyOwnDoubtCanBeDeleted() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // Two replacements give the copy id "91" and owner "9"; every other field stays as in
        // DOUBT.
        app.serve("doubt/get_doubt_list", "{\"status\":200,\"data\":[" + DOUBT + "," + DOUBT.replace("\"90\"", "\"91\"")
                .replace("\"user_id\":\"7\"", "\"user_id\":\"9\"") + "]}");
        app.serve("post/remove_doubt", "{\"status\":200,\"message\":\"ok\"}");
        RecyclerView list = openDoubts(app).findViewById(R.id.doubt_recycler);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.delete).getVisibility());
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        app.settle();

        String removed = "";
        for (BackendStandIn.Request r : app.backend.requests()) if (r.path.startsWith("/post/remove_doubt")) removed = r.body;
        assertEquals("doubtid=90", removed);
        assertEquals("Doubt Deleted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyDoubtIsRefused() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("doubt/get_doubt_list", "{\"status\":200,\"data\":[]}");
        View root = openDoubts(app);
        ((EditText) root.findViewById(R.id.ask_question)).setText("   ");
        app.settle();
        root.findViewById(R.id.post_doubt).performClick();
        app.settle();

        assertEquals("Enter a doubt to post", ShadowToast.getTextOfLatestToast());
        // Every recorded path is checked, so any /post/ call at all fails the test.
        for (BackendStandIn.Request r : app.backend.requests()) assertFalse(r.path, r.path.startsWith("/post/"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.question_layout).getVisibility());
    }

    @Test
    public void instantAnswerShowsAndReportsViewOnClose() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("post/update_view", "{\"status\":200,\"message\":\"ok\"}");
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, InstantDoubtsAnswerActivity.class);
        // The backend base URL plus "media/" is passed as one of the model's constructor
        // arguments, and "v44" is the view id that the report must carry.
        intent.putExtra("answer", new InstantDoubtsAnswerModel(4, "a4.mp4", "Light", "10", 1, 0, "Why is the sky blue?",
                "q4", "Physics", "", "en", app.backend.baseUrl() + "media/", "v44"));
        ActivityController<InstantDoubtsAnswerActivity> screen = app.launch(InstantDoubtsAnswerActivity.class, intent);
        assertTrue(AppTestSupport.texts(screen.get().getWindow().getDecorView()).containsAll(Arrays.asList("Light", "Physics")));

        screen.pause().stop().destroy();
        app.settle();
        String report = "";
        for (BackendStandIn.Request r : app.backend.requests()) if (r.path.startsWith("/post/update_view")) report = r.body;
        assertTrue(app.backend.requests().toString(), report.startsWith("viewid=v44&engagetime="));
    }

    @Test
    public void doubtVideoPlaysAndRatesItsTeacher() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        VideoDoubtUserDataModel doubt = new Gson().fromJson("{\"accepted_by_teacher_id\":8,\"accepted_by_teacher_name\":\"Ravi\","
                + "\"subject\":\"Physics\",\"topic\":\"Optics\",\"status\":2,\"statusText\":\"Answered\",\"user_id\":\"7\","
                + "\"doubt_key\":\"d9\",\"video_url\":\"http://127.0.0.1:9/d9\"}", VideoDoubtUserDataModel.class);
        Intent intent = new Intent(Appx.instance, VideoDoubtPlayerActivity.class);
        intent.putExtra("userDoubt", doubt);
        org.robolectric.android.controller.ActivityController<VideoDoubtPlayerActivity> controller = app.launch(VideoDoubtPlayerActivity.class, intent);
        VideoDoubtPlayerActivity screen = controller.get();

        assertEquals("http://127.0.0.1:9/d9", shadowOf((WebView) screen.findViewById(R.id.webview_player_view)).getLastLoadedUrl());
        screen.findViewById(R.id.rate).performClick();
        app.settle();
        // A rotation recreates the screen with the pop-up open, still about Ravi's answer.
        screen = controller.recreate().get();
        app.settle();
        // Served only after recreation, so the submit is the one call that can reach this path.
        app.serve("post/teacher_rating", "{\"status\":200,\"message\":\"ok\"}");
        // Takes fragment 0, so the rating pop-up must be the only fragment on the recreated
        // screen.
        DoubtPopupDialogModal dialog = (DoubtPopupDialogModal) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Ravi", ((android.widget.TextView) dialog.requireView().findViewById(R.id.teacher_name)).getText().toString());
        dialog.ratingBar.setRating(4);
        dialog.requireView().findViewById(R.id.submit_rating).performClick();
        app.settle();
        // The rating post must be the last request, since its body is read from the final entry.
        String sent = app.backend.requests().get(app.backend.requests().size() - 1).body;
        assertTrue(sent, sent.contains("\"teacher_id\":\"8\"") && sent.contains("\"rating\":\"4\"") && sent.contains("\"doubt_key\":\"d9\""));
        assertFalse(dialog.isAdded());
    }
}
