package com.tornevo.core.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.ExamSpecialActivtiy;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.ViewerCountTask;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import app.home.LiveClassesFragment;
import app.ui.binding.ChatLayoutBinding;
import app.ui.binding.OverlayChatBinding;
import app.ui.binding.WatermarkLayoutBinding;
import app.home.LiveFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import com.smarteist.autoimageslider.SliderView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class J11LiveClassesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"tk\",\"name\":\"Asha\",\"email\":\"a@x.in\"}";

    static String cls(int id) {
        return "{\"id\":\"" + id + "\",\"title\":\"Class " + id + "\",\"link\":\"https://youtu.be/v" + id + "\",\"videoid\":\"v" + id + "\",\"date_and_time\":\"2026-12-14 10:00\",\"live_status\":\"1\"}";
    }

    /** The admin side of the Realtime Database: a pinned message and an open poll for chat rs9. */
    static com.google.firebase.database.DatabaseReference pinAndPoll() {
        com.google.firebase.database.DatabaseReference db = com.google.firebase.database.FirebaseDatabase.getInstance().getReference();
        java.util.Map<String, Object> pinned = new java.util.HashMap<>();
        pinned.put("userId", "-1"); pinned.put("userName", "Teacher"); pinned.put("userComment", "Test at 5 pm"); pinned.put("postedAt", 1765600000000L); pinned.put("pinstatus", "1");
        db.child("adminMessages").child("rs9").push().setValue(pinned);
        java.util.Map<String, Object> poll = new java.util.HashMap<>();
        poll.put("question", "Ready?"); poll.put("options", java.util.Arrays.asList("Yes", "No"));
        poll.put("option_0", 3L); poll.put("option_1", 1L); poll.put("start_polling", "1");
        db.child("live_class_poll").child("rs9").setValue(poll);
        return db;
    }

    /** Lays the screen out and checks that the chat list's first row shows whole; gives the list's height. */
    static int assertWholeChatRow(View screen, RecyclerView list) {
        list.requestLayout(); // may have been laid out alone
        AppTestSupport.laidOut(screen);
        assertTrue(list.getChildCount() > 0);
        View row = list.getChildAt(0);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(row.getHeight() + " " + seen, row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() && row.getHeight() > 0);
        return list.getHeight();
    }

    static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    @Test
    public void danceClassesListAndPageMore() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/dance_live_classes", "{\"data\":[" + cls(1) + "," + cls(2) + "," + cls(3) + "]}");
        LiveClassesFragment fragment = new LiveClassesFragment();
        Bundle args = new Bundle();
        args.putString("className", "Bhojpuri Dance");
        fragment.setArguments(args);
        app.host(fragment);
        RecyclerView list = (RecyclerView) fragment.binding.recycler;
        layout(list, 1920);
        List<String> texts = AppTestSupport.texts(list);
        assertTrue(texts.toString(), texts.contains("Class 1") && texts.contains("Class 3"));
        assertTrue(texts.toString(), AppTestSupport.texts(fragment.getView()).contains("Bhojpuri Dance"));

        // Only the first row in view: the last visible row is the third from the end, so the next page is asked for.
        layout(list, 10);
        app.settle();
        BackendStandIn.Request last = app.backend.requests().get(app.backend.requests().size() - 1);
        assertEquals("/get/dance_live_classes?offset=3&category=Bhojpuri%20Dance", last.path);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void examSpecialLecturesPageOn() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/ep_special", "{\"status\":200,\"message\":\"ok\",\"total\":\"2\",\"data\":[" + cls(8) + "]}");
        ExamSpecialActivtiy screen = app.start(ExamSpecialActivtiy.class, null);
        LiveFragment fragment = (LiveFragment) screen.getSupportFragmentManager().findFragmentById(R.id.special_fragment_container);
        layout(fragment.binding.recyclerView, 1920);
        assertTrue(AppTestSupport.texts(fragment.getView()).toString(), AppTestSupport.texts(fragment.getView()).contains("Class 8"));
        app.settle();
        // The last lecture is in view, so the next page is asked for and appended (the stand-in answers every page alike).
        assertEquals("/get/ep_special?page=1", app.backend.requests().get(1).path);
        assertTrue(fragment.adapter.getItemCount() >= 2);
    }

    /** The extras LiveVideoAdapter3.openExoLive puts for a live class without quality links. */
    static Intent liveClass() {
        return new Intent(Appx.instance, ExoLiveActivity.class)
                .putExtra("url", "http://127.0.0.1:9/live9.m3u8").putExtra("courseID", "12").putExtra("liveCourseID", "9")
                .putExtra("ytFlag", "0").putExtra("title", "Live polity").putExtra("chatID", "rs9").putExtra("chat_status", "1")
                .putExtra("isVideoSeekable", "0").putExtra("qualitySelectionEnabled", true).putExtra("quality", "");
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void livePlayerChatShowsSentComment() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        Intent intent = liveClass();
        // The admin side of the Realtime Database: a pinned message and an open poll for this chat.
        com.google.firebase.database.DatabaseReference db = pinAndPoll();
        ExoLiveActivity live = app.start(ExoLiveActivity.class, intent);
        ChatLayoutBinding box = (ChatLayoutBinding) live.binding.qualityHolder;
        box.commentBox.setText("When is the test?");
        box.sendButton.performClick();
        app.settle();
        layout(box.chatRecycler, 1920);
        List<String> texts = AppTestSupport.texts(box.chatRecycler);
        assertTrue(texts.toString(), texts.contains("When is the test?") && texts.contains("Asha"));
        List<String> pinnedAndPoll = AppTestSupport.texts(box.rootLayout);
        assertTrue(pinnedAndPoll.toString(), pinnedAndPoll.contains("Test at 5 pm") && pinnedAndPoll.contains("Ready?"));
        // On a phone the video, the live row's controls and, under the pinned message and poll, the chat's box all show.
        View screen = live.getWindow().getDecorView();
        AppTestSupport.assertRoom(screen, (View) live.binding.playerView, live.findViewById(R.id.select_tracks), live.findViewById(R.id.report),
                box.commentBox, box.sendButton);
        // The viewer count moves within the video, and the chat keeps its place.
        live.randomIds.clear();
        live.randomIds.add(RelativeLayout.ALIGN_PARENT_BOTTOM);
        live.random = new java.util.Random();
        new ViewerCountTask(live).run();
        app.settle();
        AppTestSupport.assertRoom(screen, box.commentBox);
        View count = (View) ((WatermarkLayoutBinding) live.binding.layoutBinding).viewerCountText;
        int[] countAt = new int[2], videoAt = new int[2];
        count.getLocationInWindow(countAt);
        ((View) live.binding.playerView).getLocationInWindow(videoAt);
        assertTrue(countAt[1] + " " + videoAt[1], countAt[1] + count.getHeight() <= videoAt[1] + ((View) live.binding.playerView).getHeight());

        // In place, under the pinned message and the folded poll, the chat list shows the sent comment whole.
        assertWholeChatRow(screen, box.chatRecycler);

        // The poll's options show their share of the votes; a tap votes, and the shares follow.
        ((View) box.livePollView.expandIcon).performClick();
        RecyclerView options = (RecyclerView) box.livePollView.optionsRecycler;
        layout(options, 1920);
        assertEquals(java.util.Arrays.asList("Yes", "75%", "No", "25%"), AppTestSupport.texts(options));
        // Another viewer votes Yes at the same moment (3 + 1): both votes count.
        db.child("live_class_poll").child("rs9").child("option_0").setValue(4L);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        options = (RecyclerView) box.livePollView.optionsRecycler;
        layout(options, 1920);
        assertEquals(java.util.Arrays.asList("Yes", "83%", "No", "16%"), AppTestSupport.texts(options));

        // Hide folds the chat under its label, which then reads Show; Show brings it back.
        box.closePoll.performClick();
        assertEquals(Appx.instance.getString(R.string.show), box.closePoll.getText().toString());
        AppTestSupport.assertRoom(screen, box.closePoll);
        assertFalse(box.commentBox.isShown());
        box.closePoll.performClick();
        assertEquals(Appx.instance.getString(R.string.hide), box.closePoll.getText().toString());
        AppTestSupport.assertRoom(screen, box.commentBox);
        // The title row opens nothing; the report icon opens the report dialog.
        live.findViewById(R.id.lower_layout).performClick();
        assertEquals(0, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        live.findViewById(R.id.report).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(live.liveQuizBinding.getRoot(), ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        // An ordinary class shows its own title and no special class's row.
        assertEquals("Live polity", live.binding.hintText.getText().toString());
        assertTrue(live.binding.hintText.isShown());
        assertEquals(View.GONE, live.binding.specialClassContainer.getVisibility());
        assertTrue(!AppTestSupport.texts(live.getWindow().getDecorView()).contains("View Details"));
        // The admin turns the chat off: the box gives way to the notice.
        db.child("chat_switcher").child("rs9").setValue(false);
        app.settle();
        assertEquals(View.GONE, box.commentBoxLayout.getVisibility());
        assertTrue(AppTestSupport.texts(box.rootLayout).contains(Appx.instance.getString(R.string.comment_disabled)));
        AppTestSupport.assertRoom(screen, box.chatDisabledText);
    }

    /** A premiere class says so in its live row; a class that can be rewound offers Go Live; both show their video. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void premiereAndRewindClassesShowTheirVideo() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        ExoLiveActivity premiere = app.start(ExoLiveActivity.class, liveClass().putExtra("isPremiere", "1"));
        AppTestSupport.assertRoom(premiere.getWindow().getDecorView(), (View) premiere.binding.playerView, premiere.binding.live);
        assertEquals("Premiere", ((TextView) premiere.findViewById(R.id.live_text)).getText().toString());

        ExoLiveActivity rewind = app.start(ExoLiveActivity.class, liveClass().putExtra("isVideoSeekable", "1"));
        AppTestSupport.assertRoom(rewind.getWindow().getDecorView(), (View) rewind.binding.playerView, rewind.binding.goLive);
        assertEquals(View.GONE, rewind.binding.live.getVisibility());
        // Its header row is hidden, but the chat picker the class leaves open keeps its room: a tap offers All Chat, which is taken.
        com.jaredrummler.materialspinner.MaterialSpinner picker = (com.jaredrummler.materialspinner.MaterialSpinner) ((ChatLayoutBinding) rewind.binding.qualityHolder).chatSpinner;
        AppTestSupport.assertRoom(rewind.getWindow().getDecorView(), picker);
        AppTestSupport.tap(rewind.getWindow().getDecorView(), picker);
        assertTrue(picker.getPopupWindow().isShowing());
        android.widget.ListView options = picker.getListView();
        assertEquals("All Chat", options.getAdapter().getItem(0));
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        assertEquals("1 All Chat", rewind.chatStatus + " " + picker.getText());
    }

    /** Opens, from the home slider's page of a live special class (TypeFlag 6), the player with the class's chat mode. */
    static ExoLiveActivity openSpecialClass(AppTestSupport app, String chatStatus) throws Exception {
        pinAndPoll();
        app.serve("get/slider_data", "{\"status\":200,\"data\":[{\"id\":\"1\",\"ImageLink\":\"\",\"TypeFlag\":\"6\",\"Item_id\":\"9\",\"title\":\"Special\","
                + "\"class\":{\"id\":\"9\",\"Title\":\"Live polity\",\"file_link\":\"http://127.0.0.1:9/live9.m3u8\",\"course_id\":\"12\",\"video_id\":\"9\","
                + "\"recording_schedule\":\"rs9\",\"chat_status\":\"" + chatStatus + "\",\"live_rewind_enable\":\"0\","
                + "\"special_course\":{\"course_id\":\"12\",\"course_name\":\"Polity Course\"}}}]}");
        MainActivity home = app.start(MainActivity.class, null);
        AppTestSupport.startedScreens();
        ((SliderView) home.findViewById(R.id.slider)).getChildAt(0).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(ExoLiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(chatStatus, started.getStringExtra("chat_status"));
        return app.start(ExoLiveActivity.class, started);
    }

    /** A home slider page of a live special class (TypeFlag 6) opens the player with the class's chat mode. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void homeSliderSpecialClassOpensThePlayer() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        ExoLiveActivity live = openSpecialClass(app, "2");
        ChatLayoutBinding box = (ChatLayoutBinding) live.binding.qualityHolder;
        assertEquals(View.VISIBLE, box.chatContainer.getVisibility());
        assertEquals(View.GONE, ((View) box.chatSpinner).getVisibility()); // self chat fixed by the class: no picker
        // The special class's row shows its title, course and details button in place of the plain title.
        assertEquals(View.GONE, live.binding.hintText.getVisibility());
        assertEquals(java.util.Arrays.asList("Live polity", "Polity Course", "View Details"),
                AppTestSupport.texts((View) live.binding.specialClassContainer));
        // In self chat one's own comment is added locally and the chat list is told of it.
        int[] changes = {0};
        live.chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { changes[0]++; }
        });
        box.commentBox.setText("Is this recorded?");
        box.sendButton.performClick();
        app.settle();
        assertTrue(changes[0] > 0);
        layout(box.chatRecycler, 1920);
        assertTrue(AppTestSupport.texts(box.chatRecycler).contains("Is this recorded?"));
        // Under the course row, the self chat's notice, the pinned message and the folded poll, one message shows whole.
        View screen = live.getWindow().getDecorView();
        int listHeight = assertWholeChatRow(screen, box.chatRecycler);
        AppTestSupport.assertRoom(screen, (View) box.infoLayout);
        // The fullscreen button gives the video the window; leaving gives the row and the chat their room back.
        View video = (View) live.binding.playerView;
        live.findViewById(R.id.exo_fullscreen).performClick();
        AppTestSupport.laidOut(screen);
        assertTrue(live.isFullScreen);
        assertTrue(video.getHeight() + " of " + screen.getHeight(), video.getHeight() > screen.getHeight() * 3 / 4);
        // Over the video, the overlay's chat icon has room; a tap on it opens the overlay chat with its box.
        OverlayChatBinding overlay = (OverlayChatBinding) live.binding.overlayChat;
        AppTestSupport.assertRoom(screen, overlay.closeOverlay);
        AppTestSupport.tap(screen, overlay.closeOverlay);
        AppTestSupport.assertRoom(screen, overlay.overlayRecycler, overlay.overlayEditText, overlay.sendButton);
        live.findViewById(R.id.exo_exit_fullscreen).performClick();
        AppTestSupport.laidOut(screen);
        AppTestSupport.assertRoom(screen, live.findViewById(R.id.exo_fullscreen));
        assertEquals(listHeight, box.chatRecycler.getHeight());
    }

    /** A special class whose chat mode the server leaves open shows the picker; under the pinned message and the poll a message shows whole. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void specialClassWithChatPickerShowsWholeRow() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        ExoLiveActivity live = openSpecialClass(app, "1");
        ChatLayoutBinding box = (ChatLayoutBinding) live.binding.qualityHolder;
        View screen = live.getWindow().getDecorView();
        AppTestSupport.assertRoom(screen, (View) box.chatSpinner, (View) live.binding.specialClassContainer, (View) box.infoLayout);
        box.commentBox.setText("Is this recorded?");
        box.sendButton.performClick();
        app.settle();
        assertWholeChatRow(screen, box.chatRecycler);
        AppTestSupport.assertRoom(screen, box.commentBox, box.sendButton);
    }

    @Test
    public void livePlayer2SendPostsComment() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, com.tornevo.core.activity.LivePlayer2Activity.class)
                .putExtra("url", "https://youtu.be/v9").putExtra("chat_status", "1").putExtra("title", "Live polity")
                .putExtra("courseID", "12").putExtra("liveCourseID", "9").putExtra("ytFlag", 1);
        com.tornevo.core.activity.LivePlayer2Activity live = app.start(com.tornevo.core.activity.LivePlayer2Activity.class, intent);
        live.binding.chat.commentInput.setText("Is the test today?");
        live.binding.chat.sendButton.performClick();
        app.settle();
        layout(live.binding.chat.chatRecycler, 1920);
        assertTrue(AppTestSupport.texts(live.binding.chat.chatRecycler).contains("Is the test today?"));
        Object sent = com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("youtubedata").child("v9").get().getResult().getValue();
        assertTrue(String.valueOf(sent), String.valueOf(sent).contains("Is the test today?"));
        // The report dialog's submit asks for an issue first, then sends the chosen one and closes.
        live.binding.report.performClick();
        android.app.Dialog report = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        live.quizResultBinding.submitButton.performClick();
        assertEquals("Select an issue", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        live.quizResultBinding.firstOption.performClick();
        live.quizResultBinding.submitButton.performClick();
        assertEquals(Appx.instance.getString(R.string.report_submitted_successfully), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
    }

    @Test
    public void liveQuizQuestionAnsweredRight() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        java.util.Map<String, Object> question = new java.util.HashMap<>();
        question.put("id", "1"); question.put("question", "Which article abolishes untouchability?"); question.put("answer", "2");
        question.put("option_1", "Art 14"); question.put("option_2", "Art 17"); question.put("option_3", "Art 19"); question.put("option_4", "Art 21"); question.put("option_5", "Art 32");
        java.util.Map<String, Object> quiz = new java.util.HashMap<>();
        quiz.put("quiz_id", "q1"); quiz.put("status", 1L); quiz.put("total_question", 1L); quiz.put("livequestion", question);
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("livequiz").child("rs9").setValue(quiz);
        Intent intent = new Intent(Appx.instance, ExoLiveActivity.class)
                .putExtra("url", "http://127.0.0.1:9/live9.m3u8").putExtra("courseID", "12").putExtra("liveCourseID", "9")
                .putExtra("ytFlag", "0").putExtra("title", "Live polity").putExtra("chatID", "rs9").putExtra("chat_status", "1")
                .putExtra("live_quiz_id", 5).putExtra("isVideoSeekable", "0").putExtra("quality", "");
        ExoLiveActivity live = app.start(ExoLiveActivity.class, intent);
        assertTrue(AppTestSupport.texts(live.getWindow().getDecorView()).contains("Which article abolishes untouchability?"));
        live.optionLayouts.get(1).performClick();
        app.settle();
        assertEquals(1, live.liveQuizViewModel.getRightAnswerCount());
        // The quiz ends: its result takes the chat's place until Close brings the chat back.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("livequiz").child("rs9").child("status").setValue(2L);
        app.settle();
        View result = (View) ((app.ui.binding.LiveQuizResultBinding) live.binding.liveQuizResult).container;
        assertTrue(result.isShown());
        ((app.ui.binding.LiveQuizResultBinding) live.binding.liveQuizResult).closeButton.performClick();
        assertFalse(result.isShown());
        assertTrue(((ChatLayoutBinding) live.binding.qualityHolder).chatContent.isShown());
    }

    /** An overlay chat row that showed a message with no time shows the time of the next message bound to it. */
    @Test
    public void overlayChatRowReusedForATimedMessageShowsItsTime() {
        app.adapter.LiveChatAdapter2 adapter = new app.adapter.LiveChatAdapter2(Appx.instance, List.of(
                new com.tornevo.core.model.LiveChatModel("5", "Asha", "Hello", null),
                new com.tornevo.core.model.LiveChatModel("6", "Ravi", "Hi", 1765000000000L)));
        app.adapter.LiveChatAdapter2.ChatViewHolder row =
                (app.adapter.LiveChatAdapter2.ChatViewHolder) adapter.onCreateViewHolder(new android.widget.FrameLayout(Appx.instance), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.postedAtView.getVisibility());
    }
}
