package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: a course page's instructor row opens the teacher's page with the teacher's courses; a course opens its page. */
@RunWith(RobolectricTestRunner.class)
public class J5TeacherTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The teacher's page, reached by tapping the instructor row of course 11's page. */
    private TeacherDetailsActivity openTeacherPage(AppTestSupport app) throws Exception {
        app.serve("get/course_details", "{\"data\":[{\"id\":\"11\",\"course_name\":\"Algebra Basics\",\"price\":\"199\",\"mrp\":\"399\","
                + "\"is_paid\":\"0\",\"teacher_name\":\"R. Verma\",\"teacher_id\":\"31\",\"teacher_image\":\"\"}]}");
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        FitAppSliderCourseActivity course = app.start(FitAppSliderCourseActivity.class,
                new Intent(Appx.instance, FitAppSliderCourseActivity.class).putExtra("id", "11").putExtra("url", ""));
        RecyclerView instructors = course.findViewById(R.id.instructor_recycler);
        instructors.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        return app.start(TeacherDetailsActivity.class, next);
    }

    @Test
    public void instructorRowOpensTeachersPageWithCoursesAndACourseOpensItsPage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/teacher_courses", "{\"status\":200,\"data\":[{\"id\":\"41\",\"course_name\":\"Physics Live\",\"price\":\"149\",\"mrp\":\"299\"}]}");
        TeacherDetailsActivity page = openTeacherPage(app);

        assertEquals(List.of("R. Verma", "Physics Live", "Rs. 149/-", "Rs. 299/-"), AppTestSupport.texts(page.findViewById(android.R.id.content)));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/teacher_courses?teacherid=31")));
        RecyclerView list = page.findViewById(R.id.course_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("id"));
    }

    @Test
    public void teacherWithoutCoursesShowsNoCourseLayout() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/teacher_courses", "{\"status\":200,\"data\":[]}");
        TeacherDetailsActivity page = openTeacherPage(app);

        assertEquals(List.of("R. Verma", page.getString(R.string.no_data_found)), AppTestSupport.texts(page.findViewById(android.R.id.content)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_course_layout).getVisibility());
    }
}
