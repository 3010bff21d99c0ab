/*
 * Robolectric tests that drive the app's quiz screens against a local backend that AppTestSupport
 * stubs with canned JSON. Each test serves the endpoints it needs before the screen starts,
 * because screens make their requests while starting. Each test also signs in with SESSION, then
 * starts, launches or hosts a screen. It checks the visible texts, the requests the backend
 * recorded and the next activity the application started. The openCourseQuiz, layOut and texts
 * helpers hold setup and text filtering that several tests share.
 */
package com.tornevo.core.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.home.CourseQuizFragment;
import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.QuizTestTitleActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import app.home.DailyFragment;
import app.home.QuizFragment;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.MyCourseActivity;
import app.helpers.AppHelper;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.QuizTitleModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: quizzes — the course's quiz tab, the daily list, the quiz tile's series, a daily quiz attempted to its result, the video quiz. */
@RunWith(RobolectricTestRunner.class)
public class J14QuizTest {

    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so each AppTestSupport
     * built on tmp.newFolder() starts from empty storage.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JSON of the signed-in user that every test passes to AppTestSupport.signIn, either directly
     * or through openCourseQuiz.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    /** A bought course's page (MyCourseActivity, as a course list opens it) with the Quiz tab the configuration turns on. */
    private View openCourseQuiz(AppTestSupport app, String courseId) throws Exception {
        AppTestSupport.signIn(SESSION);
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"QUIZ_IN_PURCHASED_COURSE\":\"1\","
                + "\"ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT\":\"0\",\"DOUBTS_IN_PURCHASED_COURSE_FRAGMENT\":\"0\"}}").commit();
        // The Live tab's request gets empty live and upcoming lists with status 200 instead of the
        // unserved 404, so only the quiz endpoint decides what each test sees.
        app.serve("get/live_upcoming_course_classv2", "{\"status\":200,\"data\":{\"live\":[],\"upcoming\":[]}}");
        // app.start returns the running activity; isPurchased "1" opens the page as a bought
        // course, the case the purchased-course configuration flags apply to.
        MyCourseActivity screen = app.start(MyCourseActivity.class, new Intent(Appx.instance, MyCourseActivity.class)
                .putExtra("courseid", courseId).putExtra("testid", "0").putExtra("isPurchased", "1"));
        // The tabs fragment is looked up by its tag; its child fragment manager holds one fragment
        // per tab.
        Fragment tabs = screen.getSupportFragmentManager().findFragmentByTag("CourseTabsFragment");
        assertEquals(Arrays.asList("Recorded", "Live", "Quiz"), AppTestSupport.texts(tabs.requireView().findViewById(R.id.fragment_tabs)));
        // Returns the quiz tab's root view after it has made its quiz_titles request, so callers
        // can assert on the list or on the no-data case.
        return J27TestScreensTest.find(tabs.getChildFragmentManager().getFragments(), CourseQuizFragment.class).requireView();
    }

    @Test
    public void courseQuizTabListsServedQuizzes() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/quiz_titles", "{\"data\":[{\"id\":\"41\",\"title\":\"Polity Quiz 1\",\"totalquestion\":\"10\","
                + "\"datetimestart\":\"2020-01-01 10:00:00\",\"datetimeend\":\"2020-01-01 10:00:00\"}]}");
        View root = openCourseQuiz(app, "5");

        RecyclerView list = root.findViewById(R.id.quiz_list_recycler);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(AppTestSupport.texts(root).toString(), AppTestSupport.texts(root).contains("Polity Quiz 1"));
        assertTrue(app.backend.requests().toString(), app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/quiz_titles") && r.path.contains("5")));

        list.getChildAt(0).findViewById(R.id.quiz_attempt).performClick();
        // settle lets the insert_lead post complete before the recorded requests are read; the tap
        // sends itemid=41 and starts VideoQuizAttemptActivity with the tapped QuizTitleModel as a
        // serializable extra.
        app.settle();
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/post/insert_lead") && r.body.contains("itemid=41")));
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(VideoQuizAttemptActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", ((QuizTitleModel) next.getSerializableExtra("quizTitleModel")).getId());
    }

    @Test
    public void dailyListShowsOnlyDailyItemsAndOpensTheTappedPdf() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/ca_list", "{\"status\":200,\"data\":[{\"id\":\"1\",\"title\":\"Daily quiz 12 Dec\",\"type\":\"1\",\"date_and_time\":\"12 Dec 2026\",\"pdf_link\":\"http://127.0.0.1:9/1.pdf\"},"
                + "{\"id\":\"2\",\"title\":\"Monthly digest\",\"type\":\"2\",\"pdf_link\":\"http://127.0.0.1:9/2.pdf\"}]}");
        AppTestSupport.signIn(SESSION);
        DailyFragment fragment = new DailyFragment();
        app.host(fragment);
        layOut(fragment.dailyRecycler);

        assertEquals(Arrays.asList("Daily quiz 12 Dec", "12 Dec 2026", "View"), AppTestSupport.texts(fragment.dailyRecycler));
        // noDataView stays hidden because one item remains after filtering.
        assertEquals(View.GONE, fragment.noDataView.getVisibility());
        fragment.dailyRecycler.getChildAt(0).findViewById(R.id.daily_open).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/1.pdf", next.getStringExtra("url"));
    }

    @Test
    public void quizTileListsSeriesAndATapGoesToItsQuizzes() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/quiz_test_series", "{\"status\":200,\"data\":[{\"id\":\"9\",\"title\":\"Daily GK Quiz\",\"price\":\"0\",\"exam\":\"GK\",\"logo\":\"\"}]}")
                .serve("get/testseries_subjects", "{\"data\":[]}");
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, QuizTestSeriesActivity.class).putExtra("title", "Quizzes");
        // launch returns the ActivityController rather than the activity, so the test can recreate
        // the screen.
        org.robolectric.android.controller.ActivityController<QuizTestSeriesActivity> controller = app.launch(QuizTestSeriesActivity.class, intent);
        // A rotation recreates the screen, which lists the series again under its heading.
        QuizTestSeriesActivity screen = controller.recreate().get();
        // settle lets the requests that the recreated screen makes complete before its list is
        // laid out.
        app.settle();
        RecyclerView list = screen.findViewById(R.id.quiz_series_recycler);
        layOut(list);

        // The heading comes from the "title" extra, which survives recreation, and "₹0" is the
        // served price "0" with the currency sign added.
        assertEquals(Arrays.asList("Quizzes", "Daily GK Quiz", "₹0"), AppTestSupport.texts(screen.findViewById(R.id.fragment_container)));
        list.getChildAt(0).performClick();
        app.settle();
        assertEquals("9", new TestSeriesViewModel(Appx.instance).getSelectedQuizTestSeries().getId());
        assertTrue(app.backend.requests().toString(), app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/testseries_subjects")));
        assertEquals(QuizTestTitleActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Two questions with two options each; "answer" gives the correct option's 1-based position,
     * so 501's answer "2" is Delhi and 502's answer "1" is Rajasthan.
     */
    static final String QUESTIONS = "{\"data\":[{\"id\":\"501\",\"question\":\"Capital of India?\",\"option_1\":\"Mumbai\",\"option_2\":\"Delhi\",\"answer\":\"2\"},"
            + "{\"id\":\"502\",\"question\":\"Largest state?\",\"option_1\":\"Rajasthan\",\"option_2\":\"Goa\",\"answer\":\"1\"}]}";

    /** At a phone's size the row's Attempt label, question 1's picture at its fixed size and the palette's numbers have room. */
    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void dailyQuizIsChosenAttemptedAndItsResultShown() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        java.io.File picture = tmp.newFile("canal.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1600, 1600, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        app.serve("get/quiz_titles", "{\"data\":[{\"id\":\"41\",\"title\":\"Polity Quiz 1\",\"totalquestion\":\"2\","
                + "\"datetimestart\":\"2020-01-01 10:00:00\",\"datetimeend\":\"2020-01-01 10:00:00\"}]}")
                .serve("get/quiz_questions", QUESTIONS.replace("\"answer\":\"2\"}", "\"answer\":\"2\",\"question_image\":\"" + android.net.Uri.fromFile(picture) + "\"}"))
                .serve("post/save_quiz_response", "{\"data\":{\"usernetgainscore\":1,\"totalmarks\":2,\"questions\":["
                        + "{\"id\":\"501\",\"question\":\"Capital of India?\",\"answer\":\"2\",\"selected_option\":\"2\"},"
                        + "{\"id\":\"502\",\"question\":\"Largest state?\",\"answer\":\"1\",\"selected_option\":\"0\"}]}}");
        AppTestSupport.signIn(SESSION);
        DailyQuizActivity screen = app.start(DailyQuizActivity.class, new Intent(Appx.instance, DailyQuizActivity.class).putExtra("title", "Daily Quiz"));
        RecyclerView list = screen.findViewById(R.id.quiz_list_recycler);
        layOut(list);
        assertTrue(AppTestSupport.texts(list).contains("Polity Quiz 1"));
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), list.getChildAt(0).findViewById(R.id.quiz_attempt));

        // Tapping the row itself, not its Attempt label, loads the quiz into
        // dq_fragment_container.
        list.getChildAt(0).performClick();
        app.settle();
        QuizFragment quiz = (QuizFragment) screen.getSupportFragmentManager().findFragmentById(R.id.dq_fragment_container);
        assertEquals("41", quiz.quiz.getId());
        assertTrue(app.backend.requests().toString(), app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/quiz_questions?quizid=41")));
        // "1/2" is kept by the texts filter because it is not all digits; the navigator's "1" and
        // "2" are dropped.
        assertEquals(Arrays.asList("1/2", "Capital of India?", "Mumbai", "Delhi"), texts(quiz.binding.questionLayout));
        // A second settle lets question 1's picture load before its size and the room around it
        // are measured.
        app.settle();
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), quiz.binding.questionImage, quiz.binding.navRecycler.getChildAt(0), quiz.binding.navRecycler.getChildAt(1));
        assertEquals(600, quiz.binding.questionImage.getHeight());

        // Child 1 of optionsLayout is the second option; selecting it marks the view selected
        // before moving on.
        quiz.binding.optionsLayout.getChildAt(1).performClick();   // Delhi
        assertTrue(quiz.binding.optionsLayout.getChildAt(1).isSelected());
        quiz.binding.nextButton.performClick();
        assertEquals(Arrays.asList("2/2", "Largest state?", "Rajasthan", "Goa"), texts(quiz.binding.questionLayout));
        assertEquals(View.GONE, quiz.binding.questionImage.getVisibility());

        quiz.binding.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Submitting opens a confirmation dialog, and only its positive button sends
        // save_quiz_response; settle then applies the served result to the score texts.
        app.settle();
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/post/save_quiz_response")));
        assertEquals(View.GONE, quiz.binding.questionLayout.getVisibility());
        assertEquals("Score: 1 / 2", quiz.binding.scoreText.getText().toString());
        assertEquals("Correct: 1, Wrong: 0, Unattempted: 1", quiz.binding.countsText.getText().toString());
    }

    @Test
    public void videoQuizShowsItsQuestions() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/quiz_questions", QUESTIONS);
        AppTestSupport.signIn(SESSION);
        // The model carries only an id and a title, which is all the quiz screen needs to request
        // its questions.
        QuizTitleModel model = new Gson().fromJson("{\"id\":\"77\",\"title\":\"Lesson 3 quiz\"}", QuizTitleModel.class);
        VideoQuizAttemptActivity screen = app.start(VideoQuizAttemptActivity.class,
                new Intent(Appx.instance, VideoQuizAttemptActivity.class).putExtra("quizTitleModel", model));

        QuizFragment quiz = (QuizFragment) screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag);
        assertEquals("Lesson 3 quiz", quiz.binding.quizTitle.getText().toString());
        // Checking get(0) shows that the screen's first request was for quiz 77's questions.
        assertTrue(app.backend.requests().get(0).path.contains("quizid=77"));
        assertEquals(Arrays.asList("1/2", "Capital of India?", "Mumbai", "Delhi"), texts(quiz.binding.questionLayout));
    }

    /** The question area's texts without the navigator's numbers and buttons. */
    static List<String> texts(View questionLayout) {
        // Drops texts made only of digits (the palette's numbers) and the Previous and Next
        // labels.
        return AppTestSupport.texts(questionLayout).stream().filter(t -> !t.matches("\\d+|Previous|Next")).collect(Collectors.toList());
    }

    static void layOut(View list) {
        // Exact 1000×2000 specs give the list a fixed size, so it creates views for the rows that
        // fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void quizSeriesTitlesOpenForSelectedSeries() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // One free quiz title, id 61, belongs to series 9; the empty test_pdf and test_subjective
        // arrays leave only the quiz list to show.
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[{\"id\":\"61\",\"title\":\"Quiz Set 1\",\"test_series_id\":\"9\","
                + "\"free_flag\":\"1\",\"time\":\"10\",\"questions\":\"10\",\"marks\":\"10\"}],\"test_pdf\":[],\"test_subjective\":[]}");
        AppTestSupport.signIn(SESSION);
        // QuizTestSeriesActivity's series list keeps the chosen series, then opens QuizTestTitleActivity without extras
        new TestSeriesViewModel(Appx.instance).setSelectedQuizTestSeries(new Gson().fromJson(
                "{\"id\":\"9\",\"title\":\"Daily GK Quiz\",\"price\":\"0\",\"is_paid\":\"0\"}", QuizTestSeriesDataModel.class));
        // The intent is null because the screen takes its series from TestSeriesViewModel, set on
        // the line above.
        QuizTestTitleActivity screen = app.start(QuizTestTitleActivity.class, null);

        assertEquals("Daily GK Quiz", screen.binding.testSeriesHeading.getText().toString());
        // The request's testseriesid comes from the selected series' id "9".
        assertTrue(app.backend.requests().toString(), app.backend.requests().get(0).path.contains("testseriesid=9"));
        assertEquals(View.VISIBLE, ((View) screen.binding.fragmentContainer).getVisibility());
        assertEquals(View.GONE, ((View) screen.binding.noDataLayout).getVisibility());

        // A tapped quiz opens as a quiz.
        RecyclerView list = ((View) screen.binding.fragmentContainer).findViewById(R.id.paged_list_items);
        layOut(list);
        list.getChildAt(0).performClick();
        // The started intent is handed to app.start so the opened TestActivity can be inspected;
        // its "Submit Quiz" label shows it opened in quiz mode.
        TestActivity quiz = app.start(TestActivity.class, shadowOf(Appx.instance).getNextStartedActivity());
        assertEquals("Submit Quiz", quiz.submitButton.getText().toString());
    }

    @Test
    public void courseQuizNotFoundIsReported() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // nothing served: 404
        View root = openCourseQuiz(app, "5");

        // With no quiz_titles served, the 404 makes the tab show the no_data_found toast.
        assertTrue(ShadowToast.showedToast(Appx.instance.getString(R.string.no_data_found)));
        // A null adapter shows the failed response never populated the list.
        assertEquals(null, ((RecyclerView) root.findViewById(R.id.quiz_list_recycler)).getAdapter());
    }
}
