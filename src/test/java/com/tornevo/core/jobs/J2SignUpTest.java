/*
 * Tests the two sign-up screens end to end against canned server answers and the session store.
 * Each test builds an AppTestSupport on a fresh folder, registers answers with serve(), launches a
 * screen with start(), clicks through it, and runs the queued work with settle(). It then checks
 * the recorded requests, the latest toast, the stored LoginManager session and whether the screen
 * is finishing. Two @Before steps run before every test: one resets a static androidx factory and
 * one sets a device id. Refused input must toast a message and record no request whose path holds
 * "sign_up".
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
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

import java.util.List;

import app.helpers.LoginManager;

/** J2: sign up with the plain form and with extra fields; bad fields are refused. */
@RunWith(RobolectricTestRunner.class)
public class J2SignUpTest {

    /**
     * Every test hands a new folder from this rule to its AppTestSupport, and JUnit deletes the
     * folder after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Success answer shared by the sign-up tests: userid "77" and token "tok-77" are read back
     * from LoginManager afterwards. Its state "Kerala" is the one the tests pick in the spinner.
     */
    static final String OK = "{\"status\":200,\"message\":\"ok\",\"data\":{\"userid\":\"77\",\"token\":\"tok-77\","
            + "\"email\":\"asha@example.com\",\"name\":\"Asha\",\"phone\":\"9876543210\",\"username\":\"asha\","
            + "\"state\":\"Kerala\"}}";

    /** androidx keeps a static AndroidViewModelFactory holding the first test's Application. */
    @Before
    public void freshViewModelFactory() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is absent, so a renamed field
        // fails every test at this setup step rather than later.
        java.lang.reflect.Field kept = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        kept.setAccessible(true);
        // The target is null because the field is static; writing null makes the next request for
        // the factory build a new one for the current test's Application.
        kept.set(null, null);
    }

    /** A device has an ANDROID_ID (the app sends it as mydeviceid); the host's is unset. */
    @Before
    public void deviceId() {
        // The value is written through the app's own content resolver so the app reads it back
        // when it builds the request.
        Settings.Secure.putString(Appx.instance.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void plainFormSignsUpAndStoresSession() throws Exception {
        // serve returns the same support object, so the answer can be registered in the same
        // statement. The key has no leading slash, while recorded paths start with
        // "/post/sign_up".
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/sign_up", OK);
        SignUpActivity screen = app.start(SignUpActivity.class, null);
        // roomyHints gives back one hint per view, in the order the views are passed, so the
        // expected list follows name, username, email, number, password.
        assertEquals(List.of("Name", "Username", "Email", "Mobile number", "Password"), AppTestSupport.roomyHints(screen.getWindow().getDecorView(),
                screen.binding.name, screen.binding.username, screen.binding.email, screen.binding.number, screen.binding.password));
        // Only the first two texts found under the decor view are compared: the title and the link
        // to sign in.
        assertEquals(List.of("Sign up", "Sign in"), AppTestSupport.texts(screen.getWindow().getDecorView()).subList(0, 2));
        screen.binding.name.setText("Asha");
        screen.binding.email.setText("asha@example.com");
        screen.binding.number.setText("9876543210");
        screen.binding.username.setText("asha");
        screen.binding.password.setText("Abc@12");
        // The position comes from the screen's own states list, so the test does not depend on
        // where "Kerala" sits in it.
        screen.binding.stateSpinner.setSelection(screen.states.indexOf("Kerala"));
        screen.binding.tcCheckBox.setChecked(true);
        screen.binding.button1.performClick();
        // The answer is only handled once settle runs the pending work, so the session checks
        // below must come after it.
        app.settle();

        BackendStandIn.Request post = signUpPost(app);
        assertEquals("POST", post.method);
        // The body is form-encoded, so the "@" of the email is sent as "%40". The body is passed
        // as the failure message, so a mismatch prints what was sent.
        assertTrue(post.body, post.body.contains("email=asha%40example.com") && post.body.contains("state=Kerala"));
        LoginManager session = new LoginManager(Appx.instance);
        assertEquals("tok-77", session.getToken());
        assertEquals("77", session.getUserId());
        assertTrue("a signed-up user is signed in", session.isLoggedIn());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void extraFieldsFormSignsUpWithChosenState() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/sign_up", OK);
        SignUpWithExtraFieldsActivity screen = app.start(SignUpWithExtraFieldsActivity.class, null);
        // fill leaves the state spinner alone, so the state is chosen here.
        fill(screen, "asha@example.com");
        screen.binding.stateSpinner.setSelection(screen.states.indexOf("Kerala"));
        screen.binding.button1.performClick();
        app.settle();

        assertTrue(signUpPost(app).body.contains("state=Kerala"));
        assertEquals("tok-77", new LoginManager(Appx.instance).getToken());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyNameIsRefusedWithoutARequest() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/sign_up", OK);
        SignUpActivity screen = app.start(SignUpActivity.class, null);
        // Nothing is filled in, so this click checks that the name is validated first and that its
        // toast is shown.
        screen.binding.button1.performClick();
        app.settle();
        assertEquals(screen.getString(R.string.please_enter_full_name), ShadowToast.getTextOfLatestToast());
        // noneMatch is also true when no request was recorded at all, which is the expected case
        // here.
        assertTrue(app.backend.requests().stream().noneMatch(r -> r.path.contains("sign_up")));
    }

    @Test
    public void badEmailAndMissingStateAreRefused() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/sign_up", OK);
        SignUpWithExtraFieldsActivity screen = app.start(SignUpWithExtraFieldsActivity.class, null);
        fill(screen, "asha@");
        screen.binding.button1.performClick();
        // This check comes before any settle, so the email check must toast as soon as the button
        // is clicked.
        assertEquals(screen.getString(R.string.please_enter_complete_email_id), ShadowToast.getTextOfLatestToast());
        screen.binding.email.setText("asha@example.com");
        // The email is now valid but the spinner was never set, so the refusal moves on to the
        // missing state. That toast is a literal string, not a resource.
        screen.binding.button1.performClick();
        app.settle();
        assertEquals("Please select your state", ShadowToast.getTextOfLatestToast());
        assertTrue(app.backend.requests().stream().noneMatch(r -> r.path.contains("sign_up")));
    }

    @Test
    public void emailTakenAnswerIsShown() throws Exception {
        // Status 101 stands for an email already registered. The test expects the resource text
        // for that case, not the answer's "exists" message.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("post/sign_up", "{\"status\":101,\"message\":\"exists\"}");
        SignUpActivity screen = app.start(SignUpActivity.class, null);
        screen.binding.name.setText("Asha");
        screen.binding.email.setText("asha@example.com");
        screen.binding.number.setText("9876543210");
        screen.binding.password.setText("Abc@12");
        // Position 1 picks whichever state comes second. The username is left empty here, unlike
        // in the first test.
        screen.binding.stateSpinner.setSelection(1);
        screen.binding.tcCheckBox.setChecked(true);
        screen.binding.button1.performClick();
        app.settle();
        assertEquals(screen.getString(R.string.email_already_registered), ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays open so the user can correct the form.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void googleButtonOpensGoogleSignInAndItsFailureIsReported() throws Exception {
        SignUpActivity screen = new AppTestSupport(tmp.newFolder()).start(SignUpActivity.class, null);
        screen.findViewById(R.id.google_sign_in).performClick();
        // The Google button starts an activity for a result. The request code it used must match
        // the screen's googleSignInRequestCode, or the result below would not reach the handler
        // under test.
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(screen.googleSignInRequestCode, google.requestCode);
        // No Google account is chosen here: the answer is a failure, told to the user.
        shadowOf(screen).receiveResult(google.intent, android.app.Activity.RESULT_CANCELED, null);
        // A cancelled result with no data intent must end in the social-auth failure toast and
        // leave no session.
        assertEquals(screen.getString(R.string.social_auth_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(!new LoginManager(Appx.instance).isLoggedIn());
    }

    @Test
    public void extraFieldsFailureShowsTheAnswersMessage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("post/sign_up", "{\"status\":103,\"message\":\"exists\"}");
        SignUpWithExtraFieldsActivity screen = app.start(SignUpWithExtraFieldsActivity.class, null);
        fill(screen, "asha@example.com");
        screen.binding.stateSpinner.setSelection(screen.states.indexOf("Kerala"));
        screen.binding.button1.performClick();
        app.settle();
        assertEquals("This username is already registered.", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    /**
     * Fills every field except the state spinner, so each caller either picks a state or leaves it
     * unselected, as the missing-state test needs.
     */
    private static void fill(SignUpWithExtraFieldsActivity screen, String email) {
        screen.binding.name.setText("Asha");
        screen.binding.email.setText(email);
        screen.binding.number.setText("9876543210");
        screen.binding.username.setText("asha");
        screen.binding.password.setText("Abc@12");
        screen.binding.tcCheckBox.setChecked(true);
    }

    private static BackendStandIn.Request signUpPost(AppTestSupport app) {
        List<BackendStandIn.Request> requests = app.backend.requests();
        // Takes the first recorded request whose path begins with "/post/sign_up". If there is
        // none it throws an AssertionError that lists every request, so the failure shows what was
        // sent instead.
        return requests.stream().filter(r -> r.path.startsWith("/post/sign_up")).findFirst()
                .orElseThrow(() -> new AssertionError("no sign-up request in " + requests));
    }
}
