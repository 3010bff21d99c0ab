/*
 * Robolectric tests for the counselling list and its purchase, the eligibility result screen and
 * the web view that opens a counselling link. Each test builds a fresh AppTestSupport on a
 * temporary folder, serves JSON by path, signs in with SESSION and starts a screen with app.start.
 * The eligibility tests share openResult, which always sends the same calculator model, so each
 * case differs only in what search_eligibility returns. Assertions read on-screen texts, view
 * visibility, started intents and the request bodies the backend recorded.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.EligibilityCalculatorResultActivity;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: the home tile opens CounsellingActivity (no extras), which lists the served counselling sessions; Buy starts the purchase. */
@RunWith(RobolectricTestRunner.class)
public class J18CounsellingTest {

    /**
     * Each test passes its own new folder to AppTestSupport, and JUnit deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Its userid "7" is the user_id the eligibility request body is expected to carry.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    @Test
    public void homeTileListsCounsellingAndBuyStartsUnpaidCheckout() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        app.serve("get/counselling_data", "{\"status\":200,\"message\":\"ok\",\"msg\":\"ok\",\"data\":["
                + "{\"c_id\":\"3\",\"c_title\":\"NEET counselling\",\"c_price\":\"499\",\"c_link\":\"http://127.0.0.1:9/3\"}]}")
                .serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/create_razor_pay_order", "{\"status\":200,\"order_id\":\"order_3\",\"amount\":\"49900\"}");
        CounsellingActivity screen = app.start(CounsellingActivity.class, null);

        RecyclerView list = screen.findViewById(R.id.counselling_recycler);
        assertTrue(AppTestSupport.texts(list).containsAll(Arrays.asList("NEET counselling", "₹ 499")));
        assertEquals(View.GONE, screen.findViewById(R.id.no_data_layout).getVisibility());

        list.findViewById(R.id.buy).performClick();
        // The row's c_id "3" must be what buy saved, since the payment request is built after
        // this.
        assertEquals("3", screen.selectedModel.getCId());
        assertTrue(screen.bottomSheet.isShowing());
        screen.paymentsBinding.razorpayLayout.performClick();
        app.settle();
        String initiated = "";
        for (BackendStandIn.Request r : app.backend.requests()) if (r.path.startsWith("/post/initiate_payment")) initiated = r.body;
        // The body is form-encoded; the last initiate_payment request is the one checked.
        assertTrue(initiated, initiated.contains("itemid=3") && initiated.contains("itemtype=7"));
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(String.valueOf(checkout), checkout != null
                && checkout.intent.getComponent().getClassName().startsWith("com.razorpay"));
    }

    /**
     * Signs in, then starts the result screen with a fixed EligibilityCalculatorModel under
     * "calculator_model". Each eligibility test uses the same inputs, including state "Bihar" and
     * level "Graduate".
     */
    private EligibilityCalculatorResultActivity openResult(AppTestSupport app) {
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, EligibilityCalculatorResultActivity.class);
        intent.putExtra("calculator_model", new EligibilityCalculatorModel("", "Bihar", "2001-04-01", "Graduate", "0"));
        return app.start(EligibilityCalculatorResultActivity.class, intent);
    }

    @Test
    public void eligibilityResultListsMatchingCoursesAndTestSeries() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("post/search_eligibility", "{\"courses\":[{\"id\":\"11\",\"course_name\":\"SSC CGL\",\"eligibility_name\":\"Graduate\"}],"
                + "\"test_series\":[{\"id\":\"21\",\"title\":\"CGL Mock\",\"eligibility_name\":\"Graduate\"}]}");
        EligibilityCalculatorResultActivity screen = openResult(app);

        java.util.List<String> rows = AppTestSupport.texts(screen.eligibilityListRecycler);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("SSC CGL", "CGL Mock", "Graduate")));
        // The search is expected to be the first request the screen makes.
        String sent = app.backend.requests().get(0).body;
        assertTrue(sent, sent.contains("\"user_id\":\"7\"") && sent.contains("\"education_level\":\"Graduate\""));
    }

    @Test
    public void eligibilityResultWithNoTestSeriesStillListsItsCourses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("post/search_eligibility", "{\"courses\":[{\"id\":\"11\",\"course_name\":\"SSC CGL\",\"eligibility_name\":\"Graduate\"}],\"test_series\":[]}");
        EligibilityCalculatorResultActivity screen = openResult(app);

        assertEquals(java.util.List.of("SSC CGL", "Graduate"), AppTestSupport.texts(screen.eligibilityListRecycler));
    }

    @Test
    public void eligibilityServerErrorShowsNoData() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // nothing served: 404
        EligibilityCalculatorResultActivity screen = openResult(app);

        assertEquals(View.GONE, screen.eligibilityListRecycler.getVisibility());
        assertEquals(java.util.List.of(screen.getString(R.string.no_data_found)), AppTestSupport.texts(screen.noDataLayout));
    }

    @Test
    public void paidCounsellingLinkOpensInWebView() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, CounsellingWebViewActivity.class); // as CounsellingActivity.onPaymentSuccess
        intent.putExtra("url", "http://127.0.0.1:9/3");
        CounsellingWebViewActivity screen = app.start(CounsellingWebViewActivity.class, intent);

        WebView web = screen.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:9/3", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
