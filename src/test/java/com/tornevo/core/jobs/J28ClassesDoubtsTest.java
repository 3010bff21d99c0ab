/*
 * Robolectric tests that open several screens the way their real callers do, then check what the
 * user would see and what gets stored. The screens are the free classes for an exam, the comments
 * and reply box, the live doubt form, the doubts list and the solution player. Each test builds an
 * AppTestSupport over a fresh temporary folder and signs in with SESSION. It then seeds either
 * canned HTTP answers through serve or nodes in FirebaseDatabase, and starts the activity with the
 * extras its caller would put. It calls settle or idles the main looper so pending work finishes,
 * then asserts on rendered texts, recorded backend requests or values read back from the database.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.tornevo.dream_classes.R;

import app.helpers.AppHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tornevo.core.AppTestSupport.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner lets activities, views, toasts and the main looper run inside the JVM, so
 * every test drives real screens without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class J28ClassesDoubtsTest {
    /**
     * JUnit gives each test its own new folder and removes it afterwards, and each test hands that
     * folder to a new AppTestSupport.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The signed-in user's userid 7 and name Asha are exactly what the posting tests later expect
     * to find in written replies, doubts and request bodies.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\",\"phone\":\"9000000000\"}";

    /**
     * Collects every text of the window's decor view after laidOut, so toolbar titles and list
     * rows can be checked together as one flat list.
     */
    static List<String> screen(android.app.Activity activity) {
        return AppTestSupport.texts(laidOut(activity.getWindow().getDecorView()));
    }

    @Test
    public void examFromExamListOpensItsFreeClasses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/youtube_classes", "{\"status\":200,\"message\":\"ok\",\"total\":\"2\",\"data\":["
                + "{\"id\":\"11\",\"Title\":\"Polity marathon\",\"date_and_time\":\"2026-12-14 10:00\",\"file_link\":\"https://youtu.be/abc\",\"live_status\":\"0\",\"ypdf_link\":\"0\",\"exam_id\":\"4\"},"
                + "{\"id\":\"12\",\"Title\":\"Economy basics\",\"date_and_time\":\"2026-12-15 10:00\",\"file_link\":\"https://youtu.be/def\",\"live_status\":\"0\",\"ypdf_link\":\"0\",\"exam_id\":\"4\"}]}");
        // The extras the exam list's row puts (ItemClickListener kind 2, ClickHandler2 kind 22).
        FreeCourseActivity screen = app.start(FreeCourseActivity.class, new Intent(Appx.instance, FreeCourseActivity.class)
                .putExtra("examid", "4").putExtra("examName", "UPSC"));
        // Settling first lets the served youtube_classes answer reach the list before its rows are
        // read.
        app.settle();
        List<String> texts = screen(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("UPSC", "Polity marathon", "Economy basics")));
        // Matching with startsWith plus contains accepts the request whatever other query
        // parameters or their order, as long as the examid extra 4 was sent.
        assertTrue(app.backend.requests().toString(), app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/youtube_classes") && r.path.contains("examid=4")));
    }

    /**
     * Both the helper that seeds comments and the reads that check replies use this
     * recordedComments/key path, keeping writes and reads in step.
     */
    static DatabaseReference comments(String key) {
        return FirebaseDatabase.getInstance().getReference().child("recordedComments").child(key);
    }

    /**
     * push makes a new unique child, and its key is returned so a test can address that exact
     * comment. userId is always "8", whatever user is passed in.
     */
    static String addComment(String key, String user, String text) {
        Map<String, Object> comment = new HashMap<>();
        comment.put("userId", "8"); comment.put("userName", user); comment.put("userComment", text); comment.put("postedAt", 1765600000000L);
        DatabaseReference ref = comments(key).push();
        ref.setValue(comment);
        return ref.getKey();
    }

    /**
     * A one-element array lets the anonymous listener hand the snapshot back. If onCancelled runs
     * or nothing is delivered, the result is null.
     */
    static DataSnapshot read(DatabaseReference ref) {
        DataSnapshot[] out = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // Idling the main looper delivers the single-value callback before returning, so out[0] is
        // filled by the time it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return out[0];
    }

    @Test
    public void allCommentsListedAndReplySent() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The first comment's push key is kept because REPLY_COMMENT must be keyed by it for the
        // reply box to open on that comment.
        String first = addComment("rs51", "Ravi", "Very clear");
        addComment("rs51", "Meena", "Please share notes");
        // The player stores the comment whose Reply was tapped, then opens the screen.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("REPLY_COMMENT",
                "{\"" + first + "\":{\"userId\":\"8\",\"userName\":\"Ravi\",\"userComment\":\"Very clear\"}}").commit();
        AllCommentsActivity screen = app.start(AllCommentsActivity.class, new Intent(Appx.instance, AllCommentsActivity.class)
                .putExtra("title", "Algebra part 1").putExtra("key", "rs51"));
        List<String> texts = screen(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Algebra part 1", "Ravi", "Very clear", "Meena", "Please share notes")));
        // REPLY_COMMENT holds a key that exists under rs51, so the screen opens already replying
        // to Ravi.
        assertEquals(View.VISIBLE, screen.replyLayout.getVisibility());
        // The replying-to line is built as userName, a colon and a space, then userComment.
        assertEquals("Ravi: Very clear", screen.replyingTo.getText().toString());

        // An empty reply is refused: nothing is written.
        screen.replyInput.setText("   ");
        // The input is only spaces, so it counts as empty and the enter_comment_first toast is
        // shown.
        screen.findViewById(R.id.reply_send).performClick();
        app.settle();
        assertEquals(screen.getString(R.string.enter_comment_first), ShadowToast.getTextOfLatestToast());
        // No replies child under the comment proves the refused reply wrote nothing.
        assertFalse(read(comments("rs51").child(first)).hasChild("replies"));

        screen.replyInput.setText("Thanks Ravi");
        screen.findViewById(R.id.reply_send).performClick();
        app.settle();
        // The first reply sits at index "0" under replies, and carries the session's userid 7 and
        // name Asha rather than the commenter's.
        DataSnapshot reply = read(comments("rs51").child(first).child("replies").child("0"));
        assertEquals("Thanks Ravi", reply.child("userComment").getValue(String.class));
        assertEquals("Asha", reply.child("userName").getValue(String.class));
        assertEquals("7", reply.child("userId").getValue(String.class));
        // The comment is shown again with its reply under it.
        assertTrue(AppTestSupport.texts(screen.repliesList).toString(), AppTestSupport.texts(screen.repliesList).contains("Asha: Thanks Ravi"));

        // Reply on the other row moves the box to that comment.
        RecyclerView list = screen.commentsList;
        // The list must be laid out before its view holders exist. Without that,
        // findViewHolderForAdapterPosition(1) would return null.
        laidOut(list);
        // Position 1 is Meena's comment because it was pushed second, after Ravi's.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_reply).performClick();
        assertEquals("Meena: Please share notes", screen.replyingTo.getText().toString());
    }

    @Test
    public void viewAllCommentsIgnoresAnotherRecordsStoredComment() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // Only one comment is seeded under rs52, while the stored REPLY_COMMENT points at the key
        // -Other, which belongs elsewhere.
        addComment("rs52", "Ravi", "Good pace");
        // Left by an earlier Reply under another record.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("REPLY_COMMENT",
                "{\"-Other\":{\"userId\":\"8\",\"userName\":\"Kiran\",\"userComment\":\"Old one\"}}").commit();
        AllCommentsActivity screen = app.start(AllCommentsActivity.class, new Intent(Appx.instance, AllCommentsActivity.class)
                .putExtra("title", "Geometry").putExtra("key", "rs52"));
        List<String> texts = screen(screen);
        assertTrue(texts.toString(), texts.contains("Good pace"));
        assertFalse(texts.toString(), texts.contains("Old one"));
        // The stored key matches no comment of rs52, so the reply box stays GONE and the old text
        // never appears.
        assertEquals(View.GONE, screen.replyLayout.getVisibility());

        // Nothing was ever pushed under rs53, so this screen must show the no_data_available state
        // instead of rows.
        AllCommentsActivity none = app.start(AllCommentsActivity.class, new Intent(Appx.instance, AllCommentsActivity.class)
                .putExtra("title", "Trigonometry").putExtra("key", "rs53"));
        assertTrue(screen(none).contains(none.getString(R.string.no_data_available)));
    }

    /**
     * The subject and topic arrays in this exam answer are empty. The spinners fill them from the
     * separate get/subjects and get/topics calls.
     */
    static final String EXAMS = "{\"status\":200,\"message\":\"ok\",\"data\":{\"exam\":["
            + "{\"id\":\"1\",\"exam_name\":\"SSC CGL\"},{\"id\":\"2\",\"exam_name\":\"Banking\"}],\"subject\":[],\"topic\":[]}}";

    /**
     * Reads each adapter item through String.valueOf, so it works for any item type whose toString
     * is its label.
     */
    static List<String> items(Spinner spinner) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return out;
    }

    @Test
    public void liveDoubtPickedThenPosted() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/exams", EXAMS);
        app.serve("get/subjects", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":\"21\",\"subject_name\":\"Quant\"},{\"id\":\"22\",\"subject_name\":\"Reasoning\"}]}");
        app.serve("get/topics", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":\"31\",\"topic_name\":\"Percentages\"},{\"id\":\"32\",\"topic_name\":\"Ratios\"}]}");
        app.serve("post/doubt", "{\"status\":200,\"message\":\"ok\"}");
        // As the doubt photo form opens it (ImagePickerFragment, ActionClickListener kind 25).
        CourseLiveDoubtsActivity screen = app.start(CourseLiveDoubtsActivity.class,
                new Intent(Appx.instance, CourseLiveDoubtsActivity.class).putExtra("isVideoDoubt", false));
        // On opening, the first exam and first subject are taken by default. That is why subjects
        // are requested with examid=1 and topics with subjectid=21.
        assertEquals(Arrays.asList("SSC CGL", "Banking"), items(screen.examSpinner));
        assertEquals(Arrays.asList("Quant", "Reasoning"), items(screen.subjectSpinner));
        assertEquals(Arrays.asList("Percentages", "Ratios"), items(screen.topicSpinner));
        assertTrue(app.backend.requests().toString(), app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/subjects?examid=1")));
        assertTrue(app.backend.requests().toString(), app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/topics?subjectid=21")));

        // The subjects stub answers the same list for any exam, so after picking Banking (index 1)
        // the subject stays Quant.
        screen.examSpinner.setSelection(1);
        app.settle();
        assertTrue(app.backend.requests().toString(), app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/subjects?examid=2")));
        // Index 1 of the topics is Ratios, so the body must read Banking/Quant/Ratios.
        screen.topicSpinner.setSelection(1);
        screen.findViewById(R.id.post_doubt).performClick();
        app.settle();
        // The post is taken as the last recorded request because it is the final call after the
        // click.
        com.tornevo.stubs.BackendStandIn.Request post = app.backend.requests().get(app.backend.requests().size() - 1);
        assertEquals("/post/doubt", post.path);
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(post.body).getAsJsonObject();
        // Exam, subject and topic are sent as their display names, not their ids.
        assertEquals("Banking/Quant/Ratios", body.get("exam").getAsString() + "/" + body.get("subject").getAsString() + "/" + body.get("topic").getAsString());
        assertEquals("7/Asha", body.get("user_id").getAsString() + "/" + body.get("user_name").getAsString());
        assertTrue(screen(screen).contains(screen.getString(R.string.live_doubt_posted)));
    }

    @Test
    public void liveDoubtWithoutTopicIsRefused() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/exams", EXAMS);
        app.serve("get/subjects", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":\"21\",\"subject_name\":\"Quant\"}]}");
        // An empty topics list leaves nothing to select, so posting must be refused before any
        // request.
        app.serve("get/topics", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        CourseLiveDoubtsActivity screen = app.start(CourseLiveDoubtsActivity.class,
                new Intent(Appx.instance, CourseLiveDoubtsActivity.class).putExtra("isVideoDoubt", false));
        screen.findViewById(R.id.post_doubt).performClick();
        app.settle();
        assertFalse(app.backend.requests().toString(), app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/post/doubt")));
        // The refusal appears as a Material snackbar, read through the library's snackbar_text id.
        View snackbar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.select_exam_subject_topic), ((android.widget.TextView) snackbar).getText().toString());
    }

    /**
     * doubt_id repeats the push key inside the record. total_comments 2 is what renders as "2
     * comments" in the list.
     */
    static void addDoubt(String user, String name, String exam, String text) {
        Map<String, Object> doubt = new HashMap<>();
        doubt.put("userId", user); doubt.put("userName", name); doubt.put("examName", exam); doubt.put("doubt", text); doubt.put("total_comments", 2);
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(database.DatabaseManager.ROOT).child("doubts").push();
        doubt.put("doubt_id", ref.getKey());
        ref.setValue(doubt);
    }

    @Test
    public void doubtsListedByExamAndPosted() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        DatabaseReference root = FirebaseDatabase.getInstance().getReference(database.DatabaseManager.ROOT);
        // Clearing doubts first removes records left by other tests, so the later child count is
        // exact.
        root.child("doubts").removeValue();
        // The doubt_exams list fills the exam spinner after its leading "all" entry.
        root.child("doubt_exams").setValue(Arrays.asList("SSC CGL", "Banking"));
        addDoubt("8", "Ravi", "SSC CGL", "How to solve ratio sums fast?");
        addDoubt("9", "Meena", "Banking", "Which books for reasoning?");
        // As the home tiles open it.
        DoubtActivity screen = app.start(DoubtActivity.class, new Intent(Appx.instance, DoubtActivity.class).putExtra("isMyDoubt", false));
        assertEquals(Arrays.asList(screen.getString(R.string.all), "SSC CGL", "Banking"), items(screen.examSpinner));
        List<String> texts = screen(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("How to solve ratio sums fast?", "Ravi", "Which books for reasoning?", "Meena", "2 comments")));

        // Index 2 is Banking (0 is all, 1 is SSC CGL), so only Meena's doubt should stay listed.
        screen.examSpinner.setSelection(2);
        app.settle();
        texts = screen(screen);
        assertTrue(texts.toString(), texts.contains("Which books for reasoning?"));
        assertFalse(texts.toString(), texts.contains("How to solve ratio sums fast?"));

        // An empty doubt is refused.
        screen.findViewById(R.id.doubt_post).performClick();
        // Two doubts were seeded (3 - 1 = 2). An unchanged count shows the empty post added
        // nothing.
        assertEquals(3 - 1, read(root.child("doubts")).getChildrenCount());

        ((EditText) screen.doubtInput).setText("Is there negative marking?");
        screen.findViewById(R.id.doubt_post).performClick();
        app.settle();
        // The new doubt's push key is unknown, so it is found by its text. If it is missing,
        // posted stays null and the next assertion throws.
        DataSnapshot posted = null;
        for (DataSnapshot child : read(root.child("doubts")).getChildren()) {
            if ("Is there negative marking?".equals(child.child("doubt").getValue(String.class))) {
                posted = child;
            }
        }
        // The new doubt takes the exam selected in the spinner, Banking, and the session user
        // 7/Asha.
        assertEquals("Banking/7/Asha", posted.child("examName").getValue(String.class) + "/" + posted.child("userId").getValue(String.class)
                + "/" + posted.child("userName").getValue(String.class));
        assertTrue(screen(screen).toString(), screen(screen).contains("Is there negative marking?"));
    }

    @Test
    public void myDoubtsShowOnlyTheUsersOwn() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        DatabaseReference root = FirebaseDatabase.getInstance().getReference(database.DatabaseManager.ROOT);
        root.child("doubts").removeValue();
        // Only this doubt has userId 7, matching SESSION, so it alone should appear under
        // isMyDoubt.
        addDoubt("7", "Asha", "SSC CGL", "Is the syllabus changed?");
        addDoubt("9", "Meena", "Banking", "Which books for reasoning?");
        // As the menu's My doubts opens it (MainActivity.openMyDoubts).
        DoubtActivity mine = app.start(DoubtActivity.class, new Intent(Appx.instance, DoubtActivity.class).putExtra("isMyDoubt", true));
        List<String> texts = screen(mine);
        assertTrue(texts.toString(), texts.contains("Is the syllabus changed?"));
        assertFalse(texts.toString(), texts.contains("Which books for reasoning?"));

        // Clearing the node and opening a fresh screen checks the empty state for a user with no
        // doubts.
        root.child("doubts").removeValue();
        DoubtActivity empty = app.start(DoubtActivity.class, new Intent(Appx.instance, DoubtActivity.class).putExtra("isMyDoubt", true));
        assertTrue(screen(empty).contains(empty.getString(R.string.no_data_available)));
    }

    @Test
    public void solutionVideoPlaysInSimplePlayer() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // The extra the quiz solution list puts (DispatchClickListener kind 8).
        SimpleExoPlayerActivity player = app.start(SimpleExoPlayerActivity.class, new Intent(Appx.instance, SimpleExoPlayerActivity.class)
                .putExtra("model", new SimpleExoPlayerBundle("http://127.0.0.1:9/solution.mp4", "")));
        // The player's current media item must carry the bundle's URL unchanged, and playWhenReady
        // shows playback was started at once.
        assertEquals("http://127.0.0.1:9/solution.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.player.getPlayWhenReady());
        assertFalse(player.isFinishing());
    }
}
