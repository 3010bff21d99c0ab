package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MyPurchaseActivity;

import org.robolectric.Robolectric;

import app.adapter.TestSeriesAdapter2;
import app.home.TestSeriesFragment;
import app.home.TestTitleFragment;

/** J12: a chosen test series opens its titles screen with the served test titles. */
@RunWith(RobolectricTestRunner.class)
public class J12TestSeriesTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SERIES = "{\"id\":\"12\",\"title\":\"SSC Mock Series\",\"price\":\"199\",\"offer_price\":\"149\","
            + "\"is_paid\":\"1\",\"totaltesttitle\":\"2\"}";
    static final String TITLES = "{\"status\":200,\"test_titles\":[{\"id\":\"301\",\"title\":\"Mock 1\",\"test_series_id\":\"12\","
            + "\"time\":\"30\",\"questions\":\"10\",\"marks\":\"20\"},{\"id\":\"302\",\"title\":\"Mock 2\",\"test_series_id\":\"12\","
            + "\"time\":\"30\",\"questions\":\"10\",\"marks\":\"20\"}]}";

    @Test
    public void chosenSeriesShowsItsTestTitles() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\",\"phone\":\"9876543210\"}");
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("get/test_titleV2", TITLES);
        // As a series row does: the series is stored as selected, then the titles screen opens
        // (CourseTestSeriesFragment.showSubjects: isPurchased, testid -1).
        new TestSeriesViewModel(Appx.instance).setSelectedTestSeries(new Gson().fromJson(SERIES, TestSeriesModel.class));
        Intent intent = new Intent(Appx.instance, NewTestTitleActivity.class)
                .putExtra("isPurchased", "1").putExtra("testid", -1);
        NewTestTitleActivity screen = app.start(NewTestTitleActivity.class, intent);

        assertEquals("SSC Mock Series", screen.binding.testSeriesHeading.getText().toString());
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(screen.binding.fragmentContainer.getId());
        assertTrue(String.valueOf(shown), shown instanceof TestTitleFragment);
        TestTitleFragment titles = (TestTitleFragment) shown;
        assertEquals(2, titles.recyclerAdapter.getItemCount());
        assertEquals("Mock 1", titles.recyclerAdapter.items.get(0).getTitle());
    }

    @Test
    public void seriesListKeepsOnlyPaidSeriesWithTests() throws Exception {
        AppTestSupport.signIn("{\"userid\":\"77\",\"token\":\"t\",\"name\":\"Asha\"}");
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("get/test_series", "{\"status\":200,\"data\":["
                + SERIES + ",{\"id\":\"13\",\"title\":\"Free\",\"is_paid\":\"0\",\"price\":\"0\",\"totaltesttitle\":\"4\"},"
                + "{\"id\":\"14\",\"title\":\"Empty\",\"is_paid\":\"0\",\"price\":\"99\",\"totaltesttitle\":\"0\"}]}");
        // The purchases screen pages this list (PurchaseTabsFragment); its host takes the payments.
        MyPurchaseActivity host = Robolectric.buildActivity(MyPurchaseActivity.class).setup().get();
        TestSeriesFragment list = new TestSeriesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        app.settle();

        RecyclerView rows = (RecyclerView) list.testSeriesBinding.actionView;
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("SSC Mock Series", ((TestSeriesAdapter2) rows.getAdapter()).items.get(0).getTitle());
    }
}
