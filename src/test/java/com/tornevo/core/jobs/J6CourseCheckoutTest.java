/*
 * Robolectric checks of buying a course from several detail screens: the slider course page, the
 * course detail fragment, the folder course pages and the folder explore page. Each test signs in,
 * serves the endpoints its checkout calls, opens the screen, taps Buy and then the gateway row. It
 * reads the gateway's options from the intent started for result. Where the result comes back
 * cancelled, the test checks the failure toast and dialog and that no purchase is saved. Amounts
 * are in paise: the price times 100, less any coupon. The static helpers are shared with the other
 * job tests.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.HelpActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.helpers.AppHelper;
import app.ui.binding.PaymentsDialogBinding;
import app.home.CourseDetailFragment;
import app.home.FolderCourseDetailFragment;

/** J6: a course's detail page, its buy sheet, and the gateway stand-in answering unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J6CourseCheckoutTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Served as get/course_details by openCourse; its price of 499 is the base of the paise
     * amounts checked below, 49900 without a coupon.
     */
    static final String COURSE = "{\"data\":[{\"id\":\"5\",\"course_name\":\"Algebra Basics\",\"price\":\"499\","
            + "\"mrp\":\"999\",\"is_paid\":\"0\",\"course_description\":\"Learn algebra\",\"course_thumbnail\":\"\"}]}";

    /**
     * Set by openCourse or by a test itself and passed to the helpers; each test builds its own
     * over a fresh temporary folder.
     */
    AppTestSupport app;

    /**
     * Signs in, builds the backend with the course and three checkout endpoints, and starts the
     * slider page with the extras a home slider tap gives. Tests that need more answers serve them
     * on app afterwards.
     */
    SliderCourseActivity openCourse() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        app = new AppTestSupport(tmp.newFolder())
                .serve("get/course_details", COURSE)
                .serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/get_razor_pay_order", "{\"status\":200,\"order_id\":\"order_1\",\"amount\":\"49900\"}")
                .serve("post/save_purchase", "{\"status\":200}");
        // As the home slider opens it (ClickHandler2): type 1, the course id, not from a notification.
        Intent intent = new Intent(Appx.instance, SliderCourseActivity.class)
                .putExtra("type", "1").putExtra("id", "5").putExtra("url", "").putExtra("is_notification", false)
                .putExtra("isStudyPass", false);
        return app.start(SliderCourseActivity.class, intent);
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void courseShowsAndUnpaidCheckoutRecordsNoPurchase() throws Exception {
        SliderCourseActivity screen = openCourse();
        List<String> texts = AppTestSupport.texts(screen.mainLayout);
        // The slider page shows bare numbers for price and mrp, unlike the ₹-prefixed detail
        // fragment tested below.
        assertTrue(texts.toString(), texts.contains("Algebra Basics") && texts.contains("499") && texts.contains("999"));
        // On a phone the price row shares its width: the price and Buy show, and Buy says so; with no demo, the picture shows.
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), screen.priceView, screen.buyLayout, screen.thumbnailView);
        assertEquals("Buy Now", screen.buyBtnText.getText().toString());

        screen.buyLayout.performClick();            // no price plans: straight to the buy sheet
        app.settle();
        assertTrue(screen.buyDialog.isShowing());
        // The sheet's title, price and both payment rows must each have room in the dialog's
        // window.
        AppTestSupport.assertRoom(screen.buyDialog.getWindow().getDecorView(), screen.priceBinding.title,
                screen.priceBinding.price, screen.priceBinding.razorpayLayout, screen.priceBinding.otherPaymentButton);
        screen.priceBinding.razorpayLayout.performClick();
        app.settle();
        // Tapping the gateway row must reach both the payment initiation and the order endpoints.
        assertTrue(requested(app, "/post/initiate_payment") && requested(app, "/post/get_razor_pay_order"));
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        // The started activity is recognised as the gateway's by the package prefix of its class.
        assertTrue(String.valueOf(checkout), checkout != null
                && checkout.intent.getComponent().getClassName().startsWith("com.razorpay"));

        // The gateway stand-in answers unpaid: the failure path shows and no purchase is saved.
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals("Transaction Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A cancelled result must leave the purchase unsaved, so that path is never requested.
        assertFalse(requested(app, "/post/save_purchase"));

        // The dialog's Help opens the help form, on the payment issue.
        AppTestSupport.startedScreens();
        ((PaymentFailedDialog) ShadowDialog.getLatestDialog()).help.performClick();
        assertEquals(List.of(HelpActivity.class.getName()), AppTestSupport.startedScreens());
        HelpActivity help = app.start(HelpActivity.class, null);
        // The help container goes through laidOut before its texts are read, and the form must
        // show the payment issue as its topic.
        texts = AppTestSupport.texts(AppTestSupport.laidOut(help.findViewById(R.id.help_container)));
        assertTrue(texts.toString(), texts.contains("Payment issue"));
    }

    @Test
    public void couponDiscountIsChargedAndSentWithTheOrder() throws Exception {
        // Discounts are enabled in the stored configuration before the page opens. The coupon
        // answer is served only after openCourse, because openCourse is what builds the backend.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"discount_enabled\":true,\"basic\":{\"MARKETING_NOTIFICATIONS_DELAY_IN_MINS\":\"30\"}}").commit();
        SliderCourseActivity screen = openCourse();
        app.serve("post/apply_coupon", "{\"status\":\"200\",\"discount\":{\"coupon_code\":\"SAVE10\",\"percent_off\":\"10\","
                + "\"coupon_msg\":\"10% off\"}}");
        screen.buyLayout.performClick();
        app.settle();
        applyCoupon(app, screen.priceBinding, "SAVE10");
        // The sheet's message ends with the coupon_msg from the answer.
        assertTrue(screen.priceBinding.couponMessage.getText().toString().endsWith("10% off"));

        screen.priceBinding.razorpayLayout.performClick();
        app.settle();
        // 10% off 499 is 449.10, charged in paise; the order carries the coupon.
        assertTrue(body(app, "/post/initiate_payment").contains("amount=44910"));
        // The order request carries the coupon's code as couponcode.
        assertTrue(body(app, "/post/get_razor_pay_order").contains("couponcode=SAVE10"));
    }

    @Test
    public void courseDetailPageShowsTheSelectedCourseAndItsCheckoutIsAnsweredUnpaid() throws Exception {
        // No course details are served, because the detail screen reads the course from the stored
        // selection.
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        app = new AppTestSupport(tmp.newFolder())
                .serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/get_razor_pay_order", "{\"status\":200,\"order_id\":\"order_1\",\"amount\":\"49900\"}")
                .serve("post/submit_purchase", "{\"status\":200}");
        // A course list's tap stores the selected course; the detail screen shows that one.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("SELECTED_COURSE", "{\"id\":\"5\",\"course_name\":\"Algebra Basics\","
                + "\"price\":\"499\",\"mrp\":\"999\",\"course_description\":\"Learn algebra\",\"course_thumbnail\":\"\"}").commit();
        CourseDetailActivity screen = app.start(CourseDetailActivity.class, null);
        CourseDetailFragment page = (CourseDetailFragment) screen.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment");
        List<String> texts = AppTestSupport.texts(page.requireView());
        // The fragment prefixes amounts with ₹ and also shows the description.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Algebra Basics", "₹ 499", "₹ 999", "Learn algebra")));

        page.requireView().findViewById(R.id.buy_course).performClick();
        app.settle();
        // Buy shows the fragment's installment sheet, whose binding the next checks use.
        assertTrue(page.installmentDialog.isShowing());
        // With discounts off in the configuration, the sheet offers no coupon.
        assertEquals(View.GONE, page.installmentBinding.applyCoupon.getVisibility());
        assertEquals(View.GONE, page.installmentBinding.couponLayout.getVisibility());
        page.installmentBinding.razorpayLayout.performClick();
        app.settle();
        // With no coupon the amount is 499 times 100, which is 49900, both in the initiation body
        // and in the gateway options below.
        assertTrue(body(app, "/post/initiate_payment").contains("amount=49900"));
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(requested(app, "/post/get_razor_pay_order") && checkout != null);
        assertEquals(49900, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);

        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        // This page's purchase endpoint is submit_purchase; it is served but never reached after a
        // cancelled result.
        assertFalse(requested(app, "/post/submit_purchase"));
    }

    @Test
    public void folderCourseIsChargedInPaise() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        // No endpoints are served. The folder screen reads the stored folder course and goes from
        // Buy to the pay button to the gateway.
        app = new AppTestSupport(tmp.newFolder());
        AppHelper.getAppPreferences(Appx.instance).edit().putString("SELECTED_FOLDER_COURSE",
                "{\"id\":\"9\",\"course_name\":\"Folder Physics\",\"price\":\"640\",\"course_thumbnail\":\"\"}").commit();
        FolderCourseDetailActivity screen = app.start(FolderCourseDetailActivity.class, null);
        screen.binding.buyCourse.performClick();
        app.settle();
        screen.paymentsBinding.payButton.performClick();
        app.settle();
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        // 640 times 100 gives 64000 paise.
        assertEquals(64000, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);
    }

    @Test
    public void newFolderCoursePageSendsTheCouponAndChargesThePriceLessIt() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        // This page loads its course by id, so get/folder_course_by_id is served here with a price
        // of 1650.
        app = new AppTestSupport(tmp.newFolder())
                .serve("get/folder_course_by_id", "{\"data\":[{\"id\":\"9\",\"course_name\":\"Folder Physics\",\"price\":\"1650\",\"course_description\":\"Mechanics\",\"course_thumbnail\":\"\"}]}")
                .serve("post/save_payment", "{\"status\":200}")
                .serve("post/create_razor_pay_order", "{\"status\":200,\"order_id\":\"order_9\"}")
                .serve("post/apply_coupon", "{\"status\":\"200\",\"discount\":{\"coupon_code\":\"SAVE30\",\"percent_off\":\"30\",\"coupon_msg\":\"30% off\"}}");
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"discount_enabled\":true,\"basic\":{}}").commit();
        // As a free content page opens a folder course.
        FolderNewCourseDetailActivity screen = app.start(FolderNewCourseDetailActivity.class,
                new Intent(Appx.instance, FolderNewCourseDetailActivity.class).putExtra("id", "9"));
        screen.binding.buyButton.performClick();
        app.settle();
        screen.paymentsBinding.applyCoupon.performClick();
        assertEquals(View.VISIBLE, screen.paymentsBinding.couponLayout.getVisibility());
        // Submitting before a code is typed toasts the coupon alert and sends no request.
        screen.paymentsBinding.submitCoupon.performClick();
        app.settle();
        assertEquals(Appx.instance.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        assertFalse(requested(app, "/post/apply_coupon"));
        screen.paymentsBinding.couponText.setText("SAVE30");
        screen.paymentsBinding.submitCoupon.performClick();
        app.settle();
        // The typed code is sent as the couponcode form field.
        assertTrue(body(app, "/post/apply_coupon").contains("couponcode=SAVE30"));
        assertTrue(screen.paymentsBinding.couponMessage.getText().toString().endsWith("30% off"));

        screen.paymentsBinding.payButton.performClick();
        app.settle();
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        // 30% off 1650 leaves 1155, charged as 115500 paise; the coupon code is also sent with the
        // order request.
        assertEquals(115500, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);
        assertTrue(body(app, "/post/create_razor_pay_order").contains("couponcode=SAVE30"));
    }

    @Test
    public void aFolderCourseIdWithNoCourseIsReportedAsNoData() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        // An empty data array for the id is what the page reports as no data.
        app = new AppTestSupport(tmp.newFolder()).serve("get/folder_course_by_id", "{\"status\":200,\"data\":[]}");
        app.start(FolderNewCourseDetailActivity.class, new Intent(Appx.instance, FolderNewCourseDetailActivity.class).putExtra("id", "9"));
        app.settle();
        assertEquals(Appx.instance.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderCourseExploreUpSellProceedsToACheckoutInPaiseAnsweredUnpaid() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        app = new AppTestSupport(tmp.newFolder()).serve("post/save_payment", "{\"status\":200}");
        AppHelper.getAppPreferences(Appx.instance).edit().putString("SELECTED_FOLDER_COURSE",
                "{\"id\":\"9\",\"course_name\":\"Folder Physics\",\"price\":\"640\",\"course_thumbnail\":\"\",\"course_description\":\"Mechanics\",\"test_series_id\":\"0\","
                + "\"upsell_items\":[{\"id\":\"3\",\"title\":\"Notes\",\"price\":\"200\",\"discount_price\":\"100\"}]}").commit();
        // As a folder course list's tap opens it in the new UI: the course is the stored selection.
        FolderCourseExploreActivity screen = app.start(FolderCourseExploreActivity.class, null);
        FolderCourseDetailFragment page = (FolderCourseDetailFragment) screen.getSupportFragmentManager().findFragmentByTag("FolderCourseDetailFragment");
        // The explore page's fragment shows the price as ₹ N/-.
        assertTrue(AppTestSupport.texts(page.requireView()).containsAll(Arrays.asList("Folder Physics", "₹ 640/-")));
        page.binding.courseDetailBuy.performClick();
        app.settle();
        // Proceeding from the upsell sheet opens the payments dialog for the course.
        page.upSellBinding.proceedButton.performClick();
        app.settle();
        assertTrue(page.getPaymentsDialog().isShowing());
        // The dialog names the course it charges.
        assertTrue(AppTestSupport.texts(page.paymentsBinding.getRoot()).contains("Folder Physics"));

        page.paymentsBinding.razorpayLayout.performClick();
        app.settle();
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        // The amount is 640 alone, 64000 paise: proceeding here adds nothing for the upsell item.
        assertEquals(64000, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        // save_payment is served, but a cancelled result must not reach it.
        assertFalse(requested(app, "/post/save_payment"));
    }

    /** The sheet's coupon row waits for Apply Coupon, which shows it; the code is then sent with the row's Apply. */
    static void applyCoupon(AppTestSupport app, PaymentsDialogBinding sheet, String code) {
        // The row must start hidden, so this helper can be called only once per sheet, before any
        // other coupon tap.
        assertEquals(View.GONE, sheet.couponLayout.getVisibility());
        sheet.applyCoupon.performClick();
        assertEquals(View.VISIBLE, sheet.couponLayout.getVisibility());
        sheet.couponText.setText(code);
        // The code is entered before Apply, and settle then lets the coupon answer reach the
        // sheet; callers check couponMessage afterwards.
        sheet.submitCoupon.performClick();
        app.settle();
    }

    static boolean requested(AppTestSupport app, String path) {
        // True once any recorded request's path starts with the given path.
        return body(app, path) != null;
    }

    static String body(AppTestSupport app, String path) {
        // Scans requests in recorded order and returns the first match's body, so a later request
        // to the same path is never seen; the prefix match lets paths with a query string match.
        for (BackendStandIn.Request r : app.backend.requests()) {
            if (r.path.startsWith(path)) return r.body;
        }
        // Null when no request matched. requested relies on this, and callers that call contains
        // on the result fail with a NullPointerException.
        return null;
    }
}
