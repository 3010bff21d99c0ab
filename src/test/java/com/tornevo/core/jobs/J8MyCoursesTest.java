package com.tornevo.core.jobs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppHelper;
import app.home.MyCourseFragment;
import app.home.PurchaseTabsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J8: the bottom navigation's "my courses" of MainActivity shows the purchase tabs or the served my-course list. */
@RunWith(RobolectricTestRunner.class)
public class J8MyCoursesTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    /** Stores the server's configuration as the app does after get/configuration, then opens my courses. */
    private Fragment openMyCourses(AppTestSupport app, String separate) {
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{},\"sections\":{},\"course\":{\"SEPARATE_PURCHASED_COURSE_FRAGMENT\":\"" + separate + "\"}}").commit();
        AppTestSupport.signIn(SESSION);
        MainActivity home = app.start(MainActivity.class, null);
        home.findViewById(R.id.navigation_my_courses).performClick(); // the bottom navigation's tab
        app.settle();
        return home.getSupportFragmentManager().findFragmentByTag("MyCourseFragment");
    }

    @Test
    public void myCoursesListsServedCourses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/my_courses", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"21\",\"course_name\":\"SSC Batch\",\"price\":\"499\",\"mrp\":\"999\"},"
                + "{\"id\":\"22\",\"course_name\":\"Bank PO\",\"price\":\"299\",\"mrp\":\"599\"}]}");
        Fragment page = openMyCourses(app, "0");

        assertTrue(page instanceof MyCourseFragment);
        RecyclerView list = page.getView().findViewById(R.id.course_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.contains("get/my_courses")));
    }

    @Test
    public void separatePurchasesShowCourseAndTestSeriesTabs() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        Fragment page = openMyCourses(app, "1");

        assertTrue(page instanceof PurchaseTabsFragment);
        TabLayout tabs = page.getView().findViewById(R.id.purchase_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Courses", tabs.getTabAt(0).getText().toString());
        assertEquals(Appx.instance.getString(R.string.test_series), tabs.getTabAt(1).getText().toString());
    }
}
