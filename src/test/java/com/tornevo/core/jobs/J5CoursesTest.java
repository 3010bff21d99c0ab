package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J5: the home tile FREE_PAID_COURSE opens CourseActivity with is_paid_free_course, which lists the served courses. */
@RunWith(RobolectricTestRunner.class)
public class J5CoursesTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    private CourseActivity open(AppTestSupport app) {
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, CourseActivity.class);
        intent.putExtra("is_paid_free_course", true); // as HomeFragment.launchTarget("FREE_PAID_COURSE")
        return app.start(CourseActivity.class, intent);
    }

    @Test
    public void freePaidCourseTileListsServedCourses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/free_courses", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"course_name\":\"Algebra Basics\",\"price\":\"0\",\"mrp\":\"0\"},"
                + "{\"id\":\"12\",\"course_name\":\"Reasoning Drill\",\"price\":\"0\",\"mrp\":\"0\"}]}");
        CourseActivity screen = open(app);

        RecyclerView list = screen.findViewById(R.id.course_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.no_course_layout).getVisibility());
        assertTrue(AppTestSupport.texts(screen.getWindow().getDecorView()).contains("Free Paid Course"));
    }

    @Test
    public void emptyServedListShowsNoCourseLayout() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/free_courses", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        CourseActivity screen = open(app);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_course_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.course_list).getVisibility());
    }
}
