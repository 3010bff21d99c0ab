package com.tornevo.core.jobs;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.home.BookOrderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J7/J24: a course sold with a compulsory book opens the book order form, whose pincode is checked
 * by verify_pincode; the store's product page refuses a pincode the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class J7BookOrderTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = J7StoreTest.SESSION;

    static final String COURSE = "{\"id\":\"31\",\"course_name\":\"SSC Batch\",\"price\":\"499\",\"book_id\":\"3\",\"book_compulsory\":\"1\","
            + "\"book\":{\"id\":\"3\",\"title\":\"SSC Book\",\"price\":\"150\"}}";

    static long calls(AppTestSupport app, String path) {
        return app.backend.requests().stream().filter(r -> r.path.startsWith(path)).count();
    }

    static BookOrderFragment openBookOrder(AppTestSupport app) {
        MainActivity home = app.start(MainActivity.class, null);
        home.startCoursePurchase(new Gson().fromJson(COURSE, CourseModel.class), "-1");
        app.settle();
        return (BookOrderFragment) home.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
    }

    @Test
    public void bookOrderChecksASixDigitPincode() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/verify_pincode", "{\"status\":200}");
        AppTestSupport.signIn(SESSION);
        BookOrderFragment order = openBookOrder(app);
        assertEquals("SSC Batch", order.requireArguments().getString("courseName"));

        order.pincodeInput.setText("8000");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
        assertEquals(0, calls(app, "/post/verify_pincode"));

        order.pincodeInput.setText("800001");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
        assertEquals(1, calls(app, "/post/verify_pincode"));
        assertTrue(J7StoreTest.body(app, "/post/verify_pincode").contains("pincode=800001"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bookOrderPincodeTheServerRefusesIsToldNotServiceable() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/verify_pincode", 400, "{\"status\":400,\"message\":\"Pincode not served\"}");
        AppTestSupport.signIn(SESSION);
        BookOrderFragment order = openBookOrder(app);
        order.pincodeInput.setText("110001");
        order.getView().findViewById(R.id.book_order_verify).performClick();
        app.settle();
        assertEquals(1, calls(app, "/post/verify_pincode"));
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
        assertTrue(J7StoreTest.body(app, "/post/verify_pincode").contains("pincode=110001"));
        assertEquals("1: this address is not serviceable.", ShadowToast.getTextOfLatestToast());
        assertNull(screen.bottomSheet);
    }
}
