package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.adapter.CourseListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: the home toolbar's search and the store's search, through SearchEditorActionListener kinds 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public class J25SearchTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9000000000\"}";

    static String body(AppTestSupport app, String path) {
        return app.backend.requests().stream().filter(r -> r.path.startsWith(path)).map(r -> r.body).findFirst().orElse(null);
    }

    static void type(EditText box, String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void toolbarSearchListsEachKindAndRowsOpenWhatTheyAre() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("post/search", "{\"status\":\"200\","
                + "\"courses\":[{\"id\":\"11\",\"course_name\":\"SSC Maths\",\"price\":\"499\",\"mrp\":\"999\",\"is_paid\":\"1\",\"test_series_id\":\"4\"},"
                + "{\"id\":\"12\",\"course_name\":\"SSC English\",\"price\":\"299\",\"mrp\":\"599\",\"is_paid\":\"0\"}],"
                + "\"test_series\":[{\"id\":\"21\",\"title\":\"SSC Mock Tests\",\"price\":\"99\"}],"
                + "\"products\":[{\"id\":\"5\",\"title\":\"SSC Guide\",\"price\":\"199\",\"mrp\":\"299\"}]}");
        AppTestSupport.signIn(SESSION);
        MainActivity home = app.start(MainActivity.class, null);
        AppTestSupport.startedScreens();
        home.findViewById(R.id.search_holder).performClick();
        assertEquals(List.of(SearchActivity.class.getName()), AppTestSupport.startedScreens());

        SearchActivity search = app.start(SearchActivity.class, null);
        type(search.searchText, "ssc");
        app.settle();
        String sent = body(app, "/post/search");
        assertTrue(sent, sent.contains("\"search_term\":\"ssc\"") && sent.contains("\"user_id\":\"7\"") && sent.contains("\"start\":0"));
        RecyclerView list = search.resultList;
        List<String> texts = AppTestSupport.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("SSC Maths", "SSC English", "SSC Mock Tests", "SSC Guide", "₹ 199")));

        // A bought course opens its contents, one not bought its page, a test series and a product theirs.
        ((CourseListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).binding.card.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("courseid"));
        assertEquals("4", next.getStringExtra("testid"));
        assertEquals("1", next.getStringExtra("isPurchased"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(SliderTestSeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("id"));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SSC Guide", ((ProductDataItem) next.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void emptyBoxSendsNothingAndNoResultShowsTheMessage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("post/search", "{\"status\":\"200\",\"courses\":[],\"test_series\":[],\"products\":[]}");
        AppTestSupport.signIn(SESSION);
        SearchActivity search = app.start(SearchActivity.class, null);
        type(search.searchText, "");
        app.settle();
        assertEquals("Please enter text to search.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, body(app, "/post/search"));

        type(search.searchText, "zzz");
        app.settle();
        assertEquals(View.VISIBLE, search.noResultText.getVisibility());
        assertEquals("No result found.", search.noResultText.getText().toString());
        assertEquals(View.GONE, search.resultList.getVisibility());
    }

    @Test
    public void storeSearchOpensFromTheStoreAndItsRowsOpenTheProduct() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/products", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        app.serve("post/search_store", "{\"status\":200,\"product_records\":["
                + "{\"id\":\"5\",\"title\":\"SSC Guide\",\"price\":\"199\",\"mrp\":\"299\"},"
                + "{\"id\":\"6\",\"title\":\"Maths Book\",\"price\":\"99\",\"mrp\":\"0\"}]}");
        AppTestSupport.signIn(SESSION);
        Intent books = new Intent(Appx.instance, StudyMaterialActivity.class).putExtra("isBook", true)
                .putExtra("categorizedBook", false).putExtra("onlyBook", true).putExtra("title", "Books");
        StudyMaterialActivity store = app.start(StudyMaterialActivity.class, books);
        AppTestSupport.startedScreens();
        store.findViewById(R.id.store_search).performClick();
        assertEquals(List.of(StoreSearchActivity.class.getName()), AppTestSupport.startedScreens());

        StoreSearchActivity search = app.start(StoreSearchActivity.class, null);
        type(search.searchText, "book");
        app.settle();
        String sent = body(app, "/post/search_store");
        assertTrue(sent, sent.contains("\"search_term\":\"book\"") && sent.contains("\"start\":0"));
        List<String> texts = AppTestSupport.texts(search.resultList);
        assertEquals(List.of("SSC Guide", "₹ 199", "₹ 299", "Maths Book", "₹ 99"), texts);
        search.resultList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Maths Book", ((ProductDataItem) next.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void storeSearchThatFailsShowsNoResult() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // post/search_store not served: 404
        AppTestSupport.signIn(SESSION);
        StoreSearchActivity search = app.start(StoreSearchActivity.class, null);
        type(search.searchText, "book");
        app.settle();
        assertEquals(View.VISIBLE, search.noResultText.getVisibility());
        assertEquals("No result found.", search.noResultText.getText().toString());
        assertFalse(search.resultList.getVisibility() == View.VISIBLE);
    }
}
