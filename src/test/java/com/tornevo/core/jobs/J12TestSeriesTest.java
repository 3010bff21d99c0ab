/*
 * Drives the app's test series screens under Robolectric and checks what they render and which
 * activities they start. Each test signs in, builds an AppTestSupport over a temporary folder, and
 * registers canned server answers by path with serve before starting an activity. It then reads
 * the rendered texts, clicks rows and buttons, and inspects the intents the app starts. The chosen
 * series is passed through TestSeriesViewModel: tests store it as selected before starting
 * NewTestTitleActivity, as a series row does. The requested and body helpers search the requests
 * app recorded, so what was posted can be checked only after settle has let the calls finish.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.activity.QuizTestTitleActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.helpers.AppHelper;
import app.home.TelegramTestSeriesFragment;
import app.home.TestSeriesFragment;
import app.home.TestSeriesPaymentFragment;
import app.home.TestSubjectiveFragment;
import app.home.TestTitleFragment;
import app.home.TestTabFragment;

/** J12: test series lists, a series' detail sheet (coupon, unpaid payment) and its test titles. */
@RunWith(RobolectricTestRunner.class)
public class J12TestSeriesTest {

    /**
     * Gives each test an empty folder for AppTestSupport's files; JUnit deletes it after the test,
     * so no state carries over between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A paid series (is_paid "1") whose offer price 149 is below its price 199, so its row shows
     * both "₹ 149" and "₹ 199". Other tests derive variants with replace on the exact substrings
     * "\"id\":\"12\"", "\"1\"" and "\"is_paid\":\"1\"", so those spellings must stay as they are.
     */
    static final String SERIES = "{\"id\":\"12\",\"title\":\"SSC Mock Series\",\"price\":\"199\",\"offer_price\":\"149\","
            + "\"is_paid\":\"1\",\"totaltesttitle\":\"2\"}";
    /**
     * An unbought series (is_paid "0"), so its row has a Buy button; its offer price 249 is the
     * base for the coupon arithmetic in the payment test.
     */
    static final String UNBOUGHT = "{\"id\":\"15\",\"title\":\"Banking Series\",\"price\":\"299\",\"offer_price\":\"249\","
            + "\"is_paid\":\"0\",\"totaltesttitle\":\"3\",\"logo\":\"\"}";
    /**
     * The third entry has totaltesttitle "0"; the home tile test asserts "Empty" is absent, so
     * that list leaves out series with no test titles.
     */
    static final String LIST = "{\"status\":200,\"data\":[" + SERIES + "," + UNBOUGHT + ","
            + "{\"id\":\"14\",\"title\":\"Empty\",\"is_paid\":\"0\",\"price\":\"99\",\"offer_price\":\"99\",\"totaltesttitle\":\"0\"}]}";
    /**
     * Two titles of series 12; a row's summary is built from questions, marks and time, e.g. 10,
     * 20 and 30 give "10 Questions | 20 Marks | 30 Mins". The only "]}" in it closes the array, so
     * replace("]}", ...) adds sibling arrays such as test_pdf or test_subjective.
     */
    static final String TITLES = "{\"status\":200,\"test_titles\":[{\"id\":\"301\",\"title\":\"Mock 1\",\"test_series_id\":\"12\","
            + "\"time\":\"30\",\"questions\":\"10\",\"marks\":\"20\",\"ui_type\":\"DEFAULT\"},{\"id\":\"302\",\"title\":\"Mock 2\","
            + "\"test_series_id\":\"12\",\"time\":\"45\",\"questions\":\"15\",\"marks\":\"30\",\"ui_type\":\"DEFAULT\"}]}";

    /**
     * Created by signedIn; it holds the served answers, records requests in backend and starts
     * activities, so serve must not be called before signedIn.
     */
    AppTestSupport app;

    /**
     * Signs in with a stored user, then builds a fresh AppTestSupport in a new folder, so every
     * test starts with no served answers and no recorded requests.
     */
    void signedIn() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        app = new AppTestSupport(tmp.newFolder());
    }

    @Test
    public void homeTileListsSeriesAndABoughtRowOpensItsTitles() throws Exception {
        signedIn();
        app.serve("get/test_series", LIST);
        TestSeriesActivity screen = app.start(TestSeriesActivity.class,
                new Intent(Appx.instance, TestSeriesActivity.class).putExtra("title", "Test Series"));

        // Rows come from the served LIST; no settle is called here, so the list is already filled
        // by the time start returns.
        RecyclerView rows = screen.findViewById(R.id.test_series_list);
        List<String> texts = AppTestSupport.texts(rows);
        assertTrue(texts.toString(), texts.contains("SSC Mock Series") && texts.contains("₹ 149") && texts.contains("₹ 199")
                && texts.contains("Banking Series") && !texts.contains("Empty"));

        // Row 0 is the paid series, so the click opens its titles rather than a purchase sheet.
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(NewTestTitleActivity.class.getName(), next.getComponent().getClassName());
        // isPurchased follows the series' is_paid "1", and getIntExtra's default of 0 means -1
        // proves testid was actually put.
        assertEquals("1", next.getStringExtra("isPurchased"));
        assertEquals(-1, next.getIntExtra("testid", 0));
        // A new view model instance still returns the clicked series, so the selection is held
        // outside any one instance.
        assertEquals("SSC Mock Series", new TestSeriesViewModel(Appx.instance).getSelectedTestSeries().getTitle());
    }

    /** The CTET tile's list: an empty answer says so; pulled again, a full answer shows its rows without that text. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void ctetListAfterAnEmptyAnswerShowsTheRowsAlone() throws Exception {
        signedIn();
        // An empty data array makes the screen show the no_test_series text.
        app.serve("get/test_series", "{\"status\":200,\"data\":[]}");
        TestSeriesActivity screen = app.start(TestSeriesActivity.class,
                new Intent(Appx.instance, TestSeriesActivity.class).putExtra("CTET", true));
        View window = screen.getWindow().getDecorView();
        String none = screen.getString(R.string.no_test_series);
        assertTrue(AppTestSupport.texts(window).contains(none));

        // The second answer holds one series, with its id changed to 18, and is served on the same
        // path before the refresh.
        app.serve("get/test_series", "{\"status\":200,\"data\":[" + SERIES.replace("\"id\":\"12\"", "\"id\":\"18\"") + "]}");
        SwipeRefreshLayout pull = screen.findViewById(R.id.test_series_swipe_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener; it is read
        // reflectively and called as a pull gesture would call it. If the library renames that
        // field, this line throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // settle lets the refresh fetch finish, and laidOut lays out the window so the new rows
        // exist as children before their texts are read.
        app.settle();
        AppTestSupport.laidOut(window);
        List<String> texts = AppTestSupport.texts(window);
        assertTrue(texts.toString(), texts.contains("SSC Mock Series") && !texts.contains(none));
    }

    @Test
    public void chosenSeriesShowsItsTestTitlesAndATapOpensTheTest() throws Exception {
        signedIn();
        app.serve("get/test_titleV2", TITLES);
        // As a series row does: the series is stored as selected, then the titles screen opens.
        new TestSeriesViewModel(Appx.instance).setSelectedTestSeries(new Gson().fromJson(SERIES, TestSeriesModel.class));
        Intent intent = new Intent(Appx.instance, NewTestTitleActivity.class)
                .putExtra("isPurchased", "1").putExtra("testid", -1);
        NewTestTitleActivity screen = app.start(NewTestTitleActivity.class, intent);

        assertEquals("SSC Mock Series", screen.binding.testSeriesHeading.getText().toString());
        // The titles list is whichever fragment occupies fragmentContainer; the instanceof check
        // fails first if something else is shown.
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(screen.binding.fragmentContainer.getId());
        assertTrue(String.valueOf(shown), shown instanceof TestTitleFragment);
        RecyclerView rows = (RecyclerView) ((TestTitleFragment) shown).binding.listContainer;
        List<String> texts = AppTestSupport.texts(rows);
        assertTrue(texts.toString(), texts.contains("Mock 1") && texts.contains("10 Questions | 20 Marks | 30 Mins")
                && texts.contains("Mock 2"));

        // Tapping the first title (Mock 1) opens TestActivity once settle has run the app's
        // pending work.
        rows.getChildAt(0).performClick();
        app.settle();
        assertEquals(TestActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void seriesWhoseTitlesFailToLoadSaysSo() throws Exception {
        signedIn();
        app.serve("get/test_titleV2", "Service unavailable"); // no JSON: the fetch fails
        new TestSeriesViewModel(Appx.instance).setSelectedTestSeries(new Gson().fromJson(SERIES, TestSeriesModel.class));
        NewTestTitleActivity screen = app.start(NewTestTitleActivity.class,
                new Intent(Appx.instance, NewTestTitleActivity.class).putExtra("isPurchased", "1").putExtra("testid", -1));
        View panel = screen.findViewById(R.id.no_data_layout);
        // assertRoom checks that the no-data text has room inside the window at the phone size set
        // by the Config qualifier.
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), panel.findViewById(R.id.no_data_text));
        // The panel holds exactly one text, the no_test_series message, even though the failure is
        // a load error rather than an empty list.
        assertEquals(List.of(screen.getString(R.string.no_test_series)), AppTestSupport.texts(panel));
    }

    /** A bought series whose answer has no titles says so, with no price, Share or Buy Now. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void boughtSeriesWithNoTitlesOffersNoPurchase() throws Exception {
        signedIn();
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[]}");
        new TestSeriesViewModel(Appx.instance).setSelectedTestSeries(new Gson().fromJson(SERIES, TestSeriesModel.class));
        NewTestTitleActivity screen = app.start(NewTestTitleActivity.class,
                new Intent(Appx.instance, NewTestTitleActivity.class).putExtra("isPurchased", "1").putExtra("testid", -1));
        List<String> texts = AppTestSupport.texts(AppTestSupport.laidOut(screen.getWindow().getDecorView()));
        // Exact list equality proves the screen shows only the heading and the no-data message,
        // with no other text at all.
        assertEquals(List.of("SSC Mock Series", screen.getString(R.string.no_test_series)), texts);
    }

    @Test
    public void unboughtSeriesSheetTakesACouponAndThePaymentAnswersUnpaid() throws Exception {
        // The configuration is committed before signing in and before MainActivity starts, so the
        // screens read it from preferences when they are created.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"discount_enabled\":true,\"basic\":{\"MARKETING_NOTIFICATIONS_DELAY_IN_MINS\":\"30\"},"
                        + "\"sections\":{},\"course\":{\"SEPARATE_PURCHASED_COURSE_FRAGMENT\":\"1\"}}").commit();
        signedIn();
        // The coupon answer gives 10% off, and the order answer's amount of 22500 is 225 rupees in
        // paise, matching the rounded charge checked later.
        app.serve("get/test_series", LIST)
                .serve("post/apply_coupon", "{\"status\":\"200\",\"discount\":{\"coupon_code\":\"SAVE10\",\"percent_off\":\"10\",\"coupon_msg\":\"10% off\"}}")
                .serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/create_razor_pay_order", "{\"status\":200,\"order_id\":\"order_1\",\"amount\":\"22500\"}");
        // My courses' purchase tabs (PurchaseTabsFragment) in MainActivity page this list; MainActivity takes the payment.
        MainActivity host = app.start(MainActivity.class, null);
        // Opening the my courses tab adds the fragment tagged "MyCourseFragment", and settle lets
        // it build its pager.
        host.findViewById(R.id.navigation_my_courses).performClick();
        app.settle();
        Fragment tabs = host.getSupportFragmentManager().findFragmentByTag("MyCourseFragment");
        ((ViewPager) tabs.getView().findViewById(R.id.purchase_pager)).setCurrentItem(1);
        app.settle();
        TestSeriesFragment list = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof TestSeriesFragment) list = (TestSeriesFragment) f;
        }

        RecyclerView rows = (RecyclerView) list.testSeriesBinding.actionView;
        assertFalse(AppTestSupport.texts(list.getView()).contains(Appx.instance.getString(R.string.no_test_series)));
        // Row 0 is the bought series, so its Buy button is gone; row 1, the unbought Banking
        // Series, has one that opens the detail sheet.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.test_series_buy).getVisibility());
        rows.getChildAt(1).findViewById(R.id.test_series_buy).performClick();
        app.settle();
        List<String> sheet = AppTestSupport.texts(list.dialogBinding.rootView);
        assertTrue(sheet.toString(), sheet.contains("Banking Series"));

        // applyCoupon, shared with J6CourseCheckoutTest, enters and applies the code on this
        // sheet's binding.
        J6CourseCheckoutTest.applyCoupon(app, list.dialogBinding, "SAVE10");
        assertTrue(body("/post/apply_coupon").contains("SAVE10"));
        assertTrue(list.dialogBinding.couponMessage.getText().toString().endsWith("10% off"));

        // The Razorpay option first posts initiate_payment, then creates the order, then starts
        // the checkout activity for a result.
        list.dialogBinding.razorpayLayout.performClick();
        app.settle();
        // 10% off 249 is 224.1, rounded up to 225, charged in paise; the order carries the coupon.
        assertTrue(body("/post/initiate_payment").contains("amount=225"));
        assertTrue(body("/post/create_razor_pay_order").contains("SAVE10"));
        // The checkout started for a result, not as a plain activity; the null check keeps the
        // failure message readable.
        ShadowActivity.IntentForResult checkout = shadowOf(host).getNextStartedActivityForResult();
        assertTrue(String.valueOf(checkout), checkout != null
                && checkout.intent.getComponent().getClassName().startsWith("com.razorpay"));
        // A cancelled result must show transaction_failed and must never post save_purchase, so
        // the unpaid series stays unbought.
        shadowOf(host).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(requested("/post/save_purchase"));
    }

    /** A bought course's Tests tab (MyCourseActivity) opens a series' titles; their Telegram tab opens its channel. */
    @Test
    public void boughtCourseSeriesOpensItsTitlesWithTheTelegramTab() throws Exception {
        // TELEGRAM_IN_TEST_TITLE "1" is what gives the titles screen its Telegram tab, asserted
        // below.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{},\"sections\":{},\"course\":{},\"test\":{\"TELEGRAM_IN_TEST_TITLE\":\"1\"}}").commit();
        signedIn();
        // Replacing "\"1\"" with 1 turns is_paid into the number 1, so the course list accepts an
        // unquoted flag. The empty subjects answer sends the row straight to the titles screen.
        app.serve("get/test_seriesbycourseid", "{\"status\":200,\"data\":[" + SERIES.replace("\"1\"", "1") + "]}")
                .serve("get/testseries_subjects", "{\"status\":200,\"data\":[]}")
                .serve("get/live_upcoming_course_classv2", "{\"data\":{\"live\":[],\"upcoming\":[]}}")
                .serve("get/test_titleV2", TITLES)
                .serve("get/telegram", "{\"data\":[{\"link\":\"https://t.me/sscmock\"}]}");
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = Appx.instance.getString(R.string.telegram_package);
        shadowOf(Appx.instance.getPackageManager()).installPackage(telegram);
        MyCourseActivity course = app.start(MyCourseActivity.class, new Intent(Appx.instance, MyCourseActivity.class)
                .putExtra("courseid", "5").putExtra("testid", "8").putExtra("isPurchased", "1"));
        // The Tests tab is found among the child fragments of the fragment tagged
        // "CourseTabsFragment"; the loop keeps the last match.
        Fragment tabs = course.getSupportFragmentManager().findFragmentByTag("CourseTabsFragment");
        TestTabFragment tests = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof TestTabFragment) tests = (TestTabFragment) f;
        }
        RecyclerView rows = (RecyclerView) AppTestSupport.laidOut(tests.binding.list);
        List<String> texts = AppTestSupport.texts(rows);
        assertTrue(texts.toString(), texts.contains("SSC Mock Series") && texts.contains("₹ 149") && texts.contains("₹ 199"));
        rows.getChildAt(0).performClick();
        app.settle();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        // Class name and isPurchased are joined into one string, so a failure shows both at once.
        assertEquals(NewTestTitleActivity.class.getName() + " 1", next.getComponent().getClassName() + " " + next.getStringExtra("isPurchased"));

        NewTestTitleActivity titles = app.start(NewTestTitleActivity.class, next);
        assertEquals(List.of("Tests", "Telegram"), AppTestSupport.texts(titles.binding.tabLayout));
        titles.binding.tabViewPager.setCurrentItem(1);
        app.settle();
        TelegramTestSeriesFragment page = null;
        for (Fragment f : titles.getSupportFragmentManager().getFragments()) {
            if (f instanceof TelegramTestSeriesFragment) page = (TelegramTestSeriesFragment) f;
        }
        // The channel request carries courseid=12, the series' id, not the course's "5".
        assertTrue(requested("/get/telegram?courseid=12"));
        assertEquals("[https://t.me/sscmock]", AppTestSupport.texts(page.binding.recyclerView).toString());
        page.binding.recyclerView.getChildAt(0).performClick();
        assertEquals("tg://resolve?domain=sscmock", shadowOf(Appx.instance).getNextStartedActivity().getData().toString());
    }

    /** A bought course's series with two subjects: a subject's paid test opens, as on a one-subject series. */
    @Test
    public void boughtCourseSeriesWithTwoSubjectsOpensAPaidTest() throws Exception {
        signedIn();
        // is_paid is the number 0 here, so only the course's isPurchased "1" can make the paid
        // tests open. SUBJECTS from J27TestScreensTest supplies the two subjects.
        app.serve("get/test_seriesbycourseid", "{\"status\":200,\"data\":[" + SERIES.replace("\"is_paid\":\"1\"", "\"is_paid\":0") + "]}")
                .serve("get/testseries_subjects", J27TestScreensTest.SUBJECTS)
                .serve("get/live_upcoming_course_classv2", "{\"data\":{\"live\":[],\"upcoming\":[]}}")
                .serve("get/test_titleV2", TITLES.replace("\"Mock 1\",", "\"Mock 1\",\"free_flag\":\"0\",").replace("]}", "],\"test_subjective\":[{\"id\":\"72\",\"title\":\"Precis\","
                        + "\"free_flag\":\"0\",\"time\":\"45\",\"questions\":\"3\",\"marks\":\"30\"}]}"));
        MyCourseActivity course = app.start(MyCourseActivity.class, new Intent(Appx.instance, MyCourseActivity.class)
                .putExtra("courseid", "5").putExtra("testid", "8").putExtra("isPurchased", "1"));
        TestTabFragment tests = null;
        for (Fragment f : course.getSupportFragmentManager().findFragmentByTag("CourseTabsFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof TestTabFragment) tests = (TestTabFragment) f;
        }
        ((RecyclerView) AppTestSupport.laidOut(tests.binding.list)).getChildAt(0).performClick();
        app.settle();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        // With subjects served, the row opens TestSeriesSubjectActivity instead of the titles
        // screen.
        assertEquals(TestSeriesSubjectActivity.class.getName(), next.getComponent().getClassName());
        TestSeriesSubjectActivity subjects = app.start(TestSeriesSubjectActivity.class, next);
        // Child 1 of the subjects list is clicked, and the intent it starts is used directly to
        // start the titles screen.
        subjects.list.getChildAt(1).performClick();
        NewTestTitleActivity titles = app.start(NewTestTitleActivity.class, shadowOf(Appx.instance).getNextStartedActivity());
        TestSubjectiveFragment page = null;
        for (Fragment f : titles.getSupportFragmentManager().getFragments()) {
            if (f instanceof TestSubjectiveFragment) page = (TestSubjectiveFragment) f;
        }
        page.binding.list.getChildAt(0).findViewById(R.id.attempt).performClick();
        assertEquals(TestSubjectiveActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
        // The paid objective test opens too: the course's purchase reaches the titles list.
        ((RecyclerView) ((TestTitleFragment) titles.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TestTitleFragment).findFirst().get()).binding.listContainer).getChildAt(0).performClick();
        app.settle();
        assertEquals(TestActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quizSeriesTabsShowItsTestsAndPdfs() throws Exception {
        signedIn();
        // Adds a test_pdf array with one free PDF, so the quiz screen shows tests and PDFs
        // together.
        app.serve("get/test_titleV2", TITLES.replace("]}", "],\"test_pdf\":[{\"id\":\"9\",\"title\":\"Answer Key\","
                + "\"free_flag\":\"1\",\"pdf_url\":\"http://127.0.0.1/k.pdf\"}]}"));
        // The quiz series is stored as selected and the activity starts with a null intent, so the
        // screen takes everything from that stored selection.
        new TestSeriesViewModel(Appx.instance).setSelectedQuizTestSeries(new Gson().fromJson(
                "{\"id\":\"40\",\"title\":\"Daily GK Quiz\",\"is_paid\":\"1\"}", QuizTestSeriesDataModel.class));
        QuizTestTitleActivity screen = app.start(QuizTestTitleActivity.class, null);

        List<String> texts = AppTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Daily GK Quiz") && texts.contains("Mock 1") && texts.contains("Answer Key"));
        TestSeriesPaymentFragment titles = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TestSeriesPaymentFragment) titles = (TestSeriesPaymentFragment) f;
        }
        // Clicking the second row of the payment fragment's list opens TestActivity.
        titles.binding.list.getChildAt(1).performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * This is true only when the first matching request has a non-null body, because it only tests
     * what body returns.
     */
    boolean requested(String path) {
        return body(path) != null;
    }

    /**
     * Returns the body of the first recorded request whose path starts with the given prefix, or
     * null if none matches. Matching on a prefix lets a caller include or omit a query such as
     * "?courseid=12"; recorded paths begin with "/", unlike the keys passed to serve.
     */
    String body(String path) {
        for (BackendStandIn.Request r : app.backend.requests()) {
            if (r.path.startsWith(path)) return r.body;
        }
        return null;
    }
}
