/*
 * Covers the account screens: ChangePasswordActivity reached with an email and otp in its intent,
 * the settings pages that update the password and the profile, and PreferenceCategoryActivity for
 * choosing exam categories. Each test registers canned answers on a fresh AppTestSupport and signs
 * in with SESSION where a session is needed. It then drives the views and calls settle before
 * reading recorded requests, the latest toast and LoginManager. Settings pages are reached through
 * open, which starts MainActivity and then SettingActivity and taps a link by its text, the same
 * path a user takes. Client-side refusals are checked before settle and must leave no request
 * behind.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.helpers.LoginManager;
import app.home.ChangePasswordFragment;
import app.home.ProfileFragment;

/** J3: change password (activity and settings fragment), profile, exam categories. */
@RunWith(RobolectricTestRunner.class)
public class J3AccountTest {

    /**
     * Gives each test its own new directory for its AppTestSupport; JUnit deletes it after the
     * test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The session the signed-in tests use. userid 42 is expected in request bodies and the name
     * Ravi in the profile field. app_category 3 is the only quoted "3" in it, which the category
     * test relies on when it replaces that value.
     */
    static final String SESSION = "{\"userid\":\"42\",\"token\":\"t42\",\"name\":\"Ravi\",\"email\":\"ravi@example.com\","
            + "\"phone\":\"9876543210\",\"username\":\"ravi\",\"app_category\":\"3\"}";

    /** androidx keeps a static AndroidViewModelFactory holding the first test's Application. */
    @Before
    public void freshViewModelFactory() throws Exception {
        // Setting the static field with a null target clears the factory kept from an earlier
        // test, so the next lookup builds one for this test's Application.
        java.lang.reflect.Field kept = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        kept.setAccessible(true);
        kept.set(null, null);
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void changePasswordChecksStrengthThenSubmits() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("post/change_password", "{\"status\":200,\"message\":\"Password changed\"}");
        // The screen is given userEmail and otp extras; the later body check shows the email is
        // posted back as oldpassword.
        Intent intent = new Intent(Appx.instance, ChangePasswordActivity.class)
                .putExtra("userEmail", "ravi@example.com").putExtra("otp", "1234");
        ChangePasswordActivity screen = app.start(ChangePasswordActivity.class, intent);
        assertEquals(List.of("New password", "Confirm new password"), AppTestSupport.roomyHints(screen.getWindow().getDecorView(),
                screen.findViewById(R.id.reset_pass_new_pass), screen.findViewById(R.id.reset_pass_confirm_pass)));
        // containsAll is used because only the presence of the title and heading texts is checked,
        // not their order.
        assertTrue(AppTestSupport.texts(screen.getWindow().getDecorView()).containsAll(List.of("Change password", "Set a new password")));
        ((EditText) screen.findViewById(R.id.reset_pass_new_pass)).setText("abc@12");
        ((EditText) screen.findViewById(R.id.reset_pass_confirm_pass)).setText("abc@12");
        screen.findViewById(R.id.change_password).performClick();
        // abc@12 has a special character but no capital, so the strength check refuses it on
        // click, before any request is made.
        assertEquals("Password must contain a capital letter and a special character (@ # $ % ^ & + ! -).", ShadowToast.getTextOfLatestToast());
        assertTrue(app.backend.requests().stream().noneMatch(r -> r.path.contains("change_password")));

        ((EditText) screen.findViewById(R.id.reset_pass_new_pass)).setText("Abc@12");
        ((EditText) screen.findViewById(R.id.reset_pass_confirm_pass)).setText("Abc@12");
        screen.findViewById(R.id.change_password).performClick();
        app.settle();
        BackendStandIn.Request post = find(app, "/post/change_password");
        // @ is URL-encoded as %40, so Abc@12 is sent as Abc%4012 and the email as
        // ravi%40example.com.
        assertTrue(post.body, post.body.contains("password=Abc%4012") && post.body.contains("oldpassword=ravi%40example.com"));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** An answer the app can't read is a server error: the user is told, and the form stays. */
    @Test
    public void changePasswordErrorShowsOverTheScreen() throws Exception {
        // The answer body is not JSON at all.
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/change_password", "not json");
        Intent intent = new Intent(Appx.instance, ChangePasswordActivity.class)
                .putExtra("userEmail", "ravi@example.com").putExtra("otp", "1234");
        ChangePasswordActivity screen = app.start(ChangePasswordActivity.class, intent);
        ((EditText) screen.findViewById(R.id.reset_pass_new_pass)).setText("Abc@12");
        ((EditText) screen.findViewById(R.id.reset_pass_confirm_pass)).setText("Abc@12");
        screen.findViewById(R.id.change_password).performClick();
        app.settle();
        assertEquals("Something went wrong, please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void settingsChangePasswordRefusesShortThenSubmits() throws Exception {
        // user_details is answered with an empty list; update_password is answered with status 200
        // and the message the toast must show.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/user_details", "{\"status\":200,\"data\":[]}")
                .serve("post/update_password", "{\"status\":200,\"message\":\"Updated\",\"data\":\"1\"}");
        // The session must be stored before open starts any screen.
        AppTestSupport.signIn(SESSION);
        ChangePasswordFragment fragment = open(app, "Update Password");
        View root = fragment.requireView();
        assertEquals(List.of("Current password", "New password", "Confirm new password"), AppTestSupport.roomyHints(root.getRootView(),
                root.findViewById(R.id.security_current_password), root.findViewById(R.id.security_new_password), root.findViewById(R.id.security_confirm_password)));
        // The fourth text is the password_validation rule shown under the three fields; the same
        // string is the toast when a new password fails it.
        assertEquals(List.of("Current password", "New password", "Confirm new password", fragment.getString(R.string.password_validation)),
                AppTestSupport.texts(root).subList(0, 4));
        ((EditText) root.findViewById(R.id.security_current_password)).setText("Old@123");
        ((EditText) root.findViewById(R.id.security_new_password)).setText("short");
        ((EditText) root.findViewById(R.id.security_confirm_password)).setText("short");
        // short is refused on click, so no settle is needed before reading the toast.
        root.findViewById(R.id.security_change_btn).performClick();
        assertEquals(fragment.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());

        ((EditText) root.findViewById(R.id.security_new_password)).setText("Newpass@1");
        ((EditText) root.findViewById(R.id.security_confirm_password)).setText("Newpass@1");
        root.findViewById(R.id.security_change_btn).performClick();
        app.settle();
        BackendStandIn.Request post = find(app, "/post/update_password");
        // userid comes from the signed-in SESSION, and newpassword carries its @ as %40.
        assertTrue(post.body, post.body.contains("userid=42") && post.body.contains("newpassword=Newpass%401"));
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void profileShowsSessionAndRefusesBlankName() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("post/update_profile", "{\"status\":200,\"message\":\"Profile updated\"}");
        AppTestSupport.signIn(SESSION);
        ProfileFragment fragment = open(app, "Update Profile");
        // The name field is filled from the stored session's name.
        assertEquals("Ravi", fragment.binding.nameInput.getText().toString());
        assertEquals(List.of("Name", "Mobile number", "Email"), AppTestSupport.roomyHints(fragment.requireView().getRootView(),
                fragment.binding.nameInput, fragment.binding.phoneInput, fragment.binding.general2Email));
        // Each label is followed by its field's value, so the first three texts are a label, the
        // name value and the next label.
        assertEquals(List.of("Name", "Ravi", "Mobile number"), AppTestSupport.texts(fragment.requireView()).subList(0, 3));
        // A name of one space must be refused like an empty one.
        fragment.binding.nameInput.setText(" ");
        fragment.binding.submit.performClick();
        assertEquals("Your Name cannot be blank", ShadowToast.getTextOfLatestToast());

        fragment.binding.nameInput.setText("Ravi Kumar");
        fragment.binding.submit.performClick();
        app.settle();
        // URLDecoder turns the form encoding back into plain text, so the name can be compared
        // with its space in it.
        String body = java.net.URLDecoder.decode(find(app, "/post/update_profile").body, "UTF-8");
        assertTrue(body, body.contains("name=Ravi Kumar") && body.contains("userid=42"));
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        // A successful update also writes the new name into the stored session.
        assertEquals("Ravi Kumar", new LoginManager(Appx.instance).getName());
    }

    @Test
    public void examCategoriesLoadAndSaveThenOpenHome() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/app_categories", "{\"status\":200,\"message\":\"ok\",\"data\":["
                        + "{\"id\":\"3\",\"name\":\"SSC\"},{\"id\":\"5\",\"name\":\"Banking\"}]}")
                .serve("post/user_category", "{\"status\":200,\"message\":\"saved\"}");
        // Only app_category changes, from 3 to -1; the other session values stay as in SESSION.
        AppTestSupport.signIn(SESSION.replace("\"3\"", "\"-1\""));
        PreferenceCategoryActivity screen = app.start(PreferenceCategoryActivity.class, null);
        // With two categories served, the main layout is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.preferenceCategoryMainLayout).getVisibility());
        RecyclerView list = screen.findViewById(R.id.preferenceCategoryRecycler);
        // Rows 0 and 1 follow the order of the served data: SSC, then Banking.
        assertEquals(List.of("SSC"), AppTestSupport.texts(list.getChildAt(0)));
        assertEquals(List.of("Banking"), AppTestSupport.texts(list.getChildAt(1)));
        // Called here only to drain the screens started so far, so the final check sees just those
        // opened after the save.
        AppTestSupport.startedScreens();

        list.getChildAt(0).performClick(); // SSC chosen...
        list.getChildAt(1).performClick(); // ...Banking chosen...
        list.getChildAt(0).performClick(); // ...and SSC taken out again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the rows are bound again
        // After the rebinding, row 1 (Banking, id 5) is ticked and row 0 is not, so the save must
        // send category=5.
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.category_name)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.category_name)).isChecked());
        screen.findViewById(R.id.preferenceCategorySave).performClick();
        app.settle();
        assertTrue(find(app, "/post/user_category").body.contains("category=5"));
        // The saved id is also stored in the session, as the string 5.
        assertEquals("5", new LoginManager(Appx.instance).getCategoryIds());
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        // A successful save goes on to the home screen.
        assertTrue(AppTestSupport.startedScreens().contains(MainActivity.class.getName()));
    }

    @Test
    public void noExamCategoriesShowsTheEmptyState() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/app_categories", "{\"status\":200,\"message\":\"none\",\"data\":[]}");
        AppTestSupport.signIn(SESSION);
        PreferenceCategoryActivity screen = app.start(PreferenceCategoryActivity.class, null);
        // An empty data list shows the no-data layout and hides the main one.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.preferenceCategoryNoDataLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.preferenceCategoryMainLayout).getVisibility());
    }

    /** Opens the settings screen and taps the general page's link, as the user does; returns the page shown in its place. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F open(AppTestSupport app, String link) throws java.io.IOException {
        // general_details is registered before any screen starts, so its answer is there from the
        // first request.
        app.serve("get/general_details", "{\"status\":200,\"data\":[{\"id\":\"42\",\"name\":\"Ravi\",\"username\":\"ravi\","
                + "\"email\":\"ravi@example.com\",\"phone\":\"9000000042\",\"password\":\"pw\"}]}");
        app.start(MainActivity.class, null); // settings are reached from the home screen, whose greeting they refresh
        SettingActivity screen = app.start(SettingActivity.class, null);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches the link by its visible text and taps the first match; with no match,
        // found.get(0) throws IndexOutOfBoundsException.
        screen.getWindow().getDecorView().findViewsWithText(found, link, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // settle lets the new page replace the general page in setting_fragment_container before
        // it is looked up.
        app.settle();
        // The cast is unchecked: a caller that expects the wrong page type gets a
        // ClassCastException where it assigns the result.
        return (F) screen.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container);
    }

    /**
     * Prefix match on the recorded path; the first match wins, and with none the AssertionError
     * lists every request seen.
     */
    private static BackendStandIn.Request find(AppTestSupport app, String path) {
        return app.backend.requests().stream().filter(r -> r.path.startsWith(path)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + path + " in " + app.backend.requests()));
    }
}
