/*
 * Robolectric tests that open each course list screen the way its caller opens it, serve canned
 * JSON from the test backend, tap rows and check which screen starts next and with which extras.
 * Every test first calls backend(), which signs in, builds a fresh AppTestSupport over a temporary
 * folder and serves the three payment endpoints. Each test then chains serve calls for its own
 * list endpoints onto that object. Several tests drive an unbought course through checkout to the
 * Razorpay screen, which checkoutAnswersUnpaid cancels. The requested and body helpers read the
 * recorded requests to prove what was sent and that no purchase was saved.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.helpers.AppHelper;
import app.home.AltSubCategoryFragment;
import app.home.CategorizedFragment;
import app.home.CourseSubCategoryFragment;
import app.home.JobNotificationFragment;
import app.home.StackCoursesFragment;
import app.home.WebViewFragment;

/**
 * J24: the categorized, Exampur-style, Google Drive and stacked course lists, the Google Drive
 * sub-category pages, and the job alerts, each opened as its caller opens it; unpaid checkouts.
 */
@RunWith(RobolectricTestRunner.class)
public class J24CourseListsTest {

    /**
     * The rule gives each test a new temporary folder, and backend() hands a subfolder of it to
     * AppTestSupport, so files do not carry over between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Three courses used by several tests. Courses 11 and 12 are in the SSC exam category and 13
     * is in Banking, so a category filter shows exactly two of them. Course 12 has is_paid 1 and
     * test series 40. Course 11 has is_paid 0 and a study material whose discount_price of 100
     * feeds the combined checkout amount.
     */
    static final String COURSES = "{\"status\":200,\"data\":["
            + "{\"id\":\"11\",\"course_name\":\"SSC Maths\",\"price\":\"499\",\"mrp\":\"999\",\"is_paid\":\"0\",\"exam_category\":\"SSC\","
            + "\"course_thumbnail\":\"\",\"study_material_id\":\"4\",\"study_material\":{\"id\":\"4\",\"title\":\"Maths Notes\","
            + "\"price\":\"200\",\"discount_price\":\"100\",\"image\":\"\"}},"
            + "{\"id\":\"12\",\"course_name\":\"SSC English\",\"price\":\"299\",\"mrp\":\"599\",\"is_paid\":\"1\",\"test_series_id\":\"40\","
            + "\"exam_category\":\"SSC\",\"course_thumbnail\":\"\"},"
            + "{\"id\":\"13\",\"course_name\":\"Bank PO\",\"price\":\"399\",\"mrp\":\"799\",\"is_paid\":\"0\",\"exam_category\":\"Banking\","
            + "\"course_thumbnail\":\"\"}]}";

    /**
     * Set by backend(). The requested and body helpers read its backend's request log, so they can
     * only run after backend() has been called.
     */
    AppTestSupport app;

    /**
     * Signs in with J5CoursesTest's session before building the support object. It then serves
     * answers for initiating a payment, creating the gateway order and saving a purchase. The
     * object is stored in app and returned, so a test can chain serve calls for its own endpoints.
     */
    AppTestSupport backend() throws Exception {
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        app = new AppTestSupport(tmp.newFolder())
                .serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/get_razor_pay_order", "{\"status\":200,\"order_id\":\"order_1\",\"amount\":\"49900\"}")
                .serve("post/save_purchase", "{\"status\":200}");
        return app;
    }

    /**
     * Matches on the start of the recorded path, so a prefix without a query string also matches a
     * request that carried one. It proves only that the request was sent, not how it was answered.
     */
    boolean requested(String path) {
        return app.backend.requests().stream().anyMatch(r -> r.path.startsWith(path));
    }

    /**
     * Returns the body of the first request whose path starts with the prefix, or an empty string
     * when none was sent. A contains check on the result then fails instead of throwing.
     */
    String body(String path) {
        return app.backend.requests().stream().filter(r -> r.path.startsWith(path)).map(r -> r.body).findFirst().orElse("");
    }

    /** The gateway stand-in answers unpaid: the failure shows and no purchase is saved. */
    void checkoutAnswersUnpaid(Activity screen) {
        // Intents started for a result queue up in order. The loop discards every one that is not
        // Razorpay's until it finds one or the queue runs out and returns null.
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        while (checkout != null && !checkout.intent.getComponent().getClassName().startsWith("com.razorpay")) {
            checkout = shadowOf(screen).getNextStartedActivityForResult();
        }
        // The message shows the last intent taken, which is null when no Razorpay screen was
        // started.
        assertTrue(String.valueOf(checkout), checkout != null
                && checkout.intent.getComponent().getClassName().startsWith("com.razorpay"));
        // Delivering RESULT_CANCELED with no data is how this helper makes the gateway answer
        // unpaid. settle runs before the toast is read.
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(requested("/post/save_purchase"));
    }

    /**
     * Measures the list at exactly 1080 by 1920 and lays it out so RecyclerView binds its visible
     * rows. Without this pass, findViewHolderForAdapterPosition returns null for rows not yet
     * bound. Some callers use it only for this pass before reading the list's texts.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void categorizedCoursesListCategoriesAndACategorysCoursesCheckOutUnpaid() throws Exception {
        // Two categories for the category screen, plus the shared three courses for a category's
        // own list.
        backend().serve("get/categorized_courses", "{\"status\":200,\"data\":[{\"id\":\"1\",\"exam_category\":\"SSC\",\"exam_logo\":\"\"},"
                + "{\"id\":\"2\",\"exam_category\":\"Banking\",\"exam_logo\":\"\"}]}")
                .serve("get/courselist", COURSES);
        // As the home tile CATEGORIZED_COURSES opens it (HomeFragment), without extras.
        CategorizedCourseActivity list = app.start(CategorizedCourseActivity.class, null);
        // Without a category extra, R.id.layout holds a CategorizedFragment that lists the
        // categories by their exam_category.
        List<String> texts = AppTestSupport.texts(list.findViewById(R.id.layout));
        assertTrue(texts.toString(), texts.contains("SSC") && texts.contains("Banking"));
        CategorizedFragment categories = (CategorizedFragment) list.getSupportFragmentManager().findFragmentById(R.id.layout);
        // Row 1 is Banking, the second category. Its view button starts this same activity again,
        // with the category name as the category extra.
        row(categories.recycler, 1).itemView.findViewById(R.id.viewButton).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(CategorizedCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Banking", next.getStringExtra("category"));

        // The category's own courses, from the course list.
        CategorizedCourseActivity ssc = app.start(CategorizedCourseActivity.class,
                new Intent(Appx.instance, CategorizedCourseActivity.class).putExtra("category", "SSC"));
        // With a category given, the courses are filtered by exam_category: both SSC courses show
        // and Bank PO does not.
        texts = AppTestSupport.texts(ssc.findViewById(R.id.layout));
        assertTrue(texts.toString(), texts.contains("SSC Maths") && texts.contains("SSC English") && !texts.contains("Bank PO"));
        RecyclerView courses = ssc.findViewById(R.id.course_list);
        // A bought course opens its contents.
        row(courses, 1).itemView.performClick();
        // Row 1 is course 12 in served order, and its is_paid of 1 routes the tap to
        // MyCourseActivity. The extras carry the course id, test series id and purchase flag, all
        // as strings.
        next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("courseid"));
        assertEquals("40", next.getStringExtra("testid"));
        assertEquals("1", next.getStringExtra("isPurchased"));
        // Started from that intent, MyCourseActivity takes the tapped course's name as its title.
        assertEquals("SSC English", app.start(MyCourseActivity.class, next).getTitle().toString());
        // An unbought one offers its study material; taking it adds its price to the sheet's.
        row(courses, 0).itemView.performClick();
        // Course 11 has is_paid 0 and a study material, so the tap shows a bottom sheet offering
        // that material by its title before checkout.
        BottomSheetDialog offer = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(offer.findViewById(R.id.comboBookTitle)).contains("Maths Notes"));
        offer.findViewById(R.id.comboBookSkip).performClick();      // the sheet's secondary action: with the study material
        assertTrue(ssc.checkoutSheet.isShowing());
        assertTrue(AppTestSupport.texts(ssc.checkoutBinding.getRoot()).contains("SSC Maths"));
        ssc.checkoutBinding.payButton.performClick();
        app.settle();
        // 599 is course 11's price of 499 plus its study material's discount_price of 100.
        assertTrue(body("/post/initiate_payment").contains("amount=599"));
        assertTrue(requested("/post/get_razor_pay_order"));
        checkoutAnswersUnpaid(ssc);
    }

    @Test
    public void exampurStyleListsAllCoursesAndItsCheckoutIsAnsweredUnpaid() throws Exception {
        // Only the shared course list is served. This screen shows every course with no category
        // filter, each price rendered as "Rs. N/-".
        backend().serve("get/courselist", COURSES);
        // As the home tile PAID_COURSES opens it when the Exampur style is set (HomeFragment4): without a title.
        ExampurStyleCourseActivity list = app.start(ExampurStyleCourseActivity.class, null);
        AppTestSupport.laidOut(list.getWindow().getDecorView());
        List<String> texts = AppTestSupport.texts(list.findViewById(R.id.layout));
        assertTrue(texts.toString(), texts.contains("SSC Maths") && texts.contains("Bank PO") && texts.contains("Rs. 399/-"));
        // Started without a title extra, the action bar shows the app name.
        assertEquals(list.getString(R.string.app_name), list.getSupportActionBar().getTitle().toString());
        RecyclerView courses = list.findViewById(R.id.course_list);
        // Row 2 is Bank PO, course 13 with is_paid 0, so the tap opens this screen's checkout
        // dialog instead of starting another screen.
        row(courses, 2).itemView.performClick();
        assertTrue(list.checkoutDialog.isShowing());
        assertTrue(AppTestSupport.texts(list.paymentDialogBinding.getRoot()).contains("Bank PO"));
        list.paymentDialogBinding.payButton.performClick();
        app.settle();
        // The charge is course 13's price of 399, not its mrp of 799, and the item id is the
        // course id.
        assertTrue(body("/post/initiate_payment").contains("itemid=13") && body("/post/initiate_payment").contains("amount=399"));
        checkoutAnswersUnpaid(list);
        // The unpaid attempt is kept as a lead.
        assertTrue(requested("/post/insert_lead"));
        // A bought course's page bears its own name, not the one last offered.
        AppTestSupport.startedScreens();
        // Row 1 is course 12 with is_paid 1, so the tap starts MyCourseActivity rather than
        // reopening the checkout dialog.
        row(courses, 1).itemView.performClick();
        Intent bought = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("SSC English", app.start(MyCourseActivity.class, bought).getTitle().toString());
    }

    @Test
    public void googleDriveCategoriesOpenTheirSubCategoriesAndCourses() throws Exception {
        // Three drive courses, two of them in SSC. Here is_paid is a JSON number rather than a
        // string. The sub-category answer has one type, which becomes the tab after All.
        backend().serve("get/google_drive_courses", "{\"status\":200,\"data\":["
                + "{\"id\":\"21\",\"title\":\"GD Reasoning\",\"price\":\"149\",\"is_paid\":0,\"exam_category\":\"SSC\",\"thumbnail\":\"\"},"
                + "{\"id\":\"22\",\"title\":\"GD Quant\",\"price\":\"249\",\"is_paid\":1,\"exam_category\":\"SSC\",\"thumbnail\":\"\"},"
                + "{\"id\":\"23\",\"title\":\"GD Banking\",\"price\":\"349\",\"is_paid\":0,\"exam_category\":\"Banking\",\"thumbnail\":\"\"}]}")
                .serve("get/google_drive_categories", "{\"status\":200,\"data\":[{\"id\":\"1\",\"exam_category\":\"SSC\",\"exam_logo\":\"\"},"
                        + "{\"id\":\"2\",\"exam_category\":\"Banking\",\"exam_logo\":\"\"}]}")
                .serve("get/google_drive_sub_categories", "{\"status\":200,\"data\":[{\"type\":\"Tier 1\"}]}");
        // As the home grid opens it (HomeFragment3, ThirdHomeFragment), without extras.
        org.robolectric.android.controller.ActivityController<GoogleDriveCourseActivity> controller = app.launch(GoogleDriveCourseActivity.class, null);
        // launch returns the controller so the screen can be recreated later, and get gives its
        // current instance.
        GoogleDriveCourseActivity screen = controller.get();
        List<String> texts = AppTestSupport.texts(screen.findViewById(R.id.layout));
        // Exactly the two categories show, in served order.
        assertEquals(texts.toString(), List.of("SSC", "Banking"), texts);

        RecyclerView categories = screen.findViewById(R.id.course_category_rv);
        // Tapping the SSC category replaces the category list in R.id.layout with a sub-category
        // fragment for that category.
        row(categories, 0).itemView.performClick();
        app.settle();
        // A rotation recreates the screen, which keeps the category's page.
        screen = controller.recreate().get();
        app.settle();
        // After recreate, AndroidX restores the fragment that was shown, so the same fragment
        // class is found and its courseId still holds SSC.
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        assertTrue(String.valueOf(shown), shown instanceof CourseSubCategoryFragment);
        CourseSubCategoryFragment sub = (CourseSubCategoryFragment) shown;
        assertEquals("SSC", sub.courseId);
        // The category is sent as a query value. The tab bar holds All first, then one tab per
        // served sub-category type, making two tabs in total.
        assertTrue(requested("/get/google_drive_sub_categories?category=SSC"));
        assertEquals(2, sub.tabLayout.getTabCount());
        assertEquals("All", String.valueOf(sub.tabLayout.getTabAt(0).getText()));
        assertEquals("Tier 1", String.valueOf(sub.tabLayout.getTabAt(1).getText()));
        // The first child page belongs to the All tab. It lists only the SSC drive courses, each
        // with its price.
        AltSubCategoryFragment page = (AltSubCategoryFragment) sub.getChildFragmentManager().getFragments().get(0);
        assertEquals("All", page.requireArguments().getString("sub_category"));
        texts = AppTestSupport.texts(page.requireView());
        assertTrue(texts.toString(), texts.contains("GD Reasoning") && texts.contains("Rs. 149/-") && texts.contains("GD Quant")
                && !texts.contains("GD Banking"));

        // A bought course opens its contents.
        row(page.recycler, 1).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("courseid"));
        assertEquals("1", next.getStringExtra("isPurchased"));
        // Another course opened before (stored, as the course lists store it) does not name its page.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("SELECTED_COURSE", "{\"id\":\"12\",\"course_name\":\"SSC English\"}").commit();
        assertEquals(screen.getString(R.string.app_name), app.start(MyCourseActivity.class, next).getTitle().toString());
        // An unbought one opens the payment sheet; Razorpay answers unpaid.
        row(page.recycler, 0).itemView.performClick();
        assertTrue(screen.paymentsDialog.isShowing());
        assertEquals(View.GONE, screen.paymentsDialog.findViewById(R.id.referral).getVisibility()); // no referral credits
        // Choosing the Razorpay option starts the checkout that checkoutAnswersUnpaid finds and
        // cancels.
        screen.paymentsDialog.findViewById(R.id.razorpay_layout).performClick();
        app.settle();
        checkoutAnswersUnpaid(screen);
    }

    @Test
    public void googleDriveWithNoCourseShowsTheEmptyStateAndTakesACallBackRequest() throws Exception {
        // An empty data array makes the screen show its no-courses view and add no fragment to
        // R.id.layout.
        backend().serve("get/google_drive_courses", "{\"status\":200,\"data\":[]}");
        GoogleDriveCourseActivity screen = app.start(GoogleDriveCourseActivity.class, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_courses).getVisibility());
        assertEquals(null, screen.getSupportFragmentManager().findFragmentById(R.id.layout));
        // The buy button reveals the purchase layout, and its request button opens a call-back
        // dialog with a phone field.
        screen.findViewById(R.id.buy_button).performClick();
        assertEquals(View.VISIBLE, screen.purchaseLayout.getVisibility());
        screen.findViewById(R.id.request_button).performClick();
        android.widget.EditText phone = screen.requestDialog.findViewById(R.id.phone_input);
        // Five digits are refused with a toast and the dialog stays open. The ten-digit number
        // below is accepted and closes the dialog.
        phone.setText("98765");
        screen.requestDialog.findViewById(R.id.submit_button).performClick();
        assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.requestDialog.isShowing());
        phone.setText("9876543210");
        screen.requestDialog.findViewById(R.id.submit_button).performClick();
        assertFalse(screen.requestDialog.isShowing());
    }

    @Test
    public void stackedCoursesShowTheStacksCategoriesThenItsCourses() throws Exception {
        backend();
        // The stack's address is the backend's base URL plus stack1/, so requests for this stack
        // carry the /stack1/ path prefix. Only these two stack paths are served.
        String stack = app.backend.baseUrl() + "stack1/";
        app.serve("stack1/get/coursecategories", "{\"status\":200,\"data\":[{\"id\":\"1\",\"exam_category\":\"SSC\"},"
                + "{\"id\":\"2\",\"exam_category\":\"Banking\"}]}")
                .serve("stack1/get/courselist", COURSES);
        // The study pass list stores the stack's URL before CourseActivity opens (ActionClickListener2).
        AppHelper.getAppPreferences(Appx.instance).edit().putString("SELECTED_STACK", stack).commit();
        CourseActivity screen = app.start(CourseActivity.class, null);
        StackCoursesFragment page = (StackCoursesFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        // Two categories make three tabs, so the first tab is not a category, and Banking, the
        // second category, sits at index 2.
        assertEquals(3, page.tabs.getTabCount());
        assertEquals("Banking", String.valueOf(page.tabs.getTabAt(2).getText()));
        // Called only for its measure and layout pass, so rows are bound before the texts are
        // read. On the first tab, courses from both categories show.
        row(page.recycler, 0);
        List<String> texts = AppTestSupport.texts(page.recycler);
        assertTrue(texts + " " + app.backend.requests(), texts.contains("SSC Maths") && texts.contains("Bank PO"));
        // Selecting the Banking tab filters the list down to course 13.
        page.tabs.selectTab(page.tabs.getTabAt(2));
        row(page.recycler, 0);
        texts = AppTestSupport.texts(page.recycler);
        assertTrue(texts.toString(), texts.contains("Bank PO") && !texts.contains("SSC Maths"));
        List<BackendStandIn.Request> requests = app.backend.requests();
        assertTrue(requested("/stack1/get/coursecategories") && requested("/stack1/get/courselist"));
        // The first request under /stack1/ must be the category list, so categories are fetched
        // before courses.
        assertTrue(requests.toString(), requests.stream().map(r -> r.path).filter(p -> p.startsWith("/stack1/")).findFirst()
                .get().equals("/stack1/get/coursecategories"));
        // A bought course opens its contents, as the other course lists open it.
        page.tabs.selectTab(page.tabs.getTabAt(0));
        // Back on the first tab, row 1 is SSC English, course 12, in served order.
        row(page.recycler, 1).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("courseid"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // real text widths
    public void jobAlertsListEachKindAndOpenANotification() throws Exception {
        // A title of three lines at a phone's width.
        String cgl = "SSC CGL 2026: Combined Graduate Level Examination notice for Group B and Group C posts in ministries and offices";
        // Two jobs: a long title with a PDF link, and a short one whose link is later loaded in
        // the web page.
        backend().serve("get/job_notifications", "{\"status\":200,\"data\":[{\"title\":\"" + cgl + "\",\"link\":\"https://jobs.example/cgl.pdf\"},"
                + "{\"title\":\"Bank PO Vacancy\",\"link\":\"https://jobs.example/po\"}]}");
        // As the home tile of job alerts opens it (ThirdHomeFragment 13), without extras.
        JobAlertActivity screen = app.start(JobAlertActivity.class, null);
        List<String> texts = AppTestSupport.texts(screen.findViewById(R.id.cf_fragment_container));
        assertTrue(texts.toString(), texts.contains(cgl) && texts.contains("Bank PO Vacancy"));
        // The page for the first tab holds job kind 1.
        JobNotificationFragment page = (JobNotificationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cf_fragment_container);
        assertEquals(1, page.jobCategory);
        // A finger on the row's View opens it (the View label gives its info_button room).
        View view = page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.study_item_view_Btn);
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), view);
        android.widget.TextView name = page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        // NATIVE graphics and the phone qualifiers give real text measurement, so the long title
        // wraps to three or more lines here.
        assertTrue(name.getLineCount() + " lines", name.getLineCount() >= 3);
        AppTestSupport.tap(screen.getWindow().getDecorView(), view);
        // Tapping View starts the PDF viewer, with the job's link as url and its title as title.
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://jobs.example/cgl.pdf", next.getStringExtra("url"));
        assertEquals(cgl, next.getStringExtra("title"));
        // The results tab lists that kind.
        screen.tabs.selectTab(screen.tabs.getTabAt(1));
        app.settle();
        page = (JobNotificationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cf_fragment_container);
        // Tab 1 holds kind 2, and its page's request carries limit=0 and start=2.
        assertEquals(2, page.jobCategory);
        assertTrue(requested("/get/job_notifications?limit=0&start=2"));
        // A notification's web link opens in the web page over the list.
        row(page.binding.recyclerView, 1).itemView.findViewById(R.id.info_button).performClick();
        app.settle();
        WebViewFragment web = (WebViewFragment) screen.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        assertEquals("https://jobs.example/po", shadowOf(web.webView).getLastLoadedUrl());
    }
}
