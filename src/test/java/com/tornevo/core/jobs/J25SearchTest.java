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
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.lifecycle.ViewModelProvider;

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

    /**
     * Each test gets its own new folder for its AppTestSupport.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The userid 7 here must appear as user_id in the toolbar search's posted body.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9000000000\"}";

    /**
     * Returns the body of the first recorded request whose path starts with the prefix. It returns
     * null when no such request was made.
     */
    static String body(AppTestSupport app, String path) {
        return app.backend.requests().stream().filter(r -> r.path.startsWith(path)).map(r -> r.body).findFirst().orElse(null);
    }

    /**
     * Sets the text, then fires IME_ACTION_SEARCH on the box, the route the keyboard's search key
     * takes. This is what triggers the screen's editor action listener.
     */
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
        // The result is discarded here, so the check after the tap expects exactly one started
        // screen, the search screen.
        AppTestSupport.startedScreens();
        home.findViewById(R.id.search_holder).performClick();
        assertEquals(List.of(SearchActivity.class.getName()), AppTestSupport.startedScreens());

        // The search screen is started afresh rather than taken from the intent just launched.
        SearchActivity search = app.start(SearchActivity.class, null);
        type(search.searchText, "ssc");
        app.settle();
        String sent = body(app, "/post/search");
        // The three substrings must all be present: the term, the signed-in user, and paging start
        // 0.
        assertTrue(sent, sent.contains("\"search_term\":\"ssc\"") && sent.contains("\"user_id\":\"7\"") && sent.contains("\"start\":0"));
        RecyclerView list = search.resultList;
        AppTestSupport.laidOut(search.getWindow().getDecorView());
        List<String> texts = AppTestSupport.texts(list);
        // The product's price shows as a rupee sign, a space, then 199.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("SSC Maths", "SSC English", "SSC Mock Tests", "SSC Guide", "₹ 199")));

        // A bought course opens its contents, one not bought its page, a test series and a product theirs.
        ((CourseListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).binding.card.performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("courseid"));
        assertEquals("4", next.getStringExtra("testid"));
        assertEquals("1", next.getStringExtra("isPurchased"));
        // Row 2 is the only test series and must open its slider screen with the series id.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(SliderTestSeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("id"));
        // Row 3 is the product, passed whole as a Serializable extra.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SSC Guide", ((ProductDataItem) next.getSerializableExtra("data")).getTitle());
    }

    /**
     * Using the same activity as owner returns the view model instance the screen uses, so tests
     * can read the record a tap selected.
     */
    static AllRecordModel selectedRecord(SearchActivity search) {
        return new ViewModelProvider(search).get(VideoRecordViewModel.class).getSelectedRecordVideo();
    }

    @Test
    public void tappedFreeRecordPlaysByItsLinkKind() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // Both records are videos, and the first is the only one with a download_link. Titles are
        // read from the capitalised key Title.
        app.serve("post/search", "{\"status\":\"200\",\"free_records\":["
                + "{\"id\":\"31\",\"Title\":\"Percentages in 10 minutes\",\"material_type\":\"VIDEO\",\"file_link\":\"yt31\",\"download_link\":\"https://cdn.example.com/31.mp4\"},"
                + "{\"id\":\"32\",\"Title\":\"Ratio basics\",\"material_type\":\"VIDEO\",\"file_link\":\"yt32\",\"chat_status\":\"1\"}]}");
        AppTestSupport.signIn(SESSION);
        SearchActivity search = app.start(SearchActivity.class, null);
        type(search.searchText, "ratio");
        app.settle();
        RecyclerView list = search.resultList;
        assertEquals(List.of("Percentages in 10 minutes", "Ratio basics"), AppTestSupport.texts(list));
        // Discards the screens started so far, before the taps below.
        AppTestSupport.startedScreens();

        // A record with a download link streams it; the player reads the record the view model holds.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The URL is not checked on the intent. It is read back from the view model's selected
        // record as the current URL.
        assertEquals(StreamingActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
        assertEquals("31", selectedRecord(search).getId());
        assertEquals("https://cdn.example.com/31.mp4", selectedRecord(search).getCurrentUrl());

        // One without offers the players; the first is the YouTube player with the record's link.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The latest dialog is the player choice. Its player1 option must pass file_link as
        // videoId and Title as title.
        ShadowDialog.getLatestDialog().findViewById(R.id.player1).performClick();
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yt32", next.getStringExtra("videoId"));
        assertEquals("Ratio basics", next.getStringExtra("title"));
    }

    @Test
    public void tappedPaidRecordPlaysUnlessLocked() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // The first record is free (free_flag "1") with a second link, and the second is not free.
        // No courses are served in this response.
        app.serve("post/search", "{\"status\":\"200\",\"paid_records\":["
                + "{\"id\":\"41\",\"Title\":\"Algebra demo class\",\"material_type\":\"VIDEO\",\"free_flag\":\"1\",\"download_link\":\"https://cdn.example.com/41.mp4\",\"download_link2\":\"https://cdn.example.com/41-low.mp4\"},"
                + "{\"id\":\"42\",\"Title\":\"Algebra full class\",\"material_type\":\"VIDEO\",\"free_flag\":\"0\",\"download_link\":\"https://cdn.example.com/42.mp4\"}]}");
        AppTestSupport.signIn(SESSION);
        SearchActivity search = app.start(SearchActivity.class, null);
        type(search.searchText, "algebra");
        app.settle();
        RecyclerView list = search.resultList;
        assertEquals(List.of("Algebra demo class", "Algebra full class"), AppTestSupport.texts(list));
        AppTestSupport.startedScreens();

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(StreamingActivity.class.getName(), shadowOf(Appx.instance).getNextStartedActivity().getComponent().getClassName());
        assertEquals("41", selectedRecord(search).getId());
        assertEquals("https://cdn.example.com/41.mp4", selectedRecord(search).getCurrentUrl());
        // download_link2 becomes the record's secondary URL.
        assertEquals("https://cdn.example.com/41-low.mp4", selectedRecord(search).getSecondaryUrl());

        // A record that is not free (free flag "0") of a course the search does not show as bought stays locked.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // No screen starts and a toast explains why. The view model still holds record 41 from the
        // earlier tap, so a locked tap leaves the selection unchanged.
        assertEquals(null, shadowOf(Appx.instance).getNextStartedActivity());
        assertEquals("You have to purchase the course to watch this video", ShadowToast.getTextOfLatestToast());
        assertEquals("41", selectedRecord(search).getId());
    }

    @Test
    public void emptyBoxSendsNothingAndNoResultShowsTheMessage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("post/search", "{\"status\":\"200\",\"courses\":[],\"test_series\":[],\"products\":[]}");
        AppTestSupport.signIn(SESSION);
        SearchActivity search = app.start(SearchActivity.class, null);
        // An empty term is refused with a toast before any request is sent, so body finds nothing.
        type(search.searchText, "");
        app.settle();
        assertEquals("Please enter text to search.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, body(app, "/post/search"));

        // The same screen then searches again. All three served kinds are empty, so the no-result
        // text must show and the list must be hidden.
        type(search.searchText, "zzz");
        app.settle();
        assertEquals(View.VISIBLE, search.noResultText.getVisibility());
        assertEquals("No result found.", search.noResultText.getText().toString());
        assertEquals(View.GONE, search.resultList.getVisibility());
    }

    @Test
    public void storeSearchOpensFromTheStoreAndItsRowsOpenTheProduct() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // The store screen's product list is served empty, and only its search button is used
        // here.
        app.serve("get/products", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        app.serve("post/search_store", "{\"status\":200,\"product_records\":["
                + "{\"id\":\"5\",\"title\":\"SSC Guide\",\"price\":\"199\",\"mrp\":\"299\"},"
                + "{\"id\":\"6\",\"title\":\"Maths Book\",\"price\":\"99\",\"mrp\":\"0\"}]}");
        AppTestSupport.signIn(SESSION);
        // Extras open the study material screen as a books-only store titled Books, the screen
        // whose store_search button is tapped.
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
        // Store search posts the term and paging start 0. Unlike the toolbar search, user_id is
        // not checked.
        assertTrue(sent, sent.contains("\"search_term\":\"book\"") && sent.contains("\"start\":0"));
        List<String> texts = AppTestSupport.texts(search.resultList);
        // The exact order is checked. The first product shows both price and MRP, while the
        // second, whose mrp is "0", shows no MRP text.
        assertEquals(List.of("SSC Guide", "₹ 199", "₹ 299", "Maths Book", "₹ 99"), texts);
        // Row 1 must open StoreActivity with that product, not the first.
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
        // With no answer, the search still ends in the no-result state. The list check only
        // requires it not to be visible, so GONE and INVISIBLE both pass.
        assertEquals(View.VISIBLE, search.noResultText.getVisibility());
        assertEquals("No result found.", search.noResultText.getText().toString());
        assertFalse(search.resultList.getVisibility() == View.VISIBLE);
    }
}
