/*
 * Robolectric tests that drive the test-series screens from start to finish. Each test registers
 * canned JSON answers through app.serve and seeds selections on the shared view models. It then
 * starts an activity and checks the texts shown, the intents started, the toasts raised and the
 * requests the app recorded. signedIn must run before the app support is used, except in the
 * empty-list test, which builds the support first so it can write configuration before signing in.
 * find walks nested fragment managers, and requested and body search the recorded requests by path
 * prefix.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QuizTestTitleActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import androidx.core.widget.NestedScrollView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.home.FreeTestSeriesFragment;
import app.home.LoadMoreListFragment;
import app.home.MyCoursesFragment;
import app.home.OfflineTestFormFragment;
import app.home.PurchasesFragment;
import app.home.TestSubjectiveFragment;
import app.home.TestSeriesFragment;
import app.home.TestTitleFragment;
import app.helpers.AppHelper;

/** J27: a slider's series, previous papers, test sections, a series' subjects, subjective tests, the offline form. */
@RunWith(RobolectricTestRunner.class)
public class J27TestScreensTest {

    /**
     * A fresh folder for each test, used both as the app support's working folder and for the file
     * picked in the subjective upload.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A paid series (is_paid "1") with id 12; other tests derive variants from it by string
     * replacement, such as id 15, is_paid "0" or an added offline_test flag.
     */
    static final String SERIES = "{\"id\":\"12\",\"title\":\"SSC Mock Series\",\"price\":\"199\",\"offer_price\":\"149\","
            + "\"is_paid\":\"1\",\"totaltesttitle\":\"2\",\"logo\":\"\"}";
    /**
     * Two subjects: 5 (Reasoning, sortingparam 1) and 6 (Quant, sortingparam 2); the clicks below
     * rely on row 0 being subject 5 and row 1 being subject 6.
     */
    static final String SUBJECTS = "{\"status\":200,\"data\":[{\"subjectid\":\"5\",\"subject_name\":\"Reasoning\",\"subject_logo\":\"\","
            + "\"is_paid\":\"1\",\"sortingparam\":\"1\"},{\"subjectid\":\"6\",\"subject_name\":\"Quant\",\"subject_logo\":\"\","
            + "\"is_paid\":\"1\",\"sortingparam\":\"2\"}]}";

    /**
     * Set by signedIn, or directly in the empty-list test; requested and body read its backend, so
     * they must not run before it is set.
     */
    AppTestSupport app;

    /**
     * Signs in a fixed user whose userid 77 later appears in asserted query strings, then builds
     * the app support over a new temporary folder.
     */
    void signedIn() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        app = new AppTestSupport(tmp.newFolder());
    }

    /**
     * Returns a new instance on each call, yet the tests set a selection on one instance and
     * expect screens started later to read it.
     */
    TestSeriesViewModel seriesModel() {
        return new TestSeriesViewModel(Appx.instance);
    }

    @Test
    public void sliderSeriesShowsItsSubjectsAndASubjectOpensItsTitles() throws Exception {
        signedIn();
        // Each serve call pairs a path fragment with the JSON answered for it, and the calls can
        // be chained.
        app.serve("Test_Series/test_series_by_id", "{\"status\":200,\"data\":" + SERIES + "}")
                .serve("get/testseries_subjects", SUBJECTS);
        // Type "2" with id 12 makes the screen fetch the series by id, as the next assertion
        // checks.
        Intent intent = new Intent(Appx.instance, SliderTestSeriesActivity.class)
                .putExtra("type", "2").putExtra("id", "12").putExtra("is_notification", false);
        SliderTestSeriesActivity screen = app.start(SliderTestSeriesActivity.class, intent);

        // requested matches by prefix, so the check still passes if further query parameters
        // follow testseriesid=12.
        assertTrue(requested("/Test_Series/test_series_by_id?testseriesid=12"));
        List<String> texts = AppTestSupport.texts(screen.getWindow().getDecorView());
        // The collected texts are passed as the failure message, so a failing run prints what the
        // screen actually showed.
        assertTrue(texts.toString(), texts.containsAll(List.of("SSC Mock Series", "Reasoning", "Quant")));
        // Row 1 is Quant, so the started intent must carry subjectId "6".
        screen.list.getChildAt(1).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(NewTestTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("subjectId"));
        // isPurchased "1" follows the series' is_paid "1".
        assertEquals("1", next.getStringExtra("isPurchased"));
        // Reading with default 0 tells an absent extra apart from the -1 the screen is expected to
        // pass.
        assertEquals(-1, next.getIntExtra("testid", 0));
    }

    @Test
    public void quizSeriesSubjectsOpenTheQuizTitlesOfASubject() throws Exception {
        signedIn();
        app.serve("get/testseries_subjects", SUBJECTS);
        // As QuizTestSeriesActivity does: the quiz series is selected and its subjects fetched.
        seriesModel().setSelectedQuizTestSeries(new Gson().fromJson("{\"id\":\"40\",\"title\":\"Daily GK Quiz\"}", QuizTestSeriesDataModel.class));
        // The callback is empty because the fetched subjects stay in the view model, where the
        // screen started below reads them.
        seriesModel().fetchTestSeriesSubject(subjects -> { }, "40");
        // Settling first lets the fetch finish, so the subjects are in place when the screen is
        // created.
        app.settle();
        TestSeriesSubjectActivity screen = app.start(TestSeriesSubjectActivity.class,
                new Intent(Appx.instance, TestSeriesSubjectActivity.class).putExtra("type", "quiz"));

        List<String> texts = AppTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Daily GK Quiz", "Reasoning", "Quant")));
        // Row 0 is Reasoning, which is subject 5.
        screen.list.getChildAt(0).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(QuizTestTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("subjectId"));
    }

    @Test
    public void previousPapersListTheFreeSeries() throws Exception {
        signedIn();
        // Two free-list entries: series 12 and series 13 (is_paid "0", offer price 49), plus
        // answers for the two payment steps.
        app.serve("get/test_series_free", "{\"status\":200,\"data\":[" + SERIES + ",{\"id\":\"13\",\"title\":\"Bank PO Papers\","
                + "\"price\":\"99\",\"offer_price\":\"49\",\"is_paid\":\"0\",\"totaltesttitle\":\"4\",\"logo\":\"\"}]}")
                .serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/create_razor_pay_order", "{\"status\":200,\"order_id\":\"order_2\",\"amount\":\"4900\"}");
        PreviousYearsPaperActivity screen = app.start(PreviousYearsPaperActivity.class, null);

        List<String> texts = AppTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("SSC Mock Series") && texts.contains("Bank PO Papers"));

        // An unbought series is bought here: the checkout answers unpaid and the failure dialog shows.
        FreeTestSeriesFragment page = find(screen.getSupportFragmentManager().getFragments(), FreeTestSeriesFragment.class);
        // Row 1 is series 13; its buy button opens the payment dialog, whose payment option starts
        // checkout.
        page.testSeriesList.getChildAt(1).findViewById(R.id.test_series_buy).performClick();
        page.dialogBinding.razorpayLayout.performClick();
        app.settle();
        // The order request must name series 13, the row that was tapped.
        assertTrue(body("/post/create_razor_pay_order").contains("13"));
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        // String.valueOf keeps the message readable when no activity was started for a result.
        assertTrue(String.valueOf(checkout), checkout != null && checkout.intent.getComponent().getClassName().startsWith("com.razorpay"));
        // A cancelled result stands for a failed payment.
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        // Advances the main looper by 200 ms, so a dialog posted with a delay after the toast gets
        // to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.dialog.isShowing());
        // A cancelled checkout must not record a purchase.
        assertFalse(requested("/post/save_purchase"));
    }

    @Test
    public void sectionsAreChosenThenTheTestStarts() throws Exception {
        signedIn();
        // Sections arrive out of id order, and only General Studies is mandatory (is_optional
        // "0").
        app.serve("Test_Series/test_section", "{\"status\":200,\"data\":["
                + "{\"section_id\":\"3\",\"section_title\":\"English\",\"is_optional\":\"1\"},"
                + "{\"section_id\":\"2\",\"section_title\":\"Hindi\",\"is_optional\":\"1\"},"
                + "{\"section_id\":\"1\",\"section_title\":\"General Studies\",\"is_optional\":\"0\"}]}");
        // As the test title's tap does before it opens the sections.
        seriesModel().setSelectedTestTitle(new Gson().fromJson("{\"id\":\"301\",\"title\":\"Mock 1\",\"show_sectionselector\":\"1\","
                + "\"minimumsection\":\"2\",\"maximumsection\":\"2\"}", TestTitleModel.class));
        // No intent is passed because the screen reads the selected test title from the view
        // model, whose id 301 shows in the query below.
        TestSectionActivity screen = app.start(TestSectionActivity.class, null);

        assertTrue(requested("/Test_Series/test_section?testid=301"));
        List<String> texts = AppTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Mock 1", "General Studies", "Hindi", "English")));
        RecyclerView list = screen.findViewById(R.id.section_list);
        // The mandatory section is chosen and stays chosen; one section is too few to start.
        list.getChildAt(0).performClick();
        assertEquals(Appx.instance.getString(R.string.mandatory_section_cannot_be_deselected), ShadowToast.getTextOfLatestToast());
        // One chosen section is below the minimum of 2, so Start launches nothing.
        screen.startButton.performClick();
        assertNull(shadowOf(Appx.instance).getNextStartedActivity());

        // Adding row 1 brings the count to 2, which meets the minimum and enables Start.
        list.getChildAt(1).performClick();
        assertTrue(screen.startButton.isEnabled());
        screen.startButton.performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
        // The section screen finishes once it has launched the test.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subjectiveTestIsAttemptedItsAnswerUploadedAndItsResultOpened() throws Exception {
        signedIn();
        // One answer carries both the objective titles and the subjective tests; the subjective
        // page renders rows from test_subjective.
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[{\"id\":\"301\",\"title\":\"Mock 1\",\"test_series_id\":\"12\","
                + "\"time\":\"30\",\"questions\":\"10\",\"marks\":\"20\"}],\"test_subjective\":["
                + "{\"id\":\"71\",\"title\":\"Essay Writing\",\"free_flag\":\"1\",\"time\":\"60\",\"questions\":\"2\",\"marks\":\"50\"},"
                + "{\"id\":\"72\",\"title\":\"Precis\",\"free_flag\":\"0\",\"time\":\"45\",\"questions\":\"3\",\"marks\":\"30\"}]}");
        seriesModel().setSelectedTestSeries(new Gson().fromJson(SERIES, TestSeriesModel.class));
        NewTestTitleActivity titles = app.start(NewTestTitleActivity.class, new Intent(Appx.instance, NewTestTitleActivity.class)
                .putExtra("isPurchased", "1").putExtra("testid", -1));
        TestSubjectiveFragment page = find(titles.getSupportFragmentManager().getFragments(), TestSubjectiveFragment.class);
        List<String> rows = AppTestSupport.texts(page.binding.list);
        // Row labels are built from the counts: questions 2 gives "2 Questions", marks 50 gives
        // "50 Marks" and time 60 gives "60 Minutes".
        assertTrue(rows.toString(), rows.containsAll(List.of("Essay Writing", "2 Questions", "50 Marks", "60 Minutes", "Precis")));
        page.binding.list.getChildAt(0).findViewById(R.id.attempt).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(TestSubjectiveActivity.class.getName(), next.getComponent().getClassName());

        // A checked attempt with 38 marks and links to the response and result PDFs, which the
        // answer and result pages read.
        String attempt = "{\"result\":{\"id\":\"9\",\"test_id\":\"71\",\"user_id\":\"77\",\"response_pdf_link\":\"http://127.0.0.1/answer.pdf\","
                + "\"marks_obtained\":\"38\",\"result_status\":\"Checked\",\"result_datetime\":\"2026-12-01 10:00\","
                + "\"result_pdf_link\":\"http://127.0.0.1/result.pdf\"}}";
        // Registered after the titles screen, before the subjective screen that requests them
        // starts.
        app.serve("get/subjective_attempt", attempt).serve("post/upload_subjective", "{\"status\":200,\"message\":\"ok\"}");
        TestSubjectiveActivity test = app.start(TestSubjectiveActivity.class, next);
        // userid 77 comes from sign-in and testid 71 from the tapped Essay Writing row.
        assertTrue(requested("/get/subjective_attempt?userid=77&testid=71"));
        // The answer page is found by its fragment class and must show the test title.
        MyCoursesFragment answer = find(test.getSupportFragmentManager().getFragments(), MyCoursesFragment.class);
        assertTrue(AppTestSupport.texts(answer.getView()).toString(), AppTestSupport.texts(answer.getView()).contains("Essay Writing"));

        // Upload with no file chosen is refused.
        answer.binding.submitButton.performClick();
        assertEquals(Appx.instance.getString(R.string.please_select_the_file_to_upload), ShadowToast.getTextOfLatestToast());
        // The refusal must happen before any request is sent.
        assertFalse(requested("/post/upload_subjective"));

        // Tapping the icon opens a chooser for a result; the picked file is delivered through
        // receiveResult below.
        answer.binding.icon.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(test).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        File file = tmp.newFile("answer-71.pdf");
        // The picker result carries the file's URI as its data.
        shadowOf(test).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();   // the file goes to the app's storage; its address there is posted
        ((EditText) answer.binding.input).setText("Both questions");
        answer.binding.submitButton.performClick();
        app.settle();
        String body = body("/post/upload_subjective");
        // The posted JSON must carry the test id, a stored-file address ending in digits and
        // ".pdf", and the typed answer text.
        assertTrue(body, body.contains("\"test_id\":\"71\"") && body.matches(".*https://storage\\.example/public/academy_official/\\d+\\.pdf.*")
                && body.contains("Both questions"));
        assertEquals(Appx.instance.getString(R.string.file_uploaded_successfully), ShadowToast.getTextOfLatestToast());

        // The answer sheet opens the attempt's response_pdf_link in the PDF viewer.
        answer.answerSheet.performClick();
        Intent sheet = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("http://127.0.0.1/answer.pdf", sheet.getStringExtra("url"));

        PurchasesFragment result = find(test.getSupportFragmentManager().getFragments(), PurchasesFragment.class);
        List<String> shown = AppTestSupport.texts(result.getView());
        // Marks are shown with the "Marks obtained: " prefix, next to the status and a result
        // link.
        assertTrue(shown.toString(), shown.containsAll(List.of("Marks obtained: 38", "Checked", "View Result")));
        result.resultPdf.performClick();
        Intent pdf = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals("http://127.0.0.1/result.pdf", pdf.getStringExtra("url"));
        // The viewer gets the test's title along with the result link.
        assertEquals("Essay Writing", pdf.getStringExtra("title"));
    }

    @Test
    public void subjectiveTestsPastTwentyShowAtTheListsEndWithNoneSkipped() throws Exception {
        signedIn();
        StringBuilder tests = new StringBuilder();
        // Builds 21 subjective tests with ids 101 to 121 and titles "Essay 1" to "Essay 21"; a
        // comma goes before every item but the first.
        for (int i = 1; i <= 21; i++) {
            tests.append(i == 1 ? "" : ",").append("{\"id\":\"").append(100 + i).append("\",\"title\":\"Essay ").append(i).append("\",\"free_flag\":\"1\"}");
        }
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[{\"id\":\"301\",\"title\":\"Mock 1\",\"test_series_id\":\"12\"}],\"test_subjective\":[" + tests + "]}");
        seriesModel().setSelectedTestSeries(new Gson().fromJson(SERIES, TestSeriesModel.class));
        NewTestTitleActivity titles = app.start(NewTestTitleActivity.class, new Intent(Appx.instance, NewTestTitleActivity.class)
                .putExtra("isPurchased", "1").putExtra("testid", -1));
        TestSubjectiveFragment page = find(titles.getSupportFragmentManager().getFragments(), TestSubjectiveFragment.class);
        // Only the first 20 are listed before any scrolling.
        assertEquals(20, page.recyclerAdapter.getItemCount());
        // The page's scroll view comes from a generic binding field, hence the cast.
        NestedScrollView scroll = (NestedScrollView) page.binding.tertiary;
        // Scrolls until the last child's bottom meets the viewport's bottom, which is the end of
        // the list.
        scroll.scrollTo(0, scroll.getChildAt(scroll.getChildCount() - 1).getBottom() - scroll.getHeight());
        // Calls dispatchOnScrollChanged through reflection so scroll listeners fire, since no
        // frame is drawn here to fire them.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // One second of looper time lets a delayed next-page load run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(21, page.recyclerAdapter.getItemCount());
        // Item 21 is appended at index 20, so the order holds and no item is dropped or repeated.
        assertEquals("Essay 21", page.recyclerAdapter.items.get(20).getTitle());
    }

    @Test
    public void quizSeriesSubjectiveTestOpensWithoutAnEarlierTestsResult() throws Exception {
        signedIn();
        // A quiz series' titles with one subjective test (73) and an empty PDF list.
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[{\"id\":\"61\",\"title\":\"Quiz Set 1\",\"test_series_id\":\"40\"}],"
                + "\"test_pdf\":[],\"test_subjective\":[{\"id\":\"73\",\"title\":\"Letter Writing\",\"free_flag\":\"1\",\"time\":\"30\",\"questions\":\"1\",\"marks\":\"10\"}]}");
        seriesModel().setSelectedQuizTestSeries(new Gson().fromJson("{\"id\":\"40\",\"title\":\"Daily GK Quiz\",\"is_paid\":\"1\"}", QuizTestSeriesDataModel.class));
        // An earlier test's checked attempt, as its page stored it.
        new TestSubjectiveViewModel(Appx.instance).setTestSubjectiveModelResult(new Gson().fromJson("{\"marks_obtained\":\"38\","
                + "\"response_pdf_link\":\"http://127.0.0.1/answer.pdf\",\"result_pdf_link\":\"http://127.0.0.1/result.pdf\"}", TestSubjectiveResultModel.class));
        QuizTestTitleActivity titles = app.start(QuizTestTitleActivity.class, null);
        LoadMoreListFragment tab = find(titles.getSupportFragmentManager().getFragments(), LoadMoreListFragment.class);
        // The subjective tab lists the test by its title.
        assertTrue(AppTestSupport.texts(tab.binding.list).contains("Letter Writing"));
        tab.binding.list.getChildAt(0).findViewById(R.id.attempt).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(TestSubjectiveActivity.class.getName(), next.getComponent().getClassName());

        TestSubjectiveActivity test = app.start(TestSubjectiveActivity.class, next);   // no attempt yet: 404
        // The attempt is fetched for test 73; the served backend has no answer for it, so no
        // attempt exists.
        assertTrue(requested("/get/subjective_attempt?userid=77&testid=73"));
        // With no attempt, the answer-sheet link stays hidden.
        assertEquals(View.GONE, find(test.getSupportFragmentManager().getFragments(), MyCoursesFragment.class).answerSheet.getVisibility());
        PurchasesFragment result = find(test.getSupportFragmentManager().getFragments(), PurchasesFragment.class);
        // The marks line shows the pending-result text instead of a number.
        assertEquals(Appx.instance.getString(R.string.result_would_be_declared_soon), result.marks.getText().toString());
        // No result link appears either.
        assertEquals(View.GONE, result.resultPdf.getVisibility());
    }

    @Test
    public void quizSeriesSubjectiveTestsPastFifteenShowAtTheListsEnd() throws Exception {
        signedIn();
        StringBuilder tests = new StringBuilder();
        // Builds 16 quiz subjective tests, one more than the first page of 15.
        for (int i = 1; i <= 16; i++) {
            tests.append(i == 1 ? "" : ",").append("{\"id\":\"").append(100 + i).append("\",\"title\":\"Letter ").append(i).append("\",\"free_flag\":\"1\"}");
        }
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[{\"id\":\"61\",\"title\":\"Quiz Set 1\",\"test_series_id\":\"40\"}],"
                + "\"test_pdf\":[],\"test_subjective\":[" + tests + "]}");
        seriesModel().setSelectedQuizTestSeries(new Gson().fromJson("{\"id\":\"40\",\"title\":\"Daily GK Quiz\",\"is_paid\":\"1\"}", QuizTestSeriesDataModel.class));
        QuizTestTitleActivity titles = app.start(QuizTestTitleActivity.class, null);
        LoadMoreListFragment tab = find(titles.getSupportFragmentManager().getFragments(), LoadMoreListFragment.class);
        // The first page holds 15 items before scrolling.
        assertEquals(15, tab.recyclerAdapter.getItemCount());
        // Scrolled to the end; the window tells its scroll listeners, as a drawn frame does.
        tab.binding.nestedScroll.scrollTo(0, tab.binding.nestedScroll.getChildAt(0).getBottom() - tab.binding.nestedScroll.getHeight());
        ReflectionHelpers.callInstanceMethod(tab.binding.nestedScroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        app.settle();
        // Reaching the end loads the 16th test.
        assertEquals(16, tab.recyclerAdapter.getItemCount());
        assertTrue(AppTestSupport.texts(tab.binding.list).contains("Letter 16"));
    }

    @Test
    public void offlineFormRefusesAMissingFieldThenPostsTheForm() throws Exception {
        signedIn();
        // One tab: the titles page fills the screen's own container, and the form opens in the page's.
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[{\"id\":\"301\",\"title\":\"Mock 1\",\"test_series_id\":\"12\"}]}")
                .serve("post/submit_offline_test", "{\"status\":200,\"message\":\"ok\"}");
        // The series becomes unbought (is_paid "0") and offline (offline_test "1"); the row then
        // shows only "Buy Now", and tapping it opens the offline form.
        seriesModel().setSelectedTestSeries(new Gson().fromJson(SERIES.replace("\"is_paid\":\"1\"", "\"is_paid\":\"0\",\"offline_test\":\"1\""),
                TestSeriesModel.class));
        // launch returns the controller so the screen can be recreated later; start would return
        // only the activity.
        org.robolectric.android.controller.ActivityController<NewTestTitleActivity> controller = app.launch(NewTestTitleActivity.class, new Intent(Appx.instance, NewTestTitleActivity.class).putExtra("isPurchased", "0").putExtra("testid", -1));
        NewTestTitleActivity titles = controller.get();
        TestTitleFragment page = find(titles.getSupportFragmentManager().getFragments(), TestTitleFragment.class);
        // The body shows exactly one text, "Buy Now".
        assertEquals(List.of("Buy Now"), AppTestSupport.texts(page.binding.bodyLayout));
        // Tapping the body opens the offline form.
        page.binding.bodyLayout.performClick();
        app.settle();
        // A rotation recreates the screen with the form open; the titles show, and the form opens again.
        titles = controller.recreate().get();
        app.settle();
        page = find(titles.getSupportFragmentManager().getFragments(), TestTitleFragment.class);
        // Lays out the decor view so that sizes are real, which the height checks need.
        View screen = AppTestSupport.laidOut(titles.getWindow().getDecorView());
        // The recreated page must be visible with a nonzero height, not hidden behind the restored
        // form.
        assertTrue(page.binding.bodyLayout.isShown() && page.binding.bodyLayout.getHeight() > 0);
        page.binding.bodyLayout.performClick();
        app.settle();
        // The form is looked up again after recreation because fragment instances are replaced.
        OfflineTestFormFragment form = find(titles.getSupportFragmentManager().getFragments(), OfflineTestFormFragment.class);
        AppTestSupport.laidOut(screen);
        // The form sits in the page's scroll container, not in the activity's own container.
        assertSame(page.binding.scrollContainer, form.getView().getParent());
        assertTrue(form.binding.submitButton.isShown() && form.getView().getHeight() > 0);

        // Every required field except the tehsil is filled, so the submission below fails only on
        // that field.
        form.binding.nameInput.setText("Asha Rani");
        form.binding.mobileInput.setText("9876543210");
        form.binding.confirmMobileInput.setText("9876543210");
        form.binding.emailInput.setText("a@example.com");
        form.binding.careOfInput.setText("Ram");
        form.binding.dobInput.setText("2001-04-05");
        form.binding.examInput.setText("SSC CGL");
        form.binding.language1Input.setText("Hindi");
        form.binding.language2Input.setText("English");
        form.binding.examCenterCityInput.setText("Patna");
        form.binding.addressInput.setText("12 Main Road");
        form.binding.districtInput.setText("Patna");
        form.binding.enrolledYes.performClick();
        form.binding.optionInput.setText("Practice");
        form.binding.submitButton.performClick();
        // The missing tehsil is refused with a toast before anything is posted.
        assertEquals("Invalid Tehsil", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("/post/submit_offline_test"));

        form.binding.tehsilInput.setText("Sadar");
        form.binding.submitButton.performClick();
        app.settle();
        String body = body("/post/submit_offline_test");
        // The body is form-encoded: the space in the name becomes %20, the Yes option becomes
        // enrolled_in_course=1 and the series id 12 comes from SERIES.
        assertTrue(body, body.contains("test_series_id=12") && body.contains("name=Asha%20Rani") && body.contains("dob=2001-04-05")
                && body.contains("tahsil=Sadar") && body.contains("enrolled_in_course=1"));
        assertEquals(Appx.instance.getString(R.string.offline_form_submitted), ShadowToast.getTextOfLatestToast());
        // After submitting, the form's container is hidden while the titles page stays added.
        assertEquals(View.GONE, page.binding.scrollContainer.getVisibility());
        assertTrue(page.isAdded());
    }

    @Test
    public void aPaidTestOfAnUnboughtSeriesIsRefused() throws Exception {
        signedIn();
        // Series 15 holds a paid test (301, free_flag "0") and a free one (302).
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[{\"id\":\"301\",\"title\":\"Mock 1\",\"test_series_id\":\"15\","
                + "\"free_flag\":\"0\",\"ui_type\":\"DEFAULT\"},{\"id\":\"302\",\"title\":\"Free Mock\",\"test_series_id\":\"15\",\"free_flag\":\"1\",\"ui_type\":\"DEFAULT\"}]}");
        // Replacing "12" with "15" changes only the id, since no other value in SERIES is exactly
        // "12"; is_paid becomes "0".
        seriesModel().setSelectedTestSeries(new Gson().fromJson(SERIES.replace("\"12\"", "\"15\"").replace("\"is_paid\":\"1\"", "\"is_paid\":\"0\""),
                TestSeriesModel.class));
        NewTestTitleActivity titles = app.start(NewTestTitleActivity.class, new Intent(Appx.instance, NewTestTitleActivity.class)
                .putExtra("isPurchased", "0").putExtra("testid", -1));
        // The list container is declared under a broader type in the binding, hence the cast.
        RecyclerView rows = (RecyclerView) find(titles.getSupportFragmentManager().getFragments(), TestTitleFragment.class).binding.listContainer;

        // The paid test in row 0 is refused with a toast and opens nothing.
        rows.getChildAt(0).performClick();
        app.settle();
        assertEquals("You have to purchase the course to attempt this test", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Appx.instance).getNextStartedActivity());
        // The free test in row 1 starts even though the series is unbought.
        rows.getChildAt(1).performClick();
        app.settle();
        assertEquals(TestActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyTestSeriesListSaysSo() throws Exception {
        // The support is built before signing in so the configuration below can be written to
        // preferences first.
        app = new AppTestSupport(tmp.newFolder());
        // commit writes the configuration at once, so MainActivity reads it when it starts.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{},\"sections\":{},\"course\":{\"SEPARATE_PURCHASED_COURSE_FRAGMENT\":\"1\"}}").commit();
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        app.serve("get/test_series", "{\"status\":200,\"data\":[]}");
        MainActivity home = app.start(MainActivity.class, null);
        home.findViewById(R.id.navigation_my_courses).performClick();
        app.settle();
        // The course tabs are found by the tag MainActivity gives them.
        Fragment tabs = home.getSupportFragmentManager().findFragmentByTag("MyCourseFragment");
        ((ViewPager) tabs.getView().findViewById(R.id.purchase_pager)).setCurrentItem(1);
        app.settle();
        TestSeriesFragment list = find(tabs.getChildFragmentManager().getFragments(), TestSeriesFragment.class);

        // The empty data array leaves the no-series message as the page's only text.
        assertEquals(List.of(Appx.instance.getString(R.string.no_test_series)), AppTestSupport.texts(list.getView()));
    }

    /**
     * Depth-first search: each fragment is checked first, and only then are the children of added
     * fragments searched. It returns the first match in list order, or null if nothing matches.
     */
    static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Uses body's prefix match, so a path given without its query string still matches the
     * recorded request.
     */
    boolean requested(String path) {
        return body(path) != null;
    }

    /**
     * Returns the body of the earliest recorded request whose path starts with the given prefix,
     * or null if none does; the path includes the query string, so the tests can match on
     * parameters.
     */
    String body(String path) {
        for (BackendStandIn.Request r : app.backend.requests()) {
            if (r.path.startsWith(path)) return r.body;
        }
        return null;
    }
}
