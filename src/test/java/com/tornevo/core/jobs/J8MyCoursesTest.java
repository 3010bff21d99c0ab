/*
 * Tests the "my courses" part of the app: the bottom-navigation tab of MainActivity, and paying a
 * bought course's next installment. A stored CONFIGURATION_MODEL decides what the tab shows. "0"
 * in SEPARATE_PURCHASED_COURSE_FRAGMENT gives MyCourseFragment listing get/my_courses; "1" gives
 * PurchaseTabsFragment with a Courses tab and a test-series tab. Tapping a course row starts
 * MyCourseActivity with the course and test ids as extras. The installment test walks
 * MyPurchaseActivity, CourseInstallmentActivity, a coupon and two Razorpay checkouts, using
 * request helpers from J6CourseCheckoutTest, and checks the amounts charged.
 */
package com.tornevo.core.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.dream_classes.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.helpers.AppHelper;
import app.home.MyCourseFragment;
import app.home.PurchaseTabsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: the bottom navigation's "my courses" of MainActivity shows the purchase tabs or the served my-course list; a bought course's next installment is paid. */
@RunWith(RobolectricTestRunner.class)
public class J8MyCoursesTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stored session handed to AppTestSupport.signIn before any screen starts, so the screens open
     * as signed-in user "7".
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    /**
     * Two served courses. The first row is id "21" with test series "8", price 499 and MRP 999,
     * which the tests expect as "Rs. 499/-" and "Rs. 999/-" and as the extras of the started
     * intent.
     */
    static final String MY_COURSES = "{\"status\":200,\"message\":\"ok\",\"data\":["
            + "{\"id\":\"21\",\"course_name\":\"SSC Batch\",\"price\":\"499\",\"mrp\":\"999\",\"is_paid\":\"1\",\"test_series_id\":\"8\"},"
            + "{\"id\":\"22\",\"course_name\":\"Bank PO\",\"price\":\"299\",\"mrp\":\"599\",\"is_paid\":\"1\",\"test_series_id\":\"9\"}]}";

    /** Stores the server's configuration as the app does after get/configuration, then opens my courses. */
    private Fragment openMyCourses(AppTestSupport app, String separate) {
        // commit() writes synchronously, so the configuration is stored before MainActivity starts
        // and reads it. The separate argument becomes the string value of
        // SEPARATE_PURCHASED_COURSE_FRAGMENT.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{},\"sections\":{},\"course\":{\"SEPARATE_PURCHASED_COURSE_FRAGMENT\":\"" + separate + "\"}}").commit();
        AppTestSupport.signIn(SESSION);
        MainActivity home = app.start(MainActivity.class, null);
        home.findViewById(R.id.navigation_my_courses).performClick(); // the bottom navigation's tab
        app.settle();
        // Both page types are found under the tag "MyCourseFragment", so callers tell them apart
        // with instanceof. The result is null if no fragment has that tag.
        return home.getSupportFragmentManager().findFragmentByTag("MyCourseFragment");
    }

    private static Intent tapFirstRow(Fragment page) {
        // The list must already be laid out: findViewHolderForAdapterPosition gives null for a row
        // without a view holder, and the click would then throw.
        RecyclerView list = page.getView().findViewById(R.id.course_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the activity through the Application, so its shadow holds the intent. The
        // result is null if nothing was started.
        return shadowOf(Appx.instance).getNextStartedActivity();
    }

    @Test
    public void myCoursesListsServedCoursesAndOpensOne() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/my_courses", MY_COURSES);
        Fragment page = openMyCourses(app, "0");

        assertTrue(page instanceof MyCourseFragment);
        List<String> texts = AppTestSupport.texts(page.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("SSC Batch", "Rs. 499/-", "Rs. 999/-", "Bank PO")));
        Intent next = tapFirstRow(page);
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("courseid"));
        assertEquals("8", next.getStringExtra("testid"));
        // isPurchased is "1", matching the served is_paid.
        assertEquals("1", next.getStringExtra("isPurchased"));

        // The course opens with its tabs; the live classes asked for are this course's.
        app.serve("get/live_upcoming_course_classv2", "{\"data\":{\"live\":[],\"upcoming\":[]}}");
        // Starts the course screen with the exact intent the tap produced, so the screen sees the
        // same extras.
        MyCourseActivity course = app.start(MyCourseActivity.class, next);
        assertEquals("SSC Batch", course.getTitle().toString());
        assertTrue(AppTestSupport.texts(course.findViewById(R.id.fragment_tabs)).contains("Tests"));
        // The check searches the text of every recorded request, so it only proves that some
        // request carried courseid=21, such as the live-classes request served just above.
        assertTrue(app.backend.requests().toString(), app.backend.requests().toString().contains("courseid=21"));
    }

    @Test
    public void emptyMyCoursesBrowseOpensCourseList() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // An empty data array makes the page show its browse button instead of rows.
        app.serve("get/my_courses", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        Fragment page = openMyCourses(app, "0");

        page.getView().findViewById(R.id.browse_course).performClick();
        // The started activity is taken from the Application's shadow, as in tapFirstRow.
        assertEquals(CourseActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void separatePurchasesCoursesTabListsBoughtCourses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/my_courses", MY_COURSES);
        Fragment page = openMyCourses(app, "1");

        assertTrue(page instanceof PurchaseTabsFragment);
        TabLayout tabs = page.getView().findViewById(R.id.purchase_tabs);
        // The first tab title is a literal and the second comes from resources, so a change to the
        // string resource only affects the second check.
        assertEquals("Courses", tabs.getTabAt(0).getText().toString());
        assertEquals(Appx.instance.getString(R.string.test_series), tabs.getTabAt(1).getText().toString());
        // The first child fragment is taken to be the Courses tab's page.
        Fragment courses = page.getChildFragmentManager().getFragments().get(0);
        List<String> texts = AppTestSupport.texts(courses.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("SSC Batch", "View Course")));
        Intent next = tapFirstRow(courses);
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("courseid"));
        assertEquals("1", next.getStringExtra("isPurchased"));
    }

    @Test
    public void anInstallmentIsPaidAtItsPriceLessTheCoupon() throws Exception {
        // Served purchase: installment 1 (1000) is already paid; installment 2 (1500) is unpaid
        // and selectable, so it is the one charged. The coupon gives 10% off. The order answer's
        // amount, 135000, matches the first charge.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/my_purchases", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"purchaseid\":\"1\",\"itemid\":\"21\",\"itemtypeid\":\"1\","
                        + "\"datetime\":\"2026-11-01 10:00:00\",\"enddatetime\":\"2099-06-30 10:00:00\",\"coursedt\":[{\"id\":\"21\",\"course_name\":\"SSC Batch\","
                        + "\"course_description\":\"Full course\",\"course_thumbnail\":\"\",\"showemipay\":1,\"extended_validity\":\"0\",\"extended_validity_price\":\"-1\",\"installmentplan\":["
                        + "{\"ins_no\":1,\"ins_price\":1000,\"ins_ispaid\":1,\"ins_canselect\":0,\"ins_duedate\":\"2026-11-01\",\"ins_validity\":\"30\"},"
                        + "{\"ins_no\":2,\"ins_price\":1500,\"ins_ispaid\":0,\"ins_canselect\":1,\"ins_duedate\":\"2026-12-01\",\"ins_validity\":\"30\"}]}]}]}")
                .serve("post/apply_coupon", "{\"status\":\"200\",\"discount\":{\"coupon_code\":\"SAVE10\",\"percent_off\":\"10\",\"coupon_msg\":\"10% off\"}}")
                .serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/get_razor_pay_order", "{\"status\":200,\"order_id\":\"order_3\",\"amount\":\"135000\"}");
        AppTestSupport.signIn(SESSION);
        // This replaces any earlier CONFIGURATION_MODEL, turns on discounts and leaves the course
        // section out. It is written after signIn and before the purchases screen starts.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"discount_enabled\":true,\"basic\":{}}").commit();
        // The purchases page, as the drawer opens it: the course's Installments opens its EMI screen.
        MyPurchaseActivity purchases = app.start(MyPurchaseActivity.class, null);
        RecyclerView list = purchases.findViewById(R.id.purchase_list);
        // laidOut creates the row views, so position 0 has a view holder whose Installments view
        // can be clicked.
        AppTestSupport.laidOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_installment).performClick();
        // A rotation recreates the screen, which still shows the course.
        CourseInstallmentActivity screen = Robolectric.buildActivity(CourseInstallmentActivity.class,
                shadowOf(Appx.instance).getNextStartedActivity()).setup().recreate().get();
        app.settle();
        assertEquals("SSC Batch", ((android.widget.TextView) screen.binding.titleView).getText().toString());

        screen.findViewById(R.id.pay).performClick();
        app.settle();
        // Pay opens the payment bottom sheet, whose binding the coupon helper and the Razorpay
        // click below use.
        assertTrue(screen.bottomSheetDialog.isShowing());
        J6CourseCheckoutTest.applyCoupon(app, screen.paymentDialogBinding, "SAVE10");
        // The coupon request must name the course as its item, id 21.
        assertTrue(J6CourseCheckoutTest.body(app, "/post/apply_coupon").contains("itemid=21"));
        assertTrue(screen.paymentDialogBinding.couponMessage.getText().toString().endsWith("10% off"));

        // The open installment (the second), 10% off 1500, is charged in paise; the gateway answers unpaid.
        screen.paymentDialogBinding.razorpayLayout.performClick();
        app.settle();
        // Traced: 1500 less 10% = 1500 − 150 = 1350, sent in rupees to initiate_payment.
        assertTrue(J6CourseCheckoutTest.body(app, "/post/initiate_payment").contains("amount=1350"));
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        // The checkout options give the amount in paise: 1350 × 100 = 135000.
        assertEquals(135000, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);
        // A cancelled checkout must end in the transaction-failed toast.
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());

        // Paying again, with no coupon applied on the new sheet, charges the full price.
        screen.findViewById(R.id.pay).performClick();
        app.settle();
        screen.paymentDialogBinding.razorpayLayout.performClick();
        app.settle();
        checkout = shadowOf(screen).getNextStartedActivityForResult();
        // The new sheet has no coupon applied, so the full 1500 × 100 = 150000 paise is charged.
        assertEquals(150000, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);
    }
}
