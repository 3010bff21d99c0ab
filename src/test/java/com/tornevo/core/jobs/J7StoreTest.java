package com.tornevo.core.jobs;

import android.app.Activity;
import android.content.Intent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import app.helpers.AppHelper;
import app.home.OnlyBooksFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: the books tile's screen lists the store's products, a product opens, and its order is answered unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J7StoreTest {

    /**
     * Gives every test its own empty folder, so no stored state carries over from one test to the
     * next.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stored session JSON that each test signs in with before starting a screen, so the screens
     * open as a signed-in user.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    @Test
    public void booksTileListsProductsAndATapOpensTheProduct() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // Two products are served so that the tap on position 1 can be told apart from the first
        // row.
        app.serve("get/products", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"5\",\"title\":\"SSC Guide\",\"price\":\"199\",\"mrp\":\"299\"},"
                + "{\"id\":\"6\",\"title\":\"Maths Book\",\"price\":\"99\",\"mrp\":\"150\"}]}");
        AppTestSupport.signIn(SESSION);
        // As the home screen's books tile opens it.
        Intent intent = new Intent(Appx.instance, StudyMaterialActivity.class).putExtra("isBook", true)
                .putExtra("categorizedBook", false).putExtra("onlyBook", true).putExtra("title", "Books");
        // The extras must match the tile's: the onlyBook flag is what puts an OnlyBooksFragment
        // into R.id.layout.
        StudyMaterialActivity screen = app.start(StudyMaterialActivity.class, intent);

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof OnlyBooksFragment);
        RecyclerView list = screen.findViewById(R.id.storeRecycler);
        List<String> texts = AppTestSupport.texts(list);
        // Prices show as "₹ " plus the served string, so price 199 and mrp 299 become "₹ 199" and
        // "₹ 299".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("SSC Guide", "₹ 199", "₹ 299", "Maths Book", "₹ 99", "₹ 150")));
        assertEquals("Books", screen.toolbarTitle.getText().toString());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.contains("get/products")));

        // Position 1 is the second served product, Maths Book, which is why the started intent
        // must carry that title.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The start is read from the application's shadow, not the screen's, because the row
        // starts the activity through the app context.
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Maths Book", ((ProductDataItem) next.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void productOrderReachesTheGatewayAndIsAnsweredUnpaid() throws Exception {
        // apply_coupon is left unserved on purpose. purchase and submit_order are served only so
        // that their absence at the end shows they were never called.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("post/verify_pincode", "{\"status\":200}")
                .serve("post/create_purchase", "{\"status\":200}")
                .serve("post/create_razor_pay_order", "{\"status\":200,\"order_id\":\"order_7\"}")
                .serve("post/purchase", "{\"status\":200,\"data\":1}")
                .serve("post/submit_order", "{\"status\":200}");
        AppTestSupport.signIn(SESSION);
        // The stored configuration turns the discount on, which keeps the coupon input visible on
        // the payment sheet.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"discount_enabled\":true,\"basic\":{}}").commit();
        ProductDataItem product = new Gson().fromJson("{\"id\":\"5\",\"title\":\"SSC Guide\",\"price\":\"199\",\"mrp\":\"299\","
                + "\"description\":\"All of SSC\"}", ProductDataItem.class);
        StoreActivity screen = app.start(StoreActivity.class, new Intent(Appx.instance, StoreActivity.class).putExtra("data", product));
        List<String> texts = AppTestSupport.texts(screen.findViewById(R.id.frame));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("SSC Guide", "₹ 199", "₹ 299", "All of SSC")));

        ((EditText) screen.findViewById(R.id.order_address)).setText("12 Main Road");
        ((EditText) screen.findViewById(R.id.order_city)).setText("Patna");
        ((EditText) screen.findViewById(R.id.order_state)).setText("Bihar");
        ((EditText) screen.findViewById(R.id.order_pincode)).setText("800001");
        screen.findViewById(R.id.buy_button).performClick();
        // settle lets the click's requests and callbacks finish before the assertions run.
        app.settle();
        assertTrue(body(app, "/post/verify_pincode").contains("pincode=800001"));
        assertTrue(screen.bottomSheet.isShowing());
        // An empty Apply only alerts: nothing is posted and the coupon box stays.
        screen.bottomSheet.findViewById(R.id.coupon_submit).performClick();
        app.settle();
        assertEquals(Appx.instance.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        // body returns null when no recorded request matched, so null here means the empty coupon
        // never reached the backend.
        assertTrue(body(app, "/post/apply_coupon") == null);
        assertEquals(View.VISIBLE, screen.couponInputLayout.getVisibility());
        screen.bottomSheet.findViewById(R.id.pay_button).performClick();
        app.settle();
        assertTrue(body(app, "/post/create_purchase") != null && body(app, "/post/create_razor_pay_order") != null);
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        String options = checkout.intent.getStringExtra("OPTIONS");
        // 19900 is the 199 price times 100: the gateway options carry the amount in paise,
        // together with the typed address and pincode.
        assertTrue(options, options.contains("12 Main Road") && options.contains("800001") && options.contains("19900"));

        // A cancelled gateway result must end in the failure toast and dialog, and must never post
        // purchase or submit_order.
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        assertTrue(body(app, "/post/purchase") == null && body(app, "/post/submit_order") == null);
    }

    @Test
    public void notifiedProductUnknownToServerLeavesForHome() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // get/product_by_id not served: 404
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, StoreActivity.class)
                .putExtra("is_notification", true).putExtra("id", "99").putExtra("type", "5");
        StoreActivity screen = app.start(StoreActivity.class, intent);

        // With no reply for the product lookup, the screen has to finish itself and start the
        // splash screen, not stay open empty.
        assertTrue(screen.isFinishing());
        assertTrue(AppTestSupport.startedScreens().contains(SplashActivity.class.getName()));
    }

    /**
     * Returns the body of the first recorded request whose path starts with the given prefix, or
     * null if none did. Recorded paths carry a leading slash, unlike the keys given to serve, and
     * a second post to the same path is never seen.
     */
    static String body(AppTestSupport app, String path) {
        for (BackendStandIn.Request r : app.backend.requests()) {
            if (r.path.startsWith(path)) return r.body;
        }
        return null;
    }
}
