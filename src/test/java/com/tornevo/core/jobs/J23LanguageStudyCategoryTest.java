/*
 * Robolectric tests cover HomeFragment2's language button and the study-material categories page.
 * HomeFragment2 is hosted on its own through AppTestSupport.host, because MainActivity never shows
 * it. StudyCategoryAdapter is used as a fragment: the tests put it into MainActivity's content
 * with replace and commitNow, as MainActivity does. Each page is checked for the served category
 * rows, the empty state, and the screen a tap starts.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.home.HomeFragment2;
import app.home.StudyCategoryAdapter;

/** J23: the home variant's language switch, and MainActivity's study material categories page. */
@RunWith(RobolectricTestRunner.class)
public class J23LanguageStudyCategoryTest {

    /**
     * JUnit gives each test its own temporary folder, deleted afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void languageButtonSwitchesToHindiAndRestartsTheScreen() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(J8MyCoursesTest.SESSION);
        HomeFragment2 home = new HomeFragment2(); // MainActivity makes it but shows it nowhere
        // The fragment is attached to a FragmentActivity, so its view and view models exist before
        // the button is read.
        FragmentActivity host = app.host(home);
        Button language = home.getView().findViewById(R.id.language_button);
        // Before any switch, the button shows the Hindi label.
        assertEquals("हिंदी", language.getText().toString());
        // Called before the click, so the list checked afterwards holds only what the click
        // started.
        AppTestSupport.startedScreens();

        language.performClick();
        // The click stores "hi" as the language.
        assertEquals("hi", home.settingViewModel.getLanguage());
        assertTrue("the screen restarts in the new language", host.isFinishing());
        // Exactly one screen was started, and it is the host's own class: the screen restarts
        // itself.
        assertEquals(List.of(host.getClass().getName()), AppTestSupport.startedScreens());
    }

    /**
     * MainActivity puts the page in its content on resuming while the navigation_subscriptions
     * item is selected, an item its menu never holds; the page is put there as MainActivity does.
     */
    private StudyCategoryAdapter openCategories(AppTestSupport app) {
        AppTestSupport.signIn(J8MyCoursesTest.SESSION);
        MainActivity home = app.start(MainActivity.class, null);
        StudyCategoryAdapter page = new StudyCategoryAdapter();
        // commitNow attaches the fragment synchronously, so its view exists as soon as this
        // returns.
        home.getSupportFragmentManager().beginTransaction().replace(com.razorpay.R.id.content, page).commitNow();
        // Settling lets the categories request answer and the rows bind before the test reads
        // them.
        app.settle();
        return page;
    }

    @Test
    public void categoriesAreListedAndATapOpensTheCategory() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/study_material_unique_categories", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"category\":\"Polity\"},{\"category\":\"Modern History\"}]}");
        StudyCategoryAdapter page = openCategories(app);

        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/get/study_material_unique_categories")));
        RecyclerView list = page.getView().findViewById(R.id.study_category_list);
        // The first text of each row is the category name, in served order.
        assertEquals(Arrays.asList("Polity", "Modern History"), Arrays.asList(
                J4HomeTest.row(list, 0).get(0), J4HomeTest.row(list, 1).get(0)));
        // With categories present, the no_data view stays GONE.
        assertEquals(View.GONE, page.getView().findViewById(R.id.no_data).getVisibility());

        // Called before the tap, so any screen started earlier is not counted against it.
        AppTestSupport.startedScreens();
        J4HomeTest.bound(list, 1).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PDFDynamicCategoryActivity.class.getName(), next.getComponent().getClassName());
        // The tapped category's name is sent as the "category" extra, the same extra
        // J23HomeContentTest starts PDFDynamicCategoryActivity with.
        assertEquals("Modern History", next.getStringExtra("category"));
    }

    @Test
    public void noCategoriesShowTheEmptyPage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/study_material_unique_categories", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        StudyCategoryAdapter page = openCategories(app);
        // An empty data array swaps the page over: no_data becomes visible and the list is GONE.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.study_category_list).getVisibility());
        // The only text left on the page is no_data_found.
        assertEquals(List.of(Appx.instance.getString(R.string.no_data_found)), AppTestSupport.texts(page.getView()));
    }
}
