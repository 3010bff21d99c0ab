/*
 * Robolectric checks of courses sold with a compulsory book. Each buy path opens the book order
 * fragment, tagged BOOK_ORDER_DETAIL, whose Verify posts the pincode to verify_pincode. A served
 * pincode removes the form and shows the host screen's payment sheet, whose pay button starts the
 * gateway with the delivery details in the options' notes. The helpers open the form from the home
 * screen, fill it, count requests by path prefix and answer the gateway cancelled. A refused
 * pincode, whether on the form or on the store's product page, is toasted and goes no further.
 */
package com.tornevo.core.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.dream_classes.R;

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

import app.helpers.AppHelper;
import app.home.BookOrderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7/J24: a course sold with a compulsory book opens the book order form, whose pincode is checked
 * by verify_pincode; a served pincode keeps the delivery details and the host's payment step takes
 * them to the gateway. The store's product page refuses a pincode the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class J7BookOrderTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shares the signed-in session of the store tests.
     */
    static final String SESSION = J7StoreTest.SESSION;

    /**
     * book_compulsory 1 makes a purchase open the book order form. The nested book closes with }},
     * which the tests rewrite to add fields to the outer course object.
     */
    static final String COURSE = "{\"id\":\"31\",\"course_name\":\"SSC Batch\",\"price\":\"499\",\"book_id\":\"3\",\"book_compulsory\":\"1\","
            + "\"book\":{\"id\":\"3\",\"title\":\"SSC Book\",\"price\":\"150\"}}";

    static long calls(AppTestSupport app, String path) {
        // Counts every recorded request whose path starts with the given one, so query strings are
        // ignored and zero means none was sent.
        return app.backend.requests().stream().filter(r -> r.path.startsWith(path)).count();
    }

    static BookOrderFragment openBookOrder(AppTestSupport app) {
        MainActivity home = app.start(MainActivity.class, null);
        // Replacing the closing }} puts course_thumbnail on the course itself: "price":"150"}}
        // becomes "price":"150"},"course_thumbnail":""}.
        home.startCoursePurchase(new Gson().fromJson(COURSE.replace("}}", "},\"course_thumbnail\":\"\"}"), CourseModel.class), "-1");
        app.settle();
        // Null if the purchase did not open the form.
        return (BookOrderFragment) home.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
    }

    /** The options the screen's checkout gave the gateway, which the gateway stand-in then answers unpaid. */
    static JSONObject checkoutAnsweredUnpaid(AppTestSupport app, Activity screen) throws Exception {
        // Must follow a tap that started the gateway: with no started activity, checkout is null
        // and the next line throws.
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        // The cancelled result must raise the payment failed dialog before the options are
        // returned to the caller.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        return new JSONObject(checkout.intent.getStringExtra("OPTIONS"));
    }

    /** A backend that serves the pincode check and the payment order. */
    AppTestSupport checkoutApp() throws Exception {
        // Serves only the pincode check and the two order endpoints; tests add the course answer
        // their screen loads.
        return new AppTestSupport(tmp.newFolder()).serve("post/verify_pincode", "{\"status\":200}")
                .serve("post/initiate_payment", "{\"status\":200}").serve("post/get_razor_pay_order", "{\"status\":200,\"order_id\":\"order_1\"}");
    }

    /** Fills the screen's book order form with an address and a served pincode and sends it. */
    static void sendAddress(AppTestSupport app, FragmentActivity screen) {
        // The form is looked up on the given host, so it must already be showing there. Only the
        // address and pincode are filled, which leaves the landmark empty.
        BookOrderFragment order = (BookOrderFragment) screen.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
        order.addressInput.setText("12 Main Road");
        order.pincodeInput.setText("800001");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
    }

    /** The gateway's notes carry what {@link #sendAddress} filled in, with one book. */
    static void assertAddressNotes(JSONObject notes) throws Exception {
        // Address and landmark are joined by ;; so an empty landmark leaves the address ending in
        // ;;.
        assertEquals("12 Main Road;;", notes.getString("address"));
        assertEquals("800001", notes.getString("pincode"));
        // The quantity string expected for one book.
        assertEquals("1&&1", notes.getString("quantity"));
    }

    @Test
    public void bookOrderChecksASixDigitPincode() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/verify_pincode", "{\"status\":200}");
        AppTestSupport.signIn(SESSION);
        BookOrderFragment order = openBookOrder(app);
        MainActivity home = (MainActivity) order.requireActivity();
        assertEquals("SSC Batch", order.requireArguments().getString("courseName"));

        // A four-digit pincode is stopped before any request is sent.
        order.pincodeInput.setText("8000");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
        // Zero calls shows the length check ran before any network step.
        assertEquals(0, calls(app, "/post/verify_pincode"));

        order.pincodeInput.setText("800001");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
        assertEquals(1, calls(app, "/post/verify_pincode"));
        // One request is sent, with the pincode as a form field.
        assertTrue(J7StoreTest.body(app, "/post/verify_pincode").contains("pincode=800001"));
        // A served pincode raises no toast.
        assertNull(ShadowToast.getLatestToast());
        // The form closes and the home screen's payment sheet asks for the course with its book.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL"));
        // The sheet belongs to the home activity itself and carries the course name.
        assertTrue(home.paymentSheet.isShowing());
        assertTrue(AppTestSupport.texts(home.paymentsBinding.getRoot()).contains("SSC Batch"));
        assertTrue(home.paymentsBinding.image.getDrawable() != null); // the course's details: its picture (a placeholder here)

        home.paymentsBinding.payButton.performClick();
        app.settle();
        // The gateway notes carry the verified pincode.
        assertEquals("800001", checkoutAnsweredUnpaid(app, home).getJSONObject("notes").getString("pincode"));
    }

    @Test
    public void sliderCourseBookOrderTakesTheAddressToTheCheckoutAnsweredUnpaid() throws Exception {
        // The course answer is COURSE with a description and a thumbnail added to the outer object
        // by the same }} rewrite.
        AppTestSupport app = checkoutApp().serve("get/course_details", "{\"data\":[" + COURSE.replace("}}", "},\"course_description\":\"SSC\",\"course_thumbnail\":\"\"}") + "]}");
        AppTestSupport.signIn(SESSION);
        SliderCourseActivity screen = app.start(SliderCourseActivity.class, new Intent(Appx.instance, SliderCourseActivity.class)
                .putExtra("type", "1").putExtra("id", "31").putExtra("url", "").putExtra("is_notification", false).putExtra("isStudyPass", false));
        screen.buyLayout.performClick();
        app.settle();
        sendAddress(app, screen);
        // After the form closes, the course page is visible again under the buy dialog.
        assertEquals(View.VISIBLE, screen.mainLayout.getVisibility());
        assertTrue(screen.buyDialog.isShowing());
        // The buy dialog names the course.
        assertTrue(AppTestSupport.texts(screen.priceBinding.getRoot()).contains("SSC Batch"));

        screen.priceBinding.razorpayLayout.performClick();
        app.settle();
        assertAddressNotes(checkoutAnsweredUnpaid(app, screen).getJSONObject("notes"));
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void courseDetailPageBookOrderTakesTheAddressToTheCheckoutAnsweredUnpaid() throws Exception {
        // A real 160 by 90 PNG in the temporary folder gives both images a file URI that decodes
        // to a bitmap, unlike the empty thumbnails elsewhere that leave a placeholder.
        java.io.File picture = tmp.newFile("notes.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        String uri = android.net.Uri.fromFile(picture).toString();
        // The list answer adds to the course a study material with a discount_price of 100, and
        // uses the picture as both the thumbnail and the material image.
        AppTestSupport app = checkoutApp().serve("get/courselist", "{\"status\":200,\"data\":[" + COURSE.replace("}}", "},\"is_paid\":\"0\",\"course_thumbnail\":\"" + uri + "\","
                + "\"price_kicker\":\"10\",\"study_material_id\":\"4\",\"study_material\":{\"id\":\"4\",\"title\":\"SSC Notes\",\"discount_price\":\"100\",\"image\":\"" + uri + "\"}}") + "]}");
        AppTestSupport.signIn(SESSION);
        CourseActivity screen = app.start(CourseActivity.class, null); // as the PAID_COURSES tile opens it
        // A coupon kept from an earlier, unpaid checkout on this page is not taken off this order.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("DISCOUNT_MODEL", "{\"coupon_code\":\"OLD30\",\"percent_off\":\"30\"}").commit();
        ((RecyclerView) screen.findViewById(R.id.course_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        // The row tap shows the course detail fragment, tagged COURSE_DETAIL, whose Buy opens the
        // study material card.
        screen.getSupportFragmentManager().findFragmentByTag("COURSE_DETAIL").requireView().findViewById(R.id.buy_course).performClick();
        app.settle();
        // The study material card shows its picture, with room; its Buy takes the material too.
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        // The material's image must have room in the card's window and must decode to a bitmap
        // from the file URI.
        AppTestSupport.assertRoom(card.getWindow().getDecorView(), card.findViewById(R.id.comboBookImage));
        assertTrue(((android.widget.ImageView) card.findViewById(R.id.comboBookImage)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Proceeding from the card takes the material too, and then opens the book order form.
        card.findViewById(R.id.comboBookProceed).performClick();
        app.settle();
        sendAddress(app, screen);
        assertTrue(screen.paymentSheet.isShowing());
        // The sheet has the course's picture and price kicker.
        assertTrue(screen.paymentBinding.image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The expected kicker is built with the app's own rupee formatter, so its form follows
        // that method.
        assertEquals("+ " + AppHelper.formatRupees(60), screen.paymentBinding.kicker.getText().toString());

        screen.paymentBinding.payButton.performClick();
        app.settle();
        JSONObject options = checkoutAnsweredUnpaid(app, screen);
        assertAddressNotes(options.getJSONObject("notes"));
        // The total that the page's own sheet gives the course with its material, and the material is recorded.
        assertEquals(59900, options.getDouble("amount"), 0);
        // The amount 59900 is 499 for the course plus 100 for the material, times 100. Neither the
        // kept 30% coupon nor the book's 150 is in it, and proceeding on the card set
        // studyMaterialCompulsory to 1.
        assertEquals(1, screen.studyMaterialCompulsory);
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void fitAppCourseBookOrderShowsInPlaceOfTheCoursePage() throws Exception {
        // Only the pincode check and the course details are served, and mrp is empty.
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/verify_pincode", "{\"status\":200}")
                .serve("get/course_details", "{\"data\":[" + COURSE.replace("}}", "},\"mrp\":\"\",\"course_thumbnail\":\"\"}") + "]}");
        AppTestSupport.signIn(SESSION);
        FitAppSliderCourseActivity screen = app.start(FitAppSliderCourseActivity.class,
                new Intent(Appx.instance, FitAppSliderCourseActivity.class).putExtra("id", "31").putExtra("url", ""));
        // On a phone the price row shares its width: Buy shows and says so.
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), screen.priceView, screen.buyCourseLayout);
        assertEquals("Buy Now", screen.buyNowView.getText().toString());
        // The buyBtnText field stays empty on this page; the Buy Now text is in buyNowView.
        assertEquals("", ((android.widget.TextView) screen.findViewById(R.id.buyBtnText)).getText().toString());
        screen.buyCourseLayout.performClick();
        app.settle();
        // While the form shows, its container replaces the course page; the two swap back once the
        // pincode is verified.
        assertEquals(View.VISIBLE, screen.layoutContainer.getVisibility());
        assertEquals(View.GONE, screen.mainLayout.getVisibility());
        // A served pincode closes the form and the course page shows again under the buy sheet.
        BookOrderFragment order = (BookOrderFragment) screen.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
        // No address is typed here; the pincode alone is verified.
        order.pincodeInput.setText("800001");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
        assertEquals(View.VISIBLE, screen.mainLayout.getVisibility());
        assertEquals(View.GONE, screen.layoutContainer.getVisibility());
        AppTestSupport.assertRoom(screen.paymentSheet.getWindow().getDecorView(), screen.binding.title, screen.binding.price, screen.binding.razorpayLayout);
        // The sheet's Apply Coupon brings the coupon row, whose Apply sends the code.
        J6CourseCheckoutTest.applyCoupon(app, screen.binding, "SAVE10");
        // apply_coupon is not served, so the test only checks that the request was sent.
        assertTrue(calls(app, "/post/apply_coupon") > 0);
    }

    @Test
    public void folderCourseBookOrderTakesTheAddressToTheCheckoutAnsweredUnpaid() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/verify_pincode", "{\"status\":200}");
        AppTestSupport.signIn(SESSION);
        AppHelper.getAppPreferences(Appx.instance).edit().putString("SELECTED_FOLDER_COURSE", "{\"id\":\"9\",\"course_name\":\"Folder Physics\","
                + "\"price\":\"640\",\"course_thumbnail\":\"\",\"book_id\":\"3\",\"book_compulsory\":\"1\",\"book\":{\"id\":\"3\",\"price\":\"150\"}}").commit();
        FolderCourseDetailActivity screen = app.start(FolderCourseDetailActivity.class, null);
        screen.binding.buyCourse.performClick();
        app.settle();
        BookOrderFragment order = (BookOrderFragment) screen.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
        // The decor view is laid out so that the form's height can be measured.
        AppTestSupport.laidOut(screen.getWindow().getDecorView());
        // isShown together with a positive height shows the form is actually visible, not merely
        // attached.
        assertTrue(order.requireView().isShown() && order.requireView().getHeight() > 0);
        // The email field comes filled in before anything is typed.
        assertEquals("a@example.com", order.emailInput.getText().toString());

        order.addressInput.setText("12 Main Road");
        order.landmarkInput.setText("Near Park");
        order.cityInput.setText("Patna");
        order.pincodeInput.setText("800001");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL"));
        // The folder screen's main layout shows again, with the payments sheet for the course.
        assertEquals(View.VISIBLE, screen.binding.mainLayout.getVisibility());
        assertTrue(AppTestSupport.texts(screen.paymentsBinding.getRoot()).contains("Folder Physics"));
        // Apply Coupon brings the coupon row; an unknown code is answered on the sheet and charges the full price.
        J6CourseCheckoutTest.applyCoupon(app, screen.paymentsBinding, "NOPE");
        // With no coupon answer served, the sheet shows the invalid coupon message.
        assertEquals(Appx.instance.getString(R.string.invalid_coupon), screen.paymentsBinding.couponMessage.getText().toString());

        screen.paymentsBinding.payButton.performClick();
        app.settle();
        JSONObject options = checkoutAnsweredUnpaid(app, screen);
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        // save_payment must not be reached after a cancelled result.
        assertFalse(calls(app, "/post/save_payment") > 0);
        // The full 640 is charged, as 64000 paise; the book's 150 is not added.
        assertEquals(64000, options.getDouble("amount"), 0);
        JSONObject notes = options.getJSONObject("notes");
        // With a landmark typed, it follows the ;; separator; the city goes into a note of its
        // own.
        assertEquals("12 Main Road;;Near Park", notes.getString("address"));
        assertEquals("Patna", notes.getString("city"));
        assertEquals("800001", notes.getString("pincode"));
        assertEquals("1&&1", notes.getString("quantity"));
    }

    @Test
    public void bookOrderPincodeTheServerRefusesIsToldNotServiceable() throws Exception {
        // This overload serves the answer with HTTP status 400.
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/verify_pincode", 400, "{\"status\":400,\"message\":\"Pincode not served\"}");
        AppTestSupport.signIn(SESSION);
        BookOrderFragment order = openBookOrder(app);
        order.pincodeInput.setText("110001");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
        // Exactly one check is sent, even though it is refused.
        assertEquals(1, calls(app, "/post/verify_pincode"));
        // The refusal is toasted with this exact text, not with the server's message.
        assertEquals("1: this address is not serviceable.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeProductWithARefusedPincodeOpensNoOrderSheet() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/verify_pincode", 400, "{\"status\":400,\"message\":\"Pincode not served\"}");
        AppTestSupport.signIn(SESSION);
        ProductDataItem product = new Gson().fromJson("{\"id\":\"5\",\"title\":\"SSC Guide\",\"price\":\"199\",\"mrp\":\"299\"}", ProductDataItem.class);
        StoreActivity screen = app.start(StoreActivity.class, new Intent(Appx.instance, StoreActivity.class).putExtra("data", product));
        ((EditText) screen.findViewById(R.id.order_address)).setText("12 Main Road");
        ((EditText) screen.findViewById(R.id.order_pincode)).setText("110001");
        screen.findViewById(R.id.buy_button).performClick();
        app.settle();
        // The store posts the typed pincode itself.
        assertTrue(J7StoreTest.body(app, "/post/verify_pincode").contains("pincode=110001"));
        assertEquals("1: this address is not serviceable.", ShadowToast.getTextOfLatestToast());
        // A refused pincode leaves the order bottom sheet unset.
        assertNull(screen.bottomSheet);
    }
}
