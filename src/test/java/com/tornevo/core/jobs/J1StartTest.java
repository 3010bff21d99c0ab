/*
 * Robolectric tests of how the app starts: the application's static singletons, SplashActivity
 * stopping during setup, and what the splash routes to. MainActivity is started directly with a
 * stored session to check what it greets, secures and requests first. For routing, the splash is
 * only attached, its fields are filled by hand and its tiles request is run, because its onCreate
 * does not complete here. The version test writes a newer version to the database, lets the main
 * looper deliver it, and follows the alert through CheckActivity to the store link.
 */
package com.tornevo.core.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.FirebaseDatabase;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.viewmodel.DashboardViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import app.helpers.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J1 start: the manifest's Application, SplashActivity (stopped by its checks) and its routing target. */
@RunWith(RobolectricTestRunner.class)
public class J1StartTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void appComesUpAndSplashStopsAtItsIntegrityChecks() throws Exception {
        // The Robolectric application must be the manifest's Appx, and its two static references
        // must both point at it.
        assertSame(RuntimeEnvironment.getApplication(), Appx.instance);
        assertSame(Appx.instance, Appx.appInstance);
        assertNotNull(Appx.downloadHelper);
        // The fetch helper's namespace is fixed to "DownloadList".
        assertEquals("DownloadList", Appx.fetch.namespace);

        // The backend is prepared before the splash is built, but the instance is not kept, since
        // nothing is served or checked on it.
        new AppTestSupport(tmp.newFolder());
        try {
            // setup() runs create, start and resume; the test passes only if this throws
            // NullPointerException and otherwise fails.
            Robolectric.buildActivity(SplashActivity.class).setup();
            fail("SplashActivity passed its integrity checks here");
        } catch (NullPointerException expected) {
            // applySecureFlags: the packaged name does not match this build's, so it stops.
        }
        assertEquals("no routing from a stopped splash", List.of(), AppTestSupport.startedScreens());
    }

    /** Where the splash routes with a stored session: MainActivity, secured, greeting the user. */
    @Test
    public void routingTargetMainActivityOpensWithStoredSession() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // The session stores the name in lowercase, and the greeting checked below shows it
        // capitalized.
        AppTestSupport.signIn("{\"userid\":\"7\",\"token\":\"t7\",\"name\":\"ravi\",\"email\":\"r@x.in\",\"phone\":\"9000000001\",\"username\":\"ravi\"}");
        MainActivity main = app.start(MainActivity.class, null);
        assertTrue(AppTestSupport.texts(main.getWindow().getDecorView()).contains("Hello Ravi!"));
        // FLAG_SECURE must be set in the window flags; the bitwise and is non-zero only when that
        // bit is on.
        assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // The first recorded request is the course list for the session's userid 7; the whole
        // request list is printed if it is not.
        assertTrue(app.backend.requests().toString(), app.backend.requests().get(0).path.startsWith("/get/my_courses?userid=7"));
        // MainActivity itself starts no further screen when it opens.
        assertEquals(List.of(), AppTestSupport.startedScreens());
    }

    /** The splash routes on when the tiles answer fails (get/tiles_json unserved), as on every other path. */
    @Test
    public void splashRoutesOnWithoutTiles() throws Exception {
        // serve() returns the AppTestSupport, so the categories answer is registered in the same
        // expression that builds it.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/app_categories", "{\"status\":200,\"data\":[{\"id\":\"3\",\"name\":\"SSC\"}]}");
        AppTestSupport.signIn("{\"userid\":\"7\",\"token\":\"t7\",\"name\":\"ravi\",\"app_category\":\"3\"}");
        // Attached, not created: its onCreate stops at the integrity checks (see above).
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // onCreate would normally set these two fields; they are assigned here because onCreate is
        // never run.
        splash.dashboardViewModel = new ViewModelProvider(splash).get(DashboardViewModel.class);
        splash.session = new LoginManager(splash);
        // get/tiles_json is not served, so this request fails; after settle the splash must still
        // have started MainActivity and nothing else.
        splash.dashboardViewModel.getTilesJson(splash);
        app.settle();
        assertEquals(List.of(MainActivity.class.getName()), AppTestSupport.startedScreens());
    }

    /** The version check's alert replaces the home screen with CheckActivity, whose Update opens the store. */
    @Test
    public void newerVersionAlertShowsThroughCheckActivity() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn("{\"userid\":\"7\",\"token\":\"t7\",\"name\":\"ravi\"}");
        MainActivity main = app.start(MainActivity.class, null);
        // The database stand-in outlives the test: the newer version is taken back at once.
        FirebaseDatabase.getInstance().getReference().child("versions").setValue(Map.of("appversion", 43L));
        // Idling the main looper delivers the database change to the app's listeners before the
        // value is removed again.
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseDatabase.getInstance().getReference().child("versions").removeValue();

        // The alert is started through the application context, and MainActivity finishes, so
        // CheckActivity replaces the home screen.
        Intent alert = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(CheckActivity.class.getName(), alert.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // CheckActivity is built with the captured intent, and the alert it shows is read from
        // ShadowAlertDialog.
        Robolectric.buildActivity(CheckActivity.class, alert).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update required", shadowOf(dialog).getTitle().toString());
        assertEquals("Please update the app to the latest version.", shadowOf(dialog).getMessage().toString());
        Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Update", update.getText().toString());
        // Clicking Update starts a view intent whose data is the store link for this package, read
        // after the looper idles.
        update.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + Appx.instance.getPackageName(),
                shadowOf(Appx.instance).getNextStartedActivity().getDataString());
    }
}
