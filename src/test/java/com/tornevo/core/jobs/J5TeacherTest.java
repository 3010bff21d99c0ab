/*
 * Robolectric checks of the teacher page reached from a course page's instructor row. A helper
 * serves one course with a teacher id, opens its page, taps the first instructor row and starts
 * the teacher page from the intent the application recorded. Each test first serves the teacher's
 * course list, because the page requests it when it starts. The tests then check the page's texts
 * and requests, an empty list's no-data layout, and a Drive course's buy sheet with a coupon,
 * through to a cancelled gateway result.
 */
package com.tornevo.core.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.dream_classes.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.helpers.AppHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: a course page's instructor row opens the teacher's page with the teacher's courses and Google Drive courses; a course opens its page or its payment sheet. */
@RunWith(RobolectricTestRunner.class)
public class J5TeacherTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The teacher's page, reached by tapping the instructor row of course 11's page. */
    private TeacherDetailsActivity openTeacherPage(AppTestSupport app) throws Exception {
        // The teacher_id 31 in this answer is what the teacher page later sends as teacherid, and
        // teacher_name is the first text the page shows.
        app.serve("get/course_details", "{\"data\":[{\"id\":\"11\",\"course_name\":\"Algebra Basics\",\"price\":\"199\",\"mrp\":\"399\","
                + "\"is_paid\":\"0\",\"teacher_name\":\"R. Verma\",\"teacher_id\":\"31\",\"teacher_image\":\"\"}]}");
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        FitAppSliderCourseActivity course = app.start(FitAppSliderCourseActivity.class,
                new Intent(Appx.instance, FitAppSliderCourseActivity.class).putExtra("id", "11").putExtra("url", ""));
        RecyclerView instructors = course.findViewById(R.id.instructor_recycler);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so this
        // relies on the course page having already drawn its instructor list.
        instructors.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is read from the application's shadow and then used to start the teacher
        // page, carrying whatever extras the row put on it.
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        return app.start(TeacherDetailsActivity.class, next);
    }

    @Test
    public void instructorRowOpensTeachersPageWithCoursesAndACourseOpensItsPage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/teacher_courses", "{\"status\":200,\"data\":[{\"id\":\"41\",\"course_name\":\"Physics Live\",\"price\":\"149\",\"mrp\":\"299\"}]}");
        TeacherDetailsActivity page = openTeacherPage(app);

        // Texts are collected in layout order: the teacher's name, then the course's name, price
        // and mrp, with each amount formatted as Rs. N/-.
        assertEquals(List.of("R. Verma", "Physics Live", "Rs. 149/-", "Rs. 299/-"), AppTestSupport.texts(page.findViewById(android.R.id.content)));
        // The exact path proves that the id from the course answer reached the teacher course
        // query.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/teacher_courses?teacherid=31")));
        RecyclerView list = page.findViewById(R.id.course_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        // A teacher's course opens the slider course page and passes the course id 41 from the
        // served list.
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("id"));
    }

    @Test
    public void teacherWithoutCoursesShowsNoCourseLayout() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/teacher_courses", "{\"status\":200,\"data\":[]}");
        TeacherDetailsActivity page = openTeacherPage(app);

        // With an empty data array the page shows only the teacher's name and the no-data string,
        // in place of any course row.
        assertEquals(List.of("R. Verma", page.getString(R.string.no_data_found)), AppTestSupport.texts(page.findViewById(android.R.id.content)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_course_layout).getVisibility());
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void teachersGoogleDriveCourseIsBoughtOnItsSheetAtThePriceLessTheCoupon() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/teacher_courses", "{\"status\":200,\"data\":[{\"id\":\"41\",\"course_name\":\"Physics Live\",\"price\":\"149\",\"mrp\":\"299\"}]}")
                .serve("get/teacher_google_drive_courses", "{\"status\":200,\"data\":[{\"id\":\"51\",\"title\":\"Drive Notes\",\"price\":\"300\",\"is_paid\":0,\"thumbnail\":\"\"}]}")
                .serve("post/apply_coupon", "{\"status\":\"200\",\"discount\":{\"coupon_code\":\"SAVE10\",\"percent_off\":\"10\",\"coupon_msg\":\"10% off\"}}");
        // Discounts are switched on in the stored configuration before the page opens, so the buy
        // sheet offers the coupon controls checked below.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"discount_enabled\":true,\"basic\":{},\"course\":{}}").commit();
        TeacherDetailsActivity page = openTeacherPage(app);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/teacher_google_drive_courses?teacherid=31")));
        RecyclerView drive = page.findViewById(R.id.google_drive_courses);
        AppTestSupport.assertRoom(page.getWindow().getDecorView(), page.findViewById(R.id.course_list), drive);
        assertTrue(AppTestSupport.texts(drive).containsAll(List.of("Drive Notes", "Rs. 300/-")));

        AppTestSupport.tap(page.getWindow().getDecorView(), drive.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(page.paymentsDialog.isShowing());
        // The coupon row stays hidden until Apply Coupon is tapped.
        assertEquals(View.GONE, page.couponLayout.getVisibility());
        page.applyCouponText.performClick();
        assertEquals(View.VISIBLE, page.couponLayout.getVisibility());
        // Submitting with an empty code only toasts the coupon alert; the code is entered next and
        // submitted again.
        page.submitCouponLayout.performClick();
        assertEquals(page.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        page.couponEditText.setText("SAVE10");
        page.submitCouponLayout.performClick();
        app.settle();
        // The coupon request carries the Drive course's id 51 as its item.
        assertTrue(J6CourseCheckoutTest.body(app, "/post/apply_coupon").contains("itemid=51"));
        assertTrue(page.couponMessageText.getText().toString().endsWith("10% off"));

        page.paymentsDialog.findViewById(R.id.razorpay_layout).performClick();
        app.settle();
        assertFalse(page.paymentsDialog.isShowing());
        ShadowActivity.IntentForResult checkout = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(27000, new JSONObject(checkout.intent.getStringExtra("OPTIONS")).getDouble("amount"), 0);   // 10% off 300, in paise
        shadowOf(page).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(page.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }
}
