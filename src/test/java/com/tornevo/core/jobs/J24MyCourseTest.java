package com.tornevo.core.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.helpers.AppHelper;
import app.home.CourseTabsFragment;
import app.home.RequestFormFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: a bought course's request form, the folder courses of a home tile, and the user's purchases. */
@RunWith(RobolectricTestRunner.class)
public class J24MyCourseTest {

    /**
     * Each test gets its own new folder, so the AppTestSupport built in one test shares no files
     * with another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Session JSON stored by signIn. Its userid 7 is what the purchases test later expects to find
     * in its request's query string.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\"}";

    /** Opens a bought course as its list does, with the request form turned on by the configuration, and taps the request button. */
    private MyCourseActivity openRequestForm(AppTestSupport app) {
        // The session and configuration are written before the screen starts, so they are already
        // present when the activity is created.
        AppTestSupport.signIn(SESSION);
        // commit writes synchronously, so the flag is stored before the activity starts.
        // SHOW_REQUEST_FORM_IN_MY_COURSES set to "1" is what should make the request button
        // visible, as asserted below.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{},\"course\":{\"SHOW_REQUEST_FORM_IN_MY_COURSES\":\"1\"}}").commit();
        // All extras are strings, isPurchased included. courseid 11 is the value the posted
        // request body must later carry.
        Intent intent = new Intent(Appx.instance, MyCourseActivity.class)
                .putExtra("courseid", "11").putExtra("testid", "0").putExtra("isPurchased", "1");
        MyCourseActivity screen = app.start(MyCourseActivity.class, intent);
        // The tabs fragment is looked up by tag. If it were absent, the next line would throw a
        // NullPointerException rather than fail an assertion.
        CourseTabsFragment tabs = (CourseTabsFragment) screen.getSupportFragmentManager().findFragmentByTag("CourseTabsFragment");
        // Fails early if the configuration flag did not take effect, instead of silently clicking
        // a hidden button.
        assertEquals(View.VISIBLE, tabs.binding.number.getVisibility());
        tabs.binding.number.performClick();
        // settle lets the fragment change started by the click finish before callers inspect
        // fragment_container.
        app.settle();
        return screen;
    }

    /**
     * Sets the text directly with no key events, so only the field contents matter to the tests
     * below.
     */
    private static void type(MyCourseActivity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Returns the body of the first recorded request whose path starts with the prefix. It returns
     * null when none matched.
     */
    private static String body(AppTestSupport app, String path) {
        for (BackendStandIn.Request r : app.backend.requests()) {
            if (r.path.startsWith(path)) return r.body;
        }
        return null;
    }

    @Test
    public void courseRequestFormPostsTheRequestAndReturnsToTheTabs() throws Exception {
        // The tabs screen's live and upcoming classes call is answered with empty lists. The form
        // post answers with the message the toast must show.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/live_upcoming_course_classv2", "{\"data\":{\"live\":[],\"upcoming\":[]}}")
                .serve("post/request_form", "{\"status\":200,\"message\":\"Request received\"}");
        MyCourseActivity screen = openRequestForm(app);
        // The tap in openRequestForm put the request form in fragment_container in place of the
        // tabs.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RequestFormFragment);

        type(screen, R.id.exam_field, "SSC CGL");
        type(screen, R.id.subject_field, "Maths");
        type(screen, R.id.topic_field, "Ratios");
        type(screen, R.id.comment_field, "More practice sets please");
        // Category is typed, but the checks below do not look for it in the body.
        type(screen, R.id.category_field, "Practice");
        screen.findViewById(R.id.submit_button).performClick();
        app.settle();

        // The body is matched by substrings rather than parsed, so key order and extra keys do not
        // matter. Note that the comment field travels under the key message.
        String sent = body(app, "/post/request_form");
        for (String field : Arrays.asList("\"courseid\":\"11\"", "\"exam\":\"SSC CGL\"", "\"subject\":\"Maths\"",
                "\"topic\":\"Ratios\"", "\"message\":\"More practice sets please\"")) {
            assertTrue(sent, sent.contains(field));
        }
        // The toast repeats the message from the served response, and a successful post puts the
        // tabs back in the container.
        assertTrue(ShadowToast.showedToast("Request received"));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CourseTabsFragment);
    }

    @Test
    public void requestFormWithAMissingFieldIsNotSent() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/live_upcoming_course_classv2", "{\"data\":{\"live\":[],\"upcoming\":[]}}");
        MyCourseActivity screen = openRequestForm(app);
        // Topic is never typed and category is left blank as well.
        type(screen, R.id.exam_field, "SSC CGL");
        type(screen, R.id.subject_field, "Maths");
        type(screen, R.id.comment_field, "More practice sets please");
        screen.findViewById(R.id.submit_button).performClick();
        app.settle();

        // Two fields are blank, yet the expected toast names only Topic. This pins down which
        // missing field is reported.
        assertEquals("Topic Field is Missing", ShadowToast.getTextOfLatestToast());
        // A null body means no request to that path was recorded, and the form is still the
        // fragment shown.
        assertNull(body(app, "/post/request_form"));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RequestFormFragment);
    }

    @Test
    public void folderCoursesTileListsItsFilteredCoursesAndBuyOpensTheCourse() throws Exception {
        // One unpaid course (is_paid 0) and one paid (is_paid 1). The expected labels Buy and View
        // Course correspond to these.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/folder_courses", "{\"status\":200,\"message\":\"ok\",\"data\":["
                        + "{\"id\":\"31\",\"course_name\":\"Folder Physics\",\"price\":\"640\",\"is_paid\":\"0\",\"course_thumbnail\":\"\"},"
                        + "{\"id\":\"32\",\"course_name\":\"Folder Chemistry\",\"price\":\"540\",\"is_paid\":\"1\",\"course_thumbnail\":\"\"}]}");
        AppTestSupport.signIn(SESSION);
        // As a home tile starts it (HomeFragment.launchTarget): the filter stored first.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "science").commit();
        // No intent is passed, so the filter comes only from the stored preference. The later
        // check that a request mentions science confirms it reached the backend.
        FolderCoursesActivity screen = app.start(FolderCoursesActivity.class, null);

        RecyclerView list = screen.findViewById(R.id.course_recycler);
        // Lays out the whole window so the RecyclerView binds its rows before texts collects them.
        AppTestSupport.laidOut(screen.getWindow().getDecorView());
        List<String> texts = AppTestSupport.texts(list);
        // containsAll ignores order and any other texts, so only the presence of each title and
        // label is checked.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Folder Physics", "Buy", "Folder Chemistry", "View Course")));
        assertTrue(app.backend.requests().toString(), app.backend.requests().toString().contains("science"));

        // Position 0 is the unpaid course. Buy must start the detail screen and store the chosen
        // course under SELECTED_FOLDER_COURSE, which is checked by a name substring.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(FolderCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppHelper.getAppPreferences(Appx.instance).getString("SELECTED_FOLDER_COURSE", "").contains("Folder Physics"));
    }

    @Test
    public void folderCoursesTileWithNoCoursesSaysSo() throws Exception {
        // An empty data array must hide the list and show text in the no_data view.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/folder_courses", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        AppTestSupport.signIn(SESSION);
        FolderCoursesActivity screen = app.start(FolderCoursesActivity.class, null);

        assertEquals(View.GONE, screen.findViewById(R.id.course_recycler).getVisibility());
        assertTrue(AppTestSupport.texts(screen.findViewById(R.id.no_data)).contains("No Courses"));
    }

    @Test
    public void myPurchasesListsTheBoughtItemsAndOpensAnInvoice() throws Exception {
        // Two purchases of different item types. Type 1 carries course details under coursedt and
        // type 3 carries test series details under testseriesdt. Only the course purchase has an
        // enddatetime, and the expected texts give only that row an Expiry Date line, reformatted
        // as day, short month and year.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/my_purchases", "{\"status\":200,\"message\":\"ok\",\"data\":["
                        + "{\"purchaseid\":\"1\",\"itemid\":\"21\",\"itemtypeid\":\"1\",\"datetime\":\"2026-11-01 10:00:00\","
                        + "\"enddatetime\":\"2027-06-30 10:00:00\",\"invoice_url\":\"http://127.0.0.1/inv1.pdf\",\"download_link\":\"\","
                        + "\"coursedt\":[{\"id\":\"21\",\"course_name\":\"SSC Batch\",\"course_thumbnail\":\"\",\"course_feature_1\":\"120 videos\","
                        + "\"extended_validity\":\"0\",\"extended_validity_price\":\"-1\",\"test_series_id\":\"8\"}]},"
                        + "{\"purchaseid\":\"2\",\"itemid\":\"15\",\"itemtypeid\":\"3\",\"datetime\":\"2026-11-02 10:00:00\","
                        + "\"invoice_url\":\"http://127.0.0.1/inv2.pdf\",\"download_link\":\"\","
                        + "\"testseriesdt\":[{\"id\":\"15\",\"title\":\"Banking Series\",\"logo\":\"\",\"feature_1\":\"30 tests\"}]}]}");
        AppTestSupport.signIn(SESSION);
        // As the drawer's "My Books" opens it (MainActivity.openMyBooks).
        MyPurchaseActivity screen = app.start(MyPurchaseActivity.class, new Intent(Appx.instance, MyPurchaseActivity.class).putExtra("Books", true));

        RecyclerView list = screen.findViewById(R.id.purchase_list);
        // Measures the list at a fixed 1000 by 3000 pixels and lays it out so both rows are
        // created and bound. settle then runs any work that binding posted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        app.settle();
        // assertEquals pins the order too: the course row's four texts first, then the test series
        // row's three.
        assertEquals(Arrays.asList("SSC Batch", "120 videos", "Expiry Date: 30 Jun 2027", "Invoice",
                "Banking Series", "30 tests", "Invoice"), AppTestSupport.texts(list));
        // The request carries the signed-in userid from SESSION in its query string.
        assertTrue(app.backend.requests().toString(), app.backend.requests().toString().contains("/get/my_purchases?userid=7"));

        // Position 1 is the test series row. Its invoice button must open a VIEW intent for that
        // purchase's own invoice_url, not the first row's.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_view_invoice).performClick();
        Intent invoice = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        assertEquals("http://127.0.0.1/inv2.pdf", invoice.getData().toString());
    }

    @Test
    public void noPurchasesShowsTheEmptyState() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/my_purchases", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        AppTestSupport.signIn(SESSION);
        // Started with no intent at all, unlike the Books entry above, and an empty data array.
        MyPurchaseActivity screen = app.start(MyPurchaseActivity.class, null);

        // An empty list shows the no-data layout with some text and hides the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.purchase_list).getVisibility());
        assertFalse(AppTestSupport.texts(screen.findViewById(R.id.no_data_layout)).isEmpty());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void extendingACourseOpensItsSheetAndAnUnpaidCheckoutSavesNothing() throws Exception {
        // The first course has a three-month extension priced 499, showemipay set and both links
        // present. The second has none, with validity "0" and price "-1". The initiate, order and
        // save paths are all served, so save_purchase going uncalled proves the screen chose not
        // to call it.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/my_purchases", "{\"status\":200,\"message\":\"ok\",\"data\":["
                        + "{\"purchaseid\":\"1\",\"itemid\":\"21\",\"itemtypeid\":\"1\",\"datetime\":\"2026-11-01 10:00:00\","
                        + "\"enddatetime\":\"2099-06-30 10:00:00\",\"invoice_url\":\"http://127.0.0.1/inv1.pdf\",\"download_link\":\"http://127.0.0.1/n1.pdf\","
                        + "\"coursedt\":[{\"id\":\"21\",\"course_name\":\"SSC Batch\",\"course_thumbnail\":\"\",\"course_feature_1\":\"120 videos\",\"showemipay\":1,"
                        + "\"extended_validity\":\"3\",\"extended_validity_price\":\"499\",\"test_series_id\":\"8\"}]},"
                        + "{\"purchaseid\":\"2\",\"itemid\":\"22\",\"itemtypeid\":\"1\",\"datetime\":\"2026-11-02 10:00:00\","
                        + "\"enddatetime\":\"2099-06-30 10:00:00\",\"invoice_url\":\"\",\"download_link\":\"\","
                        + "\"coursedt\":[{\"id\":\"22\",\"course_name\":\"Bank PO Batch\",\"course_thumbnail\":\"\",\"course_feature_1\":\"80 videos\","
                        + "\"extended_validity\":\"0\",\"extended_validity_price\":\"-1\",\"test_series_id\":\"9\"}]}]}")
                .serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/get_razor_pay_order_v2", "{\"status\":200,\"order_id\":\"order_5\",\"amount\":\"49900\"}")
                .serve("post/save_purchase", "{\"status\":200}");
        AppTestSupport.signIn(SESSION);
        // The configuration is written before start, this time with discount_enabled on and no
        // course section.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"discount_enabled\":true,\"basic\":{}}").commit();
        MyPurchaseActivity screen = app.start(MyPurchaseActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.purchase_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        app.settle();
        // The rows' bound texts make the window lay the list out again at its own height; both rows once more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        // Both rows must be bound. The first row's extend button reads its three-month extension
        // text.
        List<String> texts = AppTestSupport.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("SSC Batch", "Extend the Purchase for 3 months", "Bank PO Batch")));
        // The second row has no extension, so its btn_view_course, the button that carries the
        // extend text on the first row, is hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_view_course).getVisibility());
        // With the extension, Invoice, Installments and Download all shown, each label reads whole, a line breaking only between words.
        for (int id : new int[] {R.id.btn_view_course, R.id.btn_view_invoice, R.id.course_installment, R.id.download_btn}) {
            // Every one of these four buttons on the first row is checked for its line breaks.
            android.widget.TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
            android.text.Layout label = button.getLayout();
            // For each line after the first, the character just before that line starts must be a
            // space. A break inside a word fails, with the label and line number in the message. A
            // label on a single line skips the loop.
            for (int line = 1; line < label.getLineCount(); line++) {
                assertEquals(label.getText() + " line " + line, ' ', label.getText().charAt(label.getLineStart(line) - 1));
            }
            // isShown holds only when the button and every one of its ancestors are visible.
            assertTrue(button.isShown());
        }

        // Tapping the first row's extend button must open paymentsDialog showing the course name.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_view_course).performClick();
        app.settle();
        assertTrue(screen.paymentsDialog.isShowing());
        assertTrue(AppTestSupport.texts(screen.paymentsBinding.getRoot()).contains("SSC Batch"));
        // An empty coupon is refused on the sheet itself.
        screen.paymentsBinding.submitCoupon.performClick();
        // The refusal is only a toast with the coupon_alert string. The sheet stays open for the
        // next tap.
        assertEquals(Appx.instance.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());

        // Choosing the gateway must close the sheet, then post initiate_payment and fetch an order
        // before launching checkout for a result.
        screen.paymentsBinding.razorpayLayout.performClick();
        app.settle();
        assertFalse(screen.paymentsDialog.isShowing());
        // The itemid=21 substring shows this body is form-encoded, unlike the JSON of the request
        // form post.
        assertTrue(body(app, "/post/initiate_payment"), body(app, "/post/initiate_payment").contains("itemid=21"));
        assertTrue(body(app, "/post/get_razor_pay_order_v2") != null);
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        JSONObject options = new JSONObject(checkout.intent.getStringExtra("OPTIONS"));
        // The amount comes from the served order, "49900", and getDouble renders it as 49900.0.
        // The description names the course being extended.
        assertEquals("49900.0 Buying a Course : SSC Batch", options.getDouble("amount") + " " + options.getString("description"));

        // The gateway stand-in answers unpaid: the failure shows, and nothing is saved.
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        // The failure posts insert_lead with the item id, item type 1 and a URL-encoded remark,
        // where %20 is the encoded space.
        assertTrue(body(app, "/post/insert_lead"), body(app, "/post/insert_lead").contains("itemid=21&itemtype=1&remarks=Payment%20Gateway%20Error"));
        // save_purchase is served, yet must never be requested after a failed payment.
        assertNull(body(app, "/post/save_purchase"));
    }
}
