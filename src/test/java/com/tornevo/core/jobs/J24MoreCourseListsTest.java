/*
 * Robolectric tests for the offline centre screens, the folder-level course browser with its
 * contents and explore page, and a study pass screen. Each test builds a fresh AppTestSupport over
 * a temporary folder and serves canned JSON for the endpoints its screen calls. It then starts the
 * screen with the extras its caller passes and checks the recorded requests, started intents,
 * toasts and views. Every test except the empty-state one signs in first, and settings the screens
 * read are committed to preferences before the screen starts. Payment tests stop at the Razorpay
 * intent and read the amount in its OPTIONS extra.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.dream_classes.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.helpers.AppHelper;
import app.home.CourseDetailFragment;
import app.home.FolderCourseDetailFragment;

/**
 * J24: offline centres and their courses (detail, open, checkout), folder-level courses and a folder
 * course's contents, a study pass's contents.
 */
@RunWith(RobolectricTestRunner.class)
public class J24MoreCourseListsTest {

    /**
     * Each test gets a new temporary folder, so files do not carry over between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Two centre courses sent without a status field. Course 41 is priced 1500 with a description
     * and test series 0; course 42 is priced 0 with test series 6. The list renders 41 with its
     * price and Buy Now, and 42 with View Course.
     */
    static final String COURSES = "{\"data\":[{\"id\":\"41\",\"course_name\":\"Evening Batch Physics\",\"price\":\"1500\",\"is_paid\":1,"
            + "\"course_description\":\"Mechanics in class\",\"test_series_id\":\"0\",\"course_thumbnail\":\"\"},"
            + "{\"id\":\"42\",\"course_name\":\"Orientation Session\",\"price\":\"0\",\"is_paid\":0,\"test_series_id\":\"6\",\"course_thumbnail\":\"\"}]}";

    AppTestSupport app;

    /**
     * Signs in, serves the centre's courses, and starts the course screen with only the centerName
     * extra set.
     */
    OfflineCenterCoursesActivity openCentre() throws Exception {
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        app = new AppTestSupport(tmp.newFolder()).serve("get/offline_center_courses", COURSES);
        // As a centre's row opens it (ActionClickListener2 kind 0).
        return app.start(OfflineCenterCoursesActivity.class,
                new Intent(Appx.instance, OfflineCenterCoursesActivity.class).putExtra("centerName", "Lakeside Centre"));
    }

    /**
     * No measure or layout pass is done, so it reaches only rows the started screen has already
     * bound. For an unbound position the holder is null and reading itemView throws.
     */
    static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void offlineCentresListAndACentreOpensItsCourses() throws Exception {
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        app = new AppTestSupport(tmp.newFolder())
                .serve("get/offline_centers", "{\"status\":200,\"data\":[{\"zoomcategory\":\"Lakeside Centre\"},{\"zoomcategory\":\"Hill Road Centre\"}]}");
        // As the home tile OFFLINE_CENTRES opens it (HomeFragment).
        OfflineCenterActivity centres = app.start(OfflineCenterActivity.class,
                new Intent(Appx.instance, OfflineCenterActivity.class).putExtra("title", "Offline Centres"));
        // Centres are named by their zoomcategory field and listed in served order.
        assertEquals(Arrays.asList("Lakeside Centre", "Hill Road Centre"), AppTestSupport.texts(centres.findViewById(R.id.recycler)));

        // Tapping row 1's card starts the course screen with that centre's name as centerName.
        row(centres, 1).findViewById(R.id.offlineCenterCard).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(OfflineCenterCoursesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hill Road Centre", next.getStringExtra("centerName"));

        app.serve("get/offline_center_courses", COURSES);
        OfflineCenterCoursesActivity courses = app.start(OfflineCenterCoursesActivity.class, next);
        // The centre name is sent as the id query value, with its space encoded as %20.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/offline_center_courses?id=Hill%20Road%20Centre")));
        // Course 41 shows its price and Buy Now. Course 42, priced 0, shows View Course and no
        // price line.
        assertEquals(Arrays.asList("Evening Batch Physics", "₹ 1500", "Buy Now", "Orientation Session", "View Course"),
                AppTestSupport.texts(courses.findViewById(R.id.recycler)));
    }

    @Test
    public void aTappedCourseShowsItsDetailAndAFreeOneOpens() throws Exception {
        OfflineCenterCoursesActivity screen = openCentre();
        // Tapping course 41's card adds a detail fragment, found by the COURSE_DETAIL tag, that
        // shows the name, price and description.
        row(screen, 0).findViewById(R.id.offlineCourseCard).performClick();
        app.settle();
        Fragment detail = screen.getSupportFragmentManager().findFragmentByTag("COURSE_DETAIL");
        List<String> texts = AppTestSupport.texts(detail.requireView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Evening Batch Physics", "₹ 1500", "Mechanics in class")));
        // The detail covers the list it is added over: an opaque page that takes the taps.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) detail.requireView().getBackground()).getColor());
        assertTrue(detail.requireView().isClickable());

        // The detail page's buy goes through this screen's checkout, in paise.
        app.serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/get_razor_pay_order", "{\"status\":200,\"order_id\":\"order_9\",\"amount\":\"150000\"}");
        CourseDetailFragment page = (CourseDetailFragment) detail;
        // The detail's buy opens an installment sheet. Its Razorpay option starts the checkout for
        // a result on the centre screen, which is where the intent is read.
        page.requireView().findViewById(R.id.buy_course).performClick();
        app.settle();
        page.installmentBinding.razorpayLayout.performClick();
        app.settle();
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        // The OPTIONS extra is JSON whose amount is 150000, the price of 1500 times 100, the same
        // figure the served order answer carries.
        assertEquals(150000, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);

        // Course 42's button opens MyCourseActivity directly, with test series 6 and purchase flag
        // 0, and no checkout.
        row(screen, 1).findViewById(R.id.offlineCourseButton).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("courseid"));
        assertEquals("6", next.getStringExtra("testid"));
        assertEquals("0", next.getStringExtra("isPurchased"));
    }

    @Test
    public void withTheNewUiATappedCourseOpensTheExplorePage() throws Exception {
        // Committed before openCentre starts the screen. With NEW_UI_IN_FOLDER_COURSES set to "1",
        // a card tap starts CourseExploreActivity instead of adding the detail fragment.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{\"NEW_UI_IN_FOLDER_COURSES\":\"1\"}}").commit();
        OfflineCenterCoursesActivity screen = openCentre();
        row(screen, 0).findViewById(R.id.offlineCourseCard).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(CourseExploreActivity.class.getName(), next.getComponent().getClassName());
        // Started from the tapped card's intent, the explore page shows the course's name and
        // price.
        CourseExploreActivity explore = app.start(CourseExploreActivity.class, next);
        List<String> texts = AppTestSupport.texts(explore.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Evening Batch Physics", "₹ 1500")));
    }

    @Test
    public void offlineCourseCheckoutIsAnsweredUnpaid() throws Exception {
        OfflineCenterCoursesActivity screen = openCentre();
        // Served after the screen starts. This screen saves a purchase through submit_purchase,
        // which must stay unsent after a cancel.
        app.serve("post/initiate_payment", "{\"status\":200,\"message\":\"ok\"}")
                .serve("post/get_razor_pay_order", "{\"status\":200,\"order_id\":\"order_9\",\"amount\":\"150000\"}")
                .serve("post/submit_purchase", "{\"status\":200}");
        // Course 41's button, unlike its card, opens this screen's own bottom sheet of payment
        // options.
        row(screen, 0).findViewById(R.id.offlineCourseButton).performClick();
        app.settle();
        assertTrue(screen.bottomSheetDialog.isShowing());
        assertEquals(View.GONE, screen.paymentsBinding.bharatxLayout.getVisibility());   // no EMI on this course
        // A coupon is applied on the sheet and taken into the charge.
        app.serve("post/apply_coupon", "{\"status\":\"200\",\"discount\":{\"coupon_code\":\"SAVE10\",\"percent_off\":\"10\",\"coupon_msg\":\"10% off\"}}");
        // applyCoupon reveals the coupon box. Submitting while the box is empty shows coupon_alert
        // and sends no request.
        screen.paymentsBinding.applyCoupon.performClick();
        screen.paymentsBinding.submitCoupon.performClick();   // an empty box asks for a code and sends nothing
        assertEquals(Appx.instance.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        assertFalse(J6CourseCheckoutTest.requested(app, "/post/apply_coupon"));
        screen.paymentsBinding.couponText.setText("SAVE10");
        screen.paymentsBinding.submitCoupon.performClick();
        app.settle();
        // With SAVE10, the shown message ends with the answer's coupon_msg, and its percent_off of
        // 10 is applied to the charge.
        assertTrue(screen.paymentsBinding.couponMessage.getText().toString().endsWith("10% off"));
        screen.paymentsBinding.razorpayLayout.performClick();
        app.settle();
        assertTrue(J6CourseCheckoutTest.body(app, "/post/initiate_payment").contains("itemid=41"));
        // The served order answer still says 150000, so the 135000 in OPTIONS follows the
        // discounted price, not that answer.
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(J6CourseCheckoutTest.requested(app, "/post/get_razor_pay_order") && checkout != null);
        assertEquals(135000, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);   // 10% off 1500, in paise

        // A cancelled result with no data is the gateway's unpaid answer, and the screen shows
        // transaction_failed.
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(Appx.instance.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(J6CourseCheckoutTest.requested(app, "/post/submit_purchase"));
    }

    @Test
    public void noOfflineCentreShowsTheEmptyState() throws Exception {
        // No sign-in and no title extra. An empty list hides the recycler and shows the no-data
        // text.
        app = new AppTestSupport(tmp.newFolder()).serve("get/offline_centers", "{\"status\":200,\"data\":[]}");
        OfflineCenterActivity centres = app.start(OfflineCenterActivity.class, null);
        assertEquals(View.VISIBLE, centres.findViewById(R.id.no_data_text).getVisibility());
        assertEquals(View.GONE, centres.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void folderLevelsOpenTheirFoldersAndABoughtCourseOpensItsContents() throws Exception {
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        app = new AppTestSupport(tmp.newFolder()).serve("get/folder_level_courses", "{\"status\":200,\"data\":["
                + "{\"id\":\"10\",\"type\":\"folder\",\"course_name\":\"Class 10 Folder\",\"course_thumbnail\":\"\"},"
                + "{\"id\":\"11\",\"type\":\"course\",\"course_name\":\"Chemistry Crash\",\"price\":\"700\",\"mrp\":\"0\",\"is_paid\":\"1\",\"course_thumbnail\":\"\"}]}");
        // As the home tile FOLDER_LEVEL_COURSES opens it (HomeFragment).
        FolderLevelCoursesActivity levels = app.start(FolderLevelCoursesActivity.class,
                new Intent(Appx.instance, FolderLevelCoursesActivity.class).putExtra("title", "Folder Courses"));
        // At the root level the request carries parent_id=-1.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/folder_level_courses?parent_id=-1")));
        List<String> texts = AppTestSupport.texts(levels.findViewById(R.id.recycler));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Class 10 Folder", "Chemistry Crash", "₹ 700")));

        // The folder row's view button loads that folder's level with parent_id=10 and puts the
        // folder's name in the title.
        row(levels, 0).findViewById(R.id.view).performClick();
        app.settle();
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/folder_level_courses?parent_id=10")));
        assertEquals("Class 10 Folder", levels.getTitle().toString());

        // Row 1 is the course, and tapping the row itself starts the folder course contents
        // screen.
        row(levels, 1).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), next.getComponent().getClassName());

        app.serve("get/folder_course_contents_v2", "{\"status\":200,\"data\":["
                + "{\"id\":\"70\",\"Title\":\"Organic Basics\",\"material_type\":\"folder\",\"free_flag\":\"1\",\"videos_count\":\"3\",\"files_count\":\"0\"},"
                + "{\"id\":\"71\",\"Title\":\"Periodic Table Notes\",\"material_type\":\"pdf\",\"free_flag\":\"1\",\"pdf_link\":\"https://files.example/pt.pdf\"}]}");
        // The contents screen asks for course 11's top level with parent_id=-1, and lists a folder
        // with its video count and a PDF.
        FolderCourseTabContentsActivity contents = app.start(FolderCourseTabContentsActivity.class, next);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/folder_course_contents_v2?")
                && r.path.contains("course_id=11") && r.path.contains("parent_id=-1")));
        texts = AppTestSupport.texts(contents.findViewById(R.id.recycler));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Organic Basics", "3 video(s),", "Periodic Table Notes")));

        // The PDF row opens the viewer with its pdf_link. The folder row instead loads that
        // folder's contents with parent_id=70.
        row(contents, 1).performClick();
        Intent pdf = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://files.example/pt.pdf", pdf.getStringExtra("url"));
        row(contents, 0).performClick();
        app.settle();
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.contains("parent_id=70")));

        // Inside folder 10, back asks for the parent level instead of closing the screen.
        app.serve("get/parent_folder_level_courses", "{\"status\":200,\"parent_id\":\"-1\",\"data\":[{\"id\":\"10\",\"course_name\":\"Class 10 Folder\"}]}");
        // Inside folder 10, back sends the folder id as parent_id. The answer's parent_id of -1
        // becomes parentId, and the title returns to the intent's title. A second back at that
        // level finishes the screen.
        levels.onBackPressed();
        app.settle();
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/parent_folder_level_courses?parent_id=10")));
        assertFalse(levels.isFinishing());
        assertEquals("-1", levels.parentId);
        assertEquals("Folder Courses", levels.getTitle().toString());
        levels.onBackPressed();
        assertTrue(levels.isFinishing());
    }

    /** A folder level's course at this price, opened on its explore page, with Buy tapped: its payment sheet. */
    FolderCourseDetailFragment buyFolderCourse(String price) throws Exception {
        // Discounts and the new folder UI are committed before the list starts, and apply_coupon
        // is served a 404. The row tap then starts FolderCourseExploreActivity, whose detail
        // fragment is found by its class name as tag.
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"discount_enabled\":true,\"social\":{},\"basic\":{\"NEW_UI_IN_FOLDER_COURSES\":\"1\"}}").commit();
        // The price string is placed into the JSON as given, so a caller can pass a plain number
        // or text such as "EMI - 700".
        app = new AppTestSupport(tmp.newFolder()).serve("get/folder_level_courses", "{\"status\":200,\"data\":[{\"id\":\"11\",\"type\":\"course\","
                + "\"course_name\":\"Chemistry Crash\",\"course_description\":\"Reactions\",\"price\":\"" + price + "\",\"mrp\":\"0\",\"is_paid\":\"0\",\"test_series_id\":\"0\",\"course_thumbnail\":\"\"}]}")
                .serve("post/apply_coupon", 404, "{\"status\":404}");
        FolderLevelCoursesActivity levels = app.start(FolderLevelCoursesActivity.class,
                new Intent(Appx.instance, FolderLevelCoursesActivity.class).putExtra("title", "Folder Courses"));
        row(levels, 0).performClick();
        FolderCourseExploreActivity screen = app.start(FolderCourseExploreActivity.class, shadowOf(Appx.instance).getNextStartedActivity());
        FolderCourseDetailFragment page = (FolderCourseDetailFragment) screen.getSupportFragmentManager().findFragmentByTag("FolderCourseDetailFragment");
        // Buy on the detail opens its payment sheet, which is reached through the fragment's
        // paymentsBinding.
        page.binding.courseDetailBuy.performClick();
        app.settle();
        return page;
    }

    @Test
    public void aWrongCouponOnAFolderCoursesExploreSheetIsAnsweredInvalid() throws Exception {
        FolderCourseDetailFragment page = buyFolderCourse("700");
        // The coupon endpoint answers 404, and the sheet shows that as an invalid coupon.
        J6CourseCheckoutTest.applyCoupon(app, page.paymentsBinding, "WRONG");
        assertEquals("Invalid coupon.", page.paymentsBinding.couponMessage.getText().toString());
    }

    @Test
    public void aFolderCourseSoldOnEmiOffersItsEmiOption() throws Exception {
        // A price written as "EMI - 700" makes the sheet show its EMI option.
        assertEquals(View.VISIBLE, buyFolderCourse("EMI - 700").paymentsBinding.emiLayout.getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void aFolderLevelCoursesShareAsksForItsLink() throws Exception {
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        // The home has its folder-level tile (folder-course mode) and course sharing is on.
        AppHelper.getTilesPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"theme\":\"1\",\"tile_span\":\"3\","
                + "\"tiles\":[{\"title\":\"Folder Courses\",\"type\":\"FOLDER_LEVEL_COURSES\"}]}").commit();
        // Both the tile and configuration settings are committed before the list starts.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{},\"social\":{\"COURSE_DYNAMIC_LINK_SHARING\":\"1\"}}").commit();
        app = new AppTestSupport(tmp.newFolder()).serve("get/folder_level_courses", "{\"status\":200,\"data\":["
                + "{\"id\":\"11\",\"type\":\"course\",\"course_name\":\"Chemistry Crash\",\"price\":\"700\",\"mrp\":\"0\",\"is_paid\":\"1\",\"course_thumbnail\":\"\"}]}");
        FolderLevelCoursesActivity levels = app.start(FolderLevelCoursesActivity.class,
                new Intent(Appx.instance, FolderLevelCoursesActivity.class).putExtra("title", "Folder Courses"));
        View share = row(levels, 0).findViewById(R.id.share_layout);
        AppTestSupport.assertRoom(levels.getWindow().getDecorView(), share);
        AppTestSupport.tap(levels.getWindow().getDecorView(), share);
        app.settle();
        // The link service is asked for the course's short link; its stand-in can't be reached, so the app says so.
        assertEquals("Couldn't generate link..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studyPassShowsItsContentCounts() throws Exception {
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        app = new AppTestSupport(tmp.newFolder())
                .serve("get/study_pass_content_count", "{\"status\":200,\"data\":{\"videos\":\"120\",\"tests\":\"15\"}}");
        // The model's first value, 8, is sent as the request's id, and its second, Sunrise
        // Institute, is the first text shown.
        StudyPassDataModel model = new StudyPassDataModel("8", "Sunrise Institute", "");
        // As a study pass row opens it (ActionClickListener2 kind 5).
        StudyPassActivity screen = app.start(StudyPassActivity.class,
                new Intent(Appx.instance, StudyPassActivity.class).putExtra("model", model));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/study_pass_content_count?id=8")));
        // The screen shows exactly the name and the two counts, each count labelled with its kind.
        assertEquals(Arrays.asList("Sunrise Institute", "videos: 120", "tests: 15"),
                AppTestSupport.texts(screen.findViewById(android.R.id.content)));
    }
}
