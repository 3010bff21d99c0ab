/*
 * Takes a served two-question test through TestActivity under Robolectric, from the terms dialog
 * or instructions page to the submit and the result. open signs in, writes a small picture, and
 * serves the sections, the paper and the submit endpoint. It then stores the configuration and the
 * selected title in preferences and starts the activity. startTest also presses Start in the terms
 * dialog. settle drains the app's pending work and then advances the main looper past the delay
 * before a question shows. Tests drive the activity's exposed views and check the view model's
 * paper, dialogs and toasts.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.TestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.helpers.AppHelper;

/** J13: take a test — terms or instructions, the served paper one question at a time, navigator, answer marking, timer, submit, result. */
@RunWith(RobolectricTestRunner.class)
public class J13TakeTestTest {

    /**
     * A fresh folder per test holds the question picture and AppTestSupport's files.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Two questions worth 4 marks in all. test_questions_url is the key the paper is served under,
     * and tests alter show_pause, time and attempt_mandatory with replace, so those substrings
     * must keep their spelling.
     */
    static final String TITLE = "{\"id\":\"301\",\"title\":\"Mock 1\",\"test_series_id\":\"12\",\"time\":\"30\",\"questions\":\"2\","
            + "\"marks\":\"4\",\"show_pause\":\"0\",\"show_result\":\"1\",\"enddatetime\":\"2099-01-01 10:00:00 UTC\",\"test_questions_url\":\"paper/301\"}";
    /**
     * A single section, Maths, with max_question 2, so both questions fall in it.
     */
    static final String SECTIONS = "{\"data\":[{\"section_id\":\"1\",\"section_title\":\"Maths\",\"section_image_link\":\"\","
            + "\"max_question\":\"2\",\"is_optional\":\"0\",\"part_title\":\"\"}]}";

    /**
     * Builds one question of section 1 with options 3, 4, 5 and 6 and answer "2", which the result
     * shows as B. A right answer gains 2 marks, a wrong one loses 0.5, and image links "0" are
     * replaced for question 2 only.
     */
    static String question(int id, String text) {
        return "{\"id\":\"" + id + "\",\"section_id\":\"1\",\"question_type\":\"1\",\"question\":\"" + text + "\",\"option_1\":\"3\","
                + "\"option_2\":\"4\",\"option_3\":\"5\",\"option_4\":\"6\",\"option_image_1\":\"\",\"option_image_2\":\"\","
                + "\"option_image_3\":\"\",\"option_image_4\":\"\",\"answer\":\"2\",\"positive_marks\":\"2\",\"negative_marks\":\"0.5\","
                + "\"image_link_1\":\"0\",\"image_link_2\":\"0\",\"image_link_3\":\"0\",\"solution_text\":\"Add them\"}";
    }

    AppTestSupport app;

    /** Opens the test as TestListFragment.startTest does, with or without the terms dialog setting; question 2 has two pictures. */
    TestActivity open(String title, String termsDialog) throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        // A 160 by 90 RGB PNG is written to disk, so both picture links of question 2 point to a
        // real file.
        java.io.File picture = tmp.newFile("q.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        String pictures = "\"image_link_1\":\"" + android.net.Uri.fromFile(picture) + "\",\"image_link_2\":\"" + android.net.Uri.fromFile(picture) + "\"";
        app = new AppTestSupport(tmp.newFolder())
                .serve("Test_Series/test_section", SECTIONS)
                .serve("paper/301", "[" + question(1, "2 + 2 = ?") + "," + question(2, "3 + 1 = ?").replace("\"image_link_1\":\"0\",\"image_link_2\":\"0\"", pictures) + "]")
                .serve("post/submit_test_attempt", "{\"status\":200}");
        // What the app has stored by now: the configuration and, as TestListFragment.startTest
        // does, the chosen test title in start mode.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"test\":{\"TEST_TERMS_DIALOG\":\"" + termsDialog + "\"}}")
                .putString("SELECTED_TEST_TITLE", title).putInt("SHOW_RESULT", 1).commit();
        return app.start(TestActivity.class, null);
    }

    /** Starts the test from the terms dialog. */
    TestActivity startTest(String title) throws Exception {
        TestActivity screen = open(title, "1");
        // The terms dialog opened with the activity must show the title before Start is pressed.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        assertTrue(AppTestSupport.texts(terms.getWindow().getDecorView()).contains("Mock 1"));
        ((Button) terms.findViewById(com.razorpay.R.id.start)).performClick();
        settle();
        return screen;
    }

    void settle() {
        // app.settle runs first, so the 200 ms idle comes after the question has been requested.
        app.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // showQuestion's 100 ms delay
    }

    /** Answers question 1 with option B and saves it. */
    void answerFirstWithB(TestActivity screen) {
        // Measuring and laying out with fixed bounds makes the RecyclerView bind its rows; without
        // this, findViewHolderForAdapterPosition returns null. Position 1 is option B.
        screen.optionList.measure(0, 0);
        screen.optionList.layout(0, 0, 1000, 2000);
        screen.optionList.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.tornevo.dream_classes.R.id.layout).performClick();
        screen.saveAndNextButton.performClick();
        settle();
    }

    /** At a phone's size the question text shows with room; the end dialog says the test was submitted; the result offers no palette, pause or tabs. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void servedPaperIsTakenQuestionByQuestionAndSubmitted() throws Exception {
        // show_pause "1" turns the pause circle on, so the result check below shows that it is
        // hidden afterwards.
        TestActivity screen = startTest(TITLE.replace("\"show_pause\":\"0\"", "\"show_pause\":\"1\""));
        View window = screen.getWindow().getDecorView();
        AppTestSupport.assertRoom(window, screen.navImage, screen.progressLayout, screen.testTabs);
        // A web view has no content height under Robolectric: the question is shown, in full width, with its text.
        AppTestSupport.assertRoom(window, (View) screen.questionWebView.getParent());
        assertTrue(screen.questionWebView.isShown());
        assertEquals("2 + 2 = ?", shadowOf(screen.questionWebView).getLastLoadDataWithBaseURL().data);
        assertEquals("Mock 1", screen.titleView.getText().toString());
        assertTrue(screen.timerRunning);
        assertEquals("1", screen.questionNumberView.getText().toString());
        // positive_marks "2" is shown with a sign and two decimals, giving "+2.00".
        assertEquals("+2.00", screen.positiveMarksView.getText().toString());
        assertEquals(4, screen.optionList.getAdapter().getItemCount());

        answerFirstWithB(screen);   // Save & Next shows question 2
        assertEquals("2", screen.questionNumberView.getText().toString());
        // Question 1's stored state after Save & Next is 2 in the view model's paper.
        assertEquals(2, screen.testViewModel.getTestPaper().getTestSectionModelArrayList().get(0)
                .getTestQuestionModelArrayList().get(0).getState());

        // Submit, confirm: the paper is closed, the answer sheet is uploaded and the attempt is
        // sent to the server; "View Result" shows the score, the section and each answer.
        screen.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming closes the paper and posts the attempt; settle lets the upload finish before
        // the requests are read.
        app.settle();
        assertTrue(screen.testViewModel.getTestPaper().isCompleted());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/post/submit_test_attempt")));
        assertEquals(Arrays.asList("The test has been submitted.", "View Result"), AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(com.tornevo.dream_classes.R.id.test_view_result_btn).performClick();
        app.settle();
        List<String> result = AppTestSupport.texts(screen.getSupportFragmentManager().findFragmentByTag("ResultFragment").requireView());
        // Score 2.0 out of 4: question 1 is right (+2), and question 2 is unanswered, costing 0,
        // so the 0.5 penalty applies only to wrong answers.
        assertEquals(Arrays.asList("Mock 1", "Score: 2.0 / 4", "Maths: 1 correct, 0 incorrect, 1 unattempted",
                "1. 2 + 2 = ?", "Your answer: B", "Correct answer: B", "Add them",
                "2. 3 + 1 = ?", "Your answer: Not answered", "Correct answer: B", "Add them"), result);
        // The palette's Submit Test and the pause circle would submit the attempt again.
        assertFalse(screen.navImage.isShown());
        assertFalse(screen.progressLayout.isShown());
        assertFalse(screen.testTabs.isShown());
    }

    @Test
    public void withoutTermsDialogTheInstructionsPageStartsTheTest() throws Exception {
        // With the terms dialog off, the instructions page fills fragmentContainer and the
        // question controls stay hidden.
        TestActivity screen = open(TITLE, "0");
        assertEquals(View.VISIBLE, screen.fragmentContainer.getVisibility());
        assertFalse(screen.saveAndNextButton.isShown());
        // It shows the title, the question count 2, the time "30 mins", the marks 4 and the Start
        // button.
        assertEquals(Arrays.asList("Mock 1", "2", "30 mins", "4", "Start"), AppTestSupport.texts(screen.fragmentContainer));

        screen.findViewById(com.tornevo.dream_classes.R.id.instructions_start).performClick();
        settle();
        // Start hides the instructions, shows question 1 and starts the timer.
        assertEquals(View.GONE, screen.fragmentContainer.getVisibility());
        assertEquals("1", screen.questionNumberView.getText().toString());
        assertTrue(screen.timerRunning);
    }

    /** The palette opens over the window on question 2, with its two pictures, at a phone's size. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void navigatorShowsQuestionStatesAndOpensTheTappedOne() throws Exception {
        TestActivity screen = startTest(TITLE);
        answerFirstWithB(screen);
        // The palette opens after question 1 has been saved, so question 2 is the current one.
        screen.navImage.performClick();
        RecyclerView nav = screen.findViewById(com.tornevo.dream_classes.R.id.test_nav_recyclerView);
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), nav, screen.submitButton);
        // The palette is laid out with fixed bounds so its section row and question cells exist as
        // children.
        nav.measure(0, 0);
        nav.layout(0, 0, 1000, 2000);
        RecyclerView questions = nav.getChildAt(0).findViewById(com.tornevo.dream_classes.R.id.nav_question_recycler);
        // The percentage texts are filtered out, leaving the section title and the question
        // numbers.
        assertEquals(Arrays.asList("Maths", "1", "2"), AppTestSupport.texts(nav).stream().filter(t -> !t.endsWith("%")).collect(Collectors.toList()));
        // Answered is green; the current question (2, not answered) is blue.
        assertEquals(0xFF4CAF50, colour(questions.getChildAt(0)));
        assertEquals(0xFF1E88E5, colour(questions.getChildAt(1)));

        // Tapping cell 0 returns to question 1 and closes the palette.
        questions.getChildAt(0).performClick();
        settle();
        assertEquals("1", screen.questionNumberView.getText().toString());
        assertEquals(View.GONE, screen.navLayout.getVisibility());
    }

    /**
     * Reads the fill colour of a palette cell; the cast throws ClassCastException if its
     * background is not a GradientDrawable.
     */
    static int colour(View cell) {
        return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void mandatoryAnswerIsRefusedAndTimeUpSubmitsTheTest() throws Exception {
        // A 1 minute limit and attempt_mandatory "1" let one test check both the refusal and the
        // time-up submit.
        TestActivity screen = startTest(TITLE.replace("\"time\":\"30\"", "\"time\":\"1\",\"attempt_mandatory\":\"1\""));
        // Saving with no option chosen shows the please_attempt toast and stays on question 1.
        screen.saveAndNextButton.performClick();
        assertEquals(Appx.instance.getString(com.tornevo.dream_classes.R.string.please_attempt_the_current_question),
                ShadowToast.getTextOfLatestToast());
        assertEquals("1", screen.questionNumberView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // the 1-minute limit runs out
        app.settle();
        // When time runs out the timer stops and the paper is marked completed without any confirm
        // dialog.
        assertFalse(screen.timerRunning);
        assertTrue(screen.testViewModel.getTestPaper().isCompleted());
    }
}
