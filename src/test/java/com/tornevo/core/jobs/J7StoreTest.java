package com.tornevo.core.jobs;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.OnlyBooksFragment;
import app.home.StoreFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7: the books screen (OnlyBooksFragment, shown by the ONLY_BOOKS tile's screen) lists the served store products. */
@RunWith(RobolectricTestRunner.class)
public class J7StoreTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    @Test
    public void onlyBooksShowsServedProducts() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/products", "{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"5\",\"title\":\"SSC Guide\",\"price\":\"199\",\"mrp\":\"299\"},"
                + "{\"id\":\"6\",\"title\":\"Maths Book\",\"price\":\"99\",\"mrp\":\"150\"},"
                + "{\"id\":\"7\",\"title\":\"GK Capsule\",\"price\":\"49\",\"mrp\":\"80\"}]}");
        AppTestSupport.signIn(SESSION);
        // StudyMaterialActivity (the tile's host) is a stand-in here, so the fragment sits in a plain activity.
        FragmentActivity host = app.host(new OnlyBooksFragment());

        StoreFragment store = (StoreFragment) host.getSupportFragmentManager().findFragmentByTag("StoreFragment");
        RecyclerView list = store.getView().findViewById(R.id.storeRecycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.contains("get/products")));
    }

    @Test
    public void notifiedProductUnknownToServerLeavesForHome() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // get/product_by_id not served: 404
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, StoreActivity.class)
                .putExtra("is_notification", true).putExtra("id", "99").putExtra("type", "5");
        StoreActivity screen = app.start(StoreActivity.class, intent);

        assertTrue(screen.isFinishing());
        assertTrue(AppTestSupport.startedScreens().contains(SplashActivity.class.getName()));
    }
}
