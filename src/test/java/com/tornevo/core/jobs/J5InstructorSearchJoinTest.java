/*
 * Robolectric checks that an instructor's page searches only that instructor's courses. The test
 * serves answers for the instructor course list and for search, signs in, starts the home activity
 * and mounts the instructor fragment with a teacher id argument. It then types a term and fires
 * the search action. Every step that starts network work is followed by settle, so the answers are
 * applied before anything is asserted. The second search is given an empty answer to reach the
 * no-result path.
 */
package com.tornevo.core.jobs;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.home.InstructorFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5: an instructor's page searches within that instructor's courses and shows what the search found. */
@RunWith(RobolectricTestRunner.class)
public class J5InstructorSearchJoinTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds one course object as a JSON string in which only the id and name vary, so the list's
     * texts tell courses apart by name alone.
     */
    static String course(String id, String name) {
        return "{\"id\":\"" + id + "\",\"course_name\":\"" + name + "\",\"price\":\"149\",\"mrp\":\"299\",\"is_paid\":\"0\",\"sub_exam_category\":\"SSC\"}";
    }

    @Test
    public void searchShowsFoundCoursesOrItsMessage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/instructor_courses", "{\"status\":200,\"data\":[" + course("11", "Algebra Basics") + "]}");
        // The search answer holds a different course from the instructor list, so the assertions
        // below can tell which of the two lists the recycler is showing.
        app.serve("post/search", "{\"status\":200,\"courses\":[" + course("21", "Geometry Sprint") + "]}");
        AppTestSupport.signIn(J5CoursesTest.SESSION);
        MainActivity home = app.start(MainActivity.class, null);
        InstructorFragment page = new InstructorFragment();
        Bundle args = new Bundle();
        args.putString("Teacher_ID", "3");
        page.setArguments(args);
        home.getSupportFragmentManager().beginTransaction().replace(com.razorpay.R.id.content, page).commitNow();
        app.settle();

        EditText searchText = home.findViewById(R.id.search_text);
        searchText.setText("geometry");
        searchText.onEditorAction(3); // the keyboard's search key
        app.settle();
        List<String> texts = AppTestSupport.texts(home.findViewById(R.id.course_recycler));
        assertTrue(texts.toString(), texts.contains("Geometry Sprint"));
        assertFalse(texts.toString(), texts.contains("Algebra Basics"));
        // Takes the first recorded search request; get throws if none was made, which fails the
        // test before the body is read.
        String body = app.backend.requests().stream().filter(r -> r.path.startsWith("/post/search")).findFirst().get().body;
        assertTrue(body, body.contains("\"search_term\":\"geometry\"") && body.contains("\"instructor_id\":\"3\""));

        // Serving the path again gives the next search an empty course array, which must toast the
        // no-result text and hide the list.
        app.serve("post/search", "{\"status\":200,\"courses\":[]}");
        searchText.onEditorAction(3);
        app.settle();
        assertEquals("No result found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.course_recycler).getVisibility());
    }
}
