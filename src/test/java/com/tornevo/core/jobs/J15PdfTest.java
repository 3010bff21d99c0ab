/*
 * Robolectric tests for how study material and PDF notes screens reach PdfViewerActivity and how
 * their paid items start checkout. Each test builds a fresh AppTestSupport on a temporary folder
 * and registers JSON or PDF responses by path with serve. It signs in with SESSION, then starts or
 * hosts a screen and checks views, started intents and the requests the backend recorded. After a
 * click that calls the backend, a test calls settle before it reads requests or lists. Each paid
 * flow checks that pay_for_item is posted with the item id and that an activity whose class starts
 * with com.razorpay is started for a result.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;


import java.util.ArrayList;
import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;
import com.tornevo.core.activity.StudyMaterialActivity;
import app.adapter.StudyAdapter;
import com.tornevo.stubs.BackendStandIn;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.PDFNotesDynamicActivity;

import app.home.StudyMaterialFragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: a study item's "open" starts PdfViewerActivity with title, url and save_flag; it downloads the PDF and shows its pages. */
@RunWith(RobolectricTestRunner.class)
public class J15PdfTest {

    /**
     * Each test passes tmp.newFolder() to AppTestSupport, and JUnit deletes the folder once the
     * test ends.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Session JSON passed to AppTestSupport.signIn before any screen starts; no test in this file
     * asserts its fields.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    /** A two-page PDF. */
    static final String PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";

    /**
     * Signs in, then starts PdfViewerActivity with the same three extras the study list sends. The
     * url is the backend's base URL plus path, so the viewer fetches whatever serve registered for
     * that path, and save_flag is always "0". Callers assert on the returned activity right away.
     */
    private PdfViewerActivity open(AppTestSupport app, String path) {
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, PdfViewerActivity.class); // as StudyAdapter's action button
        intent.putExtra("title", "Polity notes");
        intent.putExtra("url", app.backend.baseUrl() + path);
        intent.putExtra("save_flag", "0");
        return app.start(PdfViewerActivity.class, intent);
    }

    @Test
    public void servedPdfIsDownloadedAndShown() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // The path must match the one given to open, which appends it to the backend's base URL.
        app.serve("notes/polity", PDF);
        PdfViewerActivity screen = open(app, "notes/polity");

        // Two is the /Count in the PDF constant's page tree.
        assertEquals(2, ((PDFView) screen.findViewById(R.id.pdf_view)).getPageCount());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void studyMaterialFreeItemOpensItsPdf() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/study_materials", "{\"status\":200,\"data\":[{\"id\":\"3\",\"title\":\"Polity notes\",\"image\":\"\","
                + "\"free_status\":\"1\",\"purchased_status\":\"0\",\"price\":\"0\",\"mrp\":\"0\",\"pdf_link\":\"http://127.0.0.1:9/p.pdf\",\"save_flag\":\"1\"}]}");
        AppTestSupport.signIn(SESSION);
        StudyMaterialFragment fragment = new StudyMaterialFragment();
        app.host(fragment);
        assertTrue(AppTestSupport.texts(fragment.bookList).contains("Polity notes"));

        // The action button is found by its visible text from R.string.view_pdf, not by id; with
        // one item in the list, the first match is that item's button.
        String viewPdf = Appx.instance.getString(R.string.view_pdf);
        ArrayList<View> found = new ArrayList<>();
        fragment.bookList.findViewsWithText(found, viewPdf, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();

        // The intent is read from the application's shadow, not from an activity's.
        Intent started = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/p.pdf", started.getStringExtra("url"));
        assertEquals("1", started.getStringExtra("save_flag"));
    }

    @Test
    public void missingPdfShowsErrorAndLaterOpenRetries() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // nothing served yet: 404
        open(app, "notes/late");
        assertEquals(Appx.instance.getString(R.string.error_loading_pdf), ShadowToast.getTextOfLatestToast());

        // Requests to this path made after this call get the two-page PDF.
        app.serve("notes/late", PDF);
        PdfViewerActivity again = open(app, "notes/late");
        assertEquals(2, ((PDFView) again.findViewById(R.id.pdf_view)).getPageCount());
    }

    @Test
    public void noteCategoriesBecomeTabs() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/pdf_notes_categories", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"category\":\"Polity\"},{\"category\":\"History\"}]}");
        AppTestSupport.signIn(SESSION);
        PDFNotesDynamicActivity screen = app.start(PDFNotesDynamicActivity.class, null); // the home tile passes no extras

        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("History", tabs.getTabAt(1).getText().toString());
        assertTrue(AppTestSupport.texts(screen.getWindow().getDecorView()).contains("PDF Notes"));
    }

    @Test
    public void categoryNotesOpenAndPaidNoteIsBoughtUnpaid() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/pdf_notes_categories", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"category\":\"Polity\"}]}")
                .serve("get/pdf_notes_list", "{\"status\":200,\"data\":["
                        + "{\"id\":\"5\",\"title\":\"Constitution\",\"image\":\"\",\"free_status\":\"1\",\"purchased_status\":\"0\",\"price\":\"0\",\"mrp\":\"0\",\"pdf_link\":\"http://127.0.0.1:9/c.pdf\",\"save_flag\":\"0\"},"
                        + "{\"id\":\"6\",\"title\":\"Parliament\",\"image\":\"\",\"free_status\":\"0\",\"purchased_status\":\"0\",\"price\":\"99\",\"mrp\":\"199\",\"pdf_link\":\"\",\"save_flag\":\"0\"}]}")
                .serve("post/pay_for_item", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/create_razor_pay_order", "{\"status\":200,\"order_id\":\"order_6\",\"amount\":\"9900\"}");
        AppTestSupport.signIn(SESSION);
        // launch returns the controller rather than the activity, so the test can recreate the
        // screen as a rotation would.
        org.robolectric.android.controller.ActivityController<PDFNotesDynamicActivity> controller = app.launch(PDFNotesDynamicActivity.class, null);
        // A rotation recreates the screen, whose notes page loads the same folder again.
        PDFNotesDynamicActivity screen = controller.recreate().get();
        // Lets the recreated screen's notes request finish before the list is read.
        app.settle();

        RecyclerView list = screen.findViewById(R.id.pdf_notes_list);
        // The recorded requests are the failure message, which shows which paths were hit. "₹ 99"
        // and "₹ 199" come from the paid note's price and mrp fields.
        assertTrue(app.backend.requests().toString(), AppTestSupport.texts(list).containsAll(Arrays.asList("Constitution", "Parliament", "₹ 99", "₹ 199")));
        // Child 0 is the free "Constitution" row.
        list.getChildAt(0).findViewById(R.id.view).performClick();
        Intent started = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/c.pdf", started.getStringExtra("url"));

        // Child 1 is the paid "Parliament" row: buy opens the payment choice, and razorpayLayout
        // picks that gateway.
        list.getChildAt(1).findViewById(R.id.buy).performClick();
        screen.razorpayLayout.performClick();
        app.settle();
        // requestBody returns the body of the first matching request; the body is form-encoded,
        // hence "itemid=6".
        assertTrue(requestBody(app, "/post/pay_for_item").contains("itemid=6"));
        assertCheckoutStarted(screen);
    }

    @Test
    public void paidStudyMaterialIsBoughtUnpaidAndCardOpensPdf() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/study_materials", "{\"status\":200,\"data\":["
                        + "{\"id\":\"3\",\"title\":\"Polity notes\",\"image\":\"\",\"free_status\":\"0\",\"purchased_status\":\"0\",\"price\":\"49\",\"mrp\":\"0\",\"pdf_link\":\"\",\"save_flag\":\"0\"},"
                        + "{\"id\":\"4\",\"title\":\"Maps\",\"image\":\"http://127.0.0.1:9/m.png\",\"free_status\":\"1\",\"purchased_status\":\"0\",\"price\":\"0\",\"mrp\":\"0\",\"pdf_link\":\"http://127.0.0.1:9/m.pdf\",\"save_flag\":\"1\"}]}")
                .serve("post/pay_for_item", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/create_razor_pay_order", "{\"status\":200,\"order_id\":\"order_3\",\"amount\":\"4900\"}");
        AppTestSupport.signIn(SESSION);
        // The fragment is hosted in StudyMaterialActivity because the payment dialog and its
        // binding are read from that activity.
        StudyMaterialActivity screen = Robolectric.buildActivity(StudyMaterialActivity.class).setup().get(); // the study material tile's host
        StudyMaterialFragment fragment = new StudyMaterialFragment();
        // commitNow runs the transaction immediately, so the fragment's bookList exists before
        // settle and the holder lookups.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        app.settle();

        ((View) ((StudyAdapter.PdfProductViewHolder) fragment.bookList.findViewHolderForAdapterPosition(1)).binding.viewButton).performClick();
        assertEquals("http://127.0.0.1:9/m.pdf", shadowOf(Appx.instance).getNextStartedActivity().getStringExtra("url"));
        ((StudyAdapter.StudyViewHolder) fragment.bookList.findViewHolderForAdapterPosition(0)).binding.buyButton.performClick();
        assertTrue(screen.paymentDialog.isShowing());
        screen.paymentBinding.razorpayLayout.performClick();
        app.settle();
        assertTrue(requestBody(app, "/post/pay_for_item").contains("itemid=3"));
        // The checkout request is captured so that a cancelled result with no data can be fed back
        // for that same intent.
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(checkout.intent, android.app.Activity.RESULT_CANCELED, null); // Cancel Payment
        app.settle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.tornevo.core.utils.PaymentFailedDialog);
    }

    /**
     * Scans the recorded requests in order and returns the body of the first whose path starts
     * with path. It returns "" when none matches, so a contains check fails instead of throwing.
     */
    private static String requestBody(AppTestSupport app, String path) {
        for (BackendStandIn.Request r : app.backend.requests()) if (r.path.startsWith(path)) return r.body;
        return "";
    }

    /** The gateway's checkout screen was opened; the stand-in never reports it paid. */
    private static void assertCheckoutStarted(android.app.Activity screen) {
        // The value is null when nothing was started for a result; String.valueOf then puts "null"
        // in the failure message.
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(String.valueOf(checkout), checkout != null
                && checkout.intent.getComponent().getClassName().startsWith("com.razorpay"));
    }
}
