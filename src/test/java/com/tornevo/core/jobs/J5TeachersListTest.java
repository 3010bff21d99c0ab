/*
 * Robolectric check of the teachers list. It serves two instructors and an empty course list, then
 * opens the list with a title extra, the way the home tile does. It checks both names and the
 * first-page request, then taps the second row and starts the teacher page from the recorded
 * intent.
 */
package com.tornevo.core.jobs;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TeachersActivity;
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

/** J4/J5: the home teachers tile lists the teachers; a tapped teacher opens the teacher's page with that teacher. */
@RunWith(RobolectricTestRunner.class)
public class J5TeachersListTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void teachersTileListsTeachersAndATeacherOpensTheirPage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/instructors", "{\"data\":[{\"id\":\"31\",\"name\":\"R. Verma\",\"picture\":\"\"},"
                + "{\"id\":\"32\",\"name\":\"S. Khan\",\"picture\":\"\"}]}");
        // Served before the list opens, because the teacher page started at the end of the test
        // requests it.
        app.serve("get/teacher_courses", "{\"status\":200,\"data\":[]}");
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        // As the home tile of type TEACHERS opens it (HomeFragment).
        TeachersActivity list = app.start(TeachersActivity.class,
                new Intent(Appx.instance, TeachersActivity.class).putExtra("title", "Our Teachers"));

        assertEquals(List.of("R. Verma", "S. Khan"), AppTestSupport.texts(list.findViewById(android.R.id.content)));
        // The list's first request asks for instructors from start=0.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.equals("/get/instructors?start=0")));
        RecyclerView teachers = list.findViewById(R.id.recycler);
        // Position 1 is the second served teacher, so the intent must carry id 32, not the first
        // row's 31.
        teachers.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("32", next.getStringExtra("teacher_id"));
        TeacherDetailsActivity page = app.start(TeacherDetailsActivity.class, next);
        // The empty teacher_courses answer served above leaves the page with only the name and the
        // no-data string.
        assertEquals(List.of("S. Khan", page.getString(R.string.no_data_found)), AppTestSupport.texts(page.findViewById(android.R.id.content)));
    }
}
