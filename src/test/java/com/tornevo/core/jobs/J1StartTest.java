package com.tornevo.core.jobs;

import android.view.WindowManager;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** J1 start: the manifest's Application, SplashActivity (stopped by its checks) and its routing target. */
@RunWith(RobolectricTestRunner.class)
public class J1StartTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void appComesUpAndSplashStopsAtItsIntegrityChecks() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), Appx.instance);
        assertSame(Appx.instance, Appx.appInstance);
        assertNotNull(Appx.downloadHelper);
        assertEquals("DownloadList", Appx.fetch.namespace);

        new AppTestSupport(tmp.newFolder());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            fail("SplashActivity passed its integrity checks here");
        } catch (NullPointerException expected) {
            // applySecureFlags: the packaged name does not match this build's, so it stops.
        }
        assertEquals("no routing from a stopped splash", 0, AppTestSupport.startedScreens().size());
    }

    /** Where the splash routes with a stored session: MainActivity, secured, greeting the user. */
    @Test
    public void routingTargetMainActivityOpensWithStoredSession() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn("{\"userid\":\"7\",\"token\":\"t7\",\"name\":\"ravi\",\"email\":\"r@x.in\",\"phone\":\"9000000001\",\"username\":\"ravi\"}");
        MainActivity main = app.start(MainActivity.class, null);
        assertTrue(AppTestSupport.texts(main.getWindow().getDecorView()).contains("Hello Ravi!"));
        assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertTrue(app.backend.requests().toString(), app.backend.requests().get(0).path.startsWith("/get/my_courses?userid=7"));
        assertEquals(0, AppTestSupport.startedScreens().size());
    }
}
