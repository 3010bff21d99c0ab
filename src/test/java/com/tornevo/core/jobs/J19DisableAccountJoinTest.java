/*
 * Checks that the disable-account control on the general settings page posts to the server, sends
 * the user to sign-in and ends the login. The settings screen is started with its general fragment
 * in the container, and the test clicks that fragment's subtitle text.
 */
package com.tornevo.core.jobs;

import android.content.Intent;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helpers.LoginManager;
import app.home.GeneralFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: "Disable Account" in the general settings disables the account on the server and signs the user out. */
@RunWith(RobolectricTestRunner.class)
public class J19DisableAccountJoinTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void disableAccountSignsOutToSignIn() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // A 200 response, so the flow goes on to sign out.
        app.serve("post/disable_account", "{\"status\":200,\"message\":\"ok\"}");
        AppTestSupport.signIn(J19HelpGeneralAboutTest.SESSION);
        SettingActivity settings = app.start(SettingActivity.class, null);
        // The general page is what the container holds when SettingActivity starts.
        GeneralFragment general = (GeneralFragment) settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container);
        // Clears activities started while opening settings, so the next started one comes from the
        // click.
        shadowOf(Appx.instance).clearNextStartedActivities();

        // subtitleText is the disable control this test clicks.
        general.binding.subtitleText.performClick();
        app.settle();

        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path.startsWith("/post/disable_account")));
        Intent next = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The login must be gone as well as the screen changed.
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }
}
