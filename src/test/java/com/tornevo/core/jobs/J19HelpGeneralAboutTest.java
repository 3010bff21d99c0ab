/*
 * Robolectric tests for the help form, the settings general page and the about screen, run against
 * a stubbed backend. Each test builds a fresh AppTestSupport in its own temporary folder,
 * registers canned replies with serve, signs in with a session JSON and starts the screen. After
 * each action it calls settle so queued work and network replies land before any assertion.
 * Requests the screens sent are read back from app.backend.requests() and filtered by path prefix,
 * and toasts are read through ShadowToast.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AboutActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.helpers.AppHelper;
import app.home.ChangePasswordFragment;
import app.home.GeneralFragment;
import app.home.HelpFragment;
import app.home.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19: HelpFragment (MainActivity's drawer "Help"), GeneralFragment (settings) and AboutActivity. */
@RunWith(RobolectricTestRunner.class)
public class J19HelpGeneralAboutTest {
    /**
     * A new directory for every test, so one AppTestSupport's stored files never reach the next
     * test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Session JSON handed to AppTestSupport.signIn; its fields make up the signed-in user the
     * screens read.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t7\",\"name\":\"asha\",\"email\":\"a@x.in\",\"phone\":\"9000000000\",\"username\":\"asha\"}";

    /**
     * Counts the recorded requests whose path starts with the prefix. Recorded paths carry a
     * leading slash while serve keys do not, so callers pass "/post/submit_help", not
     * "post/submit_help".
     */
    long posts(AppTestSupport app, String path) {
        return app.backend.requests().stream().filter(r -> r.path.startsWith(path)).count();
    }

    @Test
    public void helpRefusesAnIssueNotChosenThenSubmitsTheForm() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // Without this reply the submit request would get no success body and the success toast
        // checked later could not appear.
        app.serve("post/submit_help", "{\"status\":200,\"message\":\"ok\"}");
        AppTestSupport.signIn(SESSION);
        MainActivity main = app.start(MainActivity.class, null);
        // Opens help the way the drawer does; the settle after it lets the fragment transaction
        // commit before the container is searched.
        main.openHelp(null);
        app.settle();
        HelpFragment help = (HelpFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        // Forces measure and layout, so the height and width checks below are nonzero only if the
        // views really take space.
        AppTestSupport.laidOut(help.getView());
        assertTrue(AppTestSupport.texts(help.getView()).containsAll(List.of("Upload image", "Submit")));
        assertTrue(help.binding.uploadImage.getHeight() > 0 && help.binding.submitIssue.getHeight() > 0);
        assertEquals(List.of("Name", "Email", "Phone", "Describe your problem"), List.of(help.binding.name.getHint().toString(),
                help.binding.email.getHint().toString(), help.binding.subject.getHint().toString(), help.binding.message.getHint().toString()));
        // Every form field must fill its parent's inner width. For example, a parent 400 px wide
        // with 16 px padding on each side needs a 368 px field.
        for (android.view.View field : List.of(help.binding.name, help.binding.email, help.binding.subject, help.binding.message)) {
            android.view.View form = (android.view.View) field.getParent();
            assertEquals(form.getWidth() - form.getPaddingLeft() - form.getPaddingRight(), field.getWidth());
        }

        help.binding.name.setText("Asha");
        help.binding.email.setText("a@x.in");
        help.binding.message.setText("Video stops");
        // The spinner is still on its default entry, so the click is refused with the "Select
        // issue" toast and the zero count below shows that nothing was posted.
        help.binding.submitIssue.performClick();
        app.settle();
        assertEquals("Select issue", ShadowToast.getTextOfLatestToast());
        assertEquals(0, posts(app, "/post/submit_help"));

        ((Spinner) help.binding.issueSpinner).setSelection(3);
        // After position 3 is chosen the same click posts the form. The body is URL-encoded, so
        // spaces arrive as %20.
        help.binding.submitIssue.performClick();
        app.settle();
        // findFirst().get() throws when no submit request was recorded, which fails the test at
        // this point.
        String body = app.backend.requests().stream().filter(r -> r.path.startsWith("/post/submit_help")).findFirst().get().body;
        assertTrue(body, body.contains("name=Asha") && body.contains("category=Video%20not%20playing") && body.contains("message=Video%20stops"));
        assertEquals("Issue submitted successfully.", ShadowToast.getTextOfLatestToast());
        // A successful submit empties the message field, so a second issue starts from a blank
        // text.
        assertEquals("", help.binding.message.getText().toString());
    }

    /** MainActivity's drawer "Settings": the general page with the served details, then its password and profile pages. */
    @Test
    public void settingsShowsGeneralPageThenPasswordAndProfilePages() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // The served details include a password, which lets the test check what gets persisted.
        app.serve("get/general_details", "{\"status\":200,\"data\":[{\"id\":\"7\",\"name\":\"Asha Rani\",\"username\":\"asha\",\"email\":\"asha@x.in\",\"phone\":\"9000000000\",\"password\":\"pw\"}]}");
        app.serve("post/update_name", "{\"status\":200,\"message\":\"Name updated\"}");
        AppTestSupport.signIn(SESSION);
        app.start(MainActivity.class, null); // settings are reached from the home screen, whose greeting they refresh
        SettingActivity settings = app.start(SettingActivity.class, null);
        List<String> texts = AppTestSupport.texts(settings.findViewById(R.id.setting_fragment_container));
        // The page shows the served name, username and phone together with both buttons' labels.
        assertTrue(texts.toString(), texts.containsAll(List.of("Asha Rani", "asha", "9000000000", "Update Password", "Update Profile")));
        // The details are kept on the device without the password.
        String kept = AppHelper.getAppPreferences(Appx.instance).getString("USER_DETAILS", "");
        // The stored copy must hold the served name but not the served password string.
        assertTrue(kept, kept.contains("Asha Rani") && !kept.contains("pw"));

        ((EditText) settings.findViewById(R.id.general_name)).setText("Asha R");
        settings.findViewById(R.id.general_save).performClick();
        app.settle();
        String body = app.backend.requests().stream().filter(r -> r.path.startsWith("/post/update_name")).findFirst().get().body;
        // The body is decoded first, so the check passes whether the space was sent as + or %20.
        assertTrue(body, java.net.URLDecoder.decode(body, "UTF-8").contains("name=Asha R"));
        assertEquals("Name updated", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.updatePassword).performClick();
        app.settle();
        assertTrue(page(settings) instanceof ChangePasswordFragment);
        // Back pops the password page, which brings the general page and its update_profile button
        // back into the container.
        settings.onBackPressed();
        app.settle();
        settings.findViewById(R.id.update_profile).performClick();
        app.settle();
        assertTrue(page(settings) instanceof ProfileFragment);
    }

    /**
     * Returns whatever fragment currently sits in the settings container, that is, the page last
     * put there.
     */
    static Fragment page(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container);
    }

    @Test
    public void generalShowsTheOfflineStateWhenDetailsAreMissing() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // get/general_details answers 404
        AppTestSupport.signIn(SESSION);
        SettingActivity settings = app.start(SettingActivity.class, null);
        GeneralFragment general = (GeneralFragment) settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container);
        // With no details served, contentLayout is shown and containerLayout is hidden.
        assertEquals(android.view.View.VISIBLE, general.binding.contentLayout.getVisibility());
        assertEquals(android.view.View.GONE, general.binding.containerLayout.getVisibility());
        AppTestSupport.laidOut(general.getView());
        assertTrue(AppTestSupport.texts(general.getView()).contains("No internet connection."));
        // The offline message must take real height after layout, not merely exist in the view
        // tree.
        assertTrue(general.getView().findViewById(R.id.general_no_internet).getHeight() > 0);
    }

    @Test
    public void aboutShowsItsPageAndUpCloses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        MainActivity main = app.start(MainActivity.class, null);
        AppTestSupport.startedScreens();
        J4HomeTest.entry(main, "About Us").performClick(); // the drawer's entry passes an empty about text
        // Robolectric records the intent the drawer entry started instead of launching it, so the
        // test starts AboutActivity with that intent itself.
        Intent intent = org.robolectric.Shadows.shadowOf(Appx.instance).getNextStartedActivity();
        AboutActivity about = app.start(AboutActivity.class, intent);
        // The container must hold exactly one text, the app's name.
        assertEquals(List.of("Dream Classes"), AppTestSupport.texts(about.findViewById(R.id.fragment_container)));
        MenuItem up = new RoboMenuItem(android.R.id.home);
        // Simulates the toolbar's up button, and that selection must finish the activity.
        about.onOptionsItemSelected(up);
        assertTrue(about.isFinishing());
    }
}
