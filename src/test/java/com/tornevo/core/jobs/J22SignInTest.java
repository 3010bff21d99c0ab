/*
 * Robolectric tests drive the e-mail/password, Google, forgot-password and OTP sign-in flows
 * against a BackendStandIn that AppTestSupport fills with canned JSON answers keyed by path. Each
 * test opens SignInActivity with the intent the sign-up screen's Login link produces, fills fields
 * and clicks. It then calls app.settle() so the queued request and its callback finish, and
 * asserts on the recorded requests, the latest toast, the session LoginManager reads back and the
 * next started activity. The OTP tests first write a configuration into the app preferences so the
 * sign-up link on the sign-in screen routes to OTPSignInActivity.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.dream_classes.R;
import com.tornevo.stubs.BackendStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import in.aabhasjindal.otptextview.OtpTextView;

/** J22: sign in with email and password (from the sign-up screen's Login link), and with an OTP. */
@RunWith(RobolectricTestRunner.class)
public class J22SignInTest {

    /**
     * JUnit creates a new temporary folder for each test and deletes it afterwards, so every
     * AppTestSupport starts from its own empty folder.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The user record the fake backend returns on success; the sign-in answer wraps it under
     * "data" and the verify_otp answer under "user", and the tests expect its token and userid to
     * end up in LoginManager either way.
     */
    static final String USER = "{\"userid\":\"41\",\"token\":\"tok-41\",\"email\":\"ravi@example.com\",\"name\":\"Ravi\","
            + "\"phone\":\"9123456780\",\"username\":\"ravi\",\"state\":\"Goa\"}";

    /**
     * Runs before every test, so every screen reads the same ANDROID_ID.
     */
    @Before
    public void deviceId() {
        // Gives Robolectric's secure settings a known ANDROID_ID; the first test expects exactly
        // this value as mydeviceid in the sign-in body.
        Settings.Secure.putString(Appx.instance.getContentResolver(), Settings.Secure.ANDROID_ID, "d4c3b2a1");
    }

    /** The sign-up screen's Login link opens the sign-in screen, started here with that intent. */
    private SignInActivity openFromSignUp(AppTestSupport app) {
        // The sign-up screen needs no extras, so it starts with a null intent.
        SignUpActivity signUp = app.start(SignUpActivity.class, null);
        // Called only for its effect before the Login tap; the returned list is discarded.
        AppTestSupport.startedScreens();
        signUp.binding.login.performClick();
        // getNextStartedActivity returns and removes the next intent the activity started, so a
        // later call in the same test sees only what came after.
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is passed on unchanged, so the sign-in screen receives exactly the
        // extras the link put in.
        return app.start(SignInActivity.class, next);
    }

    /**
     * Prefix matching lets a query string follow the path, and the first matching request is
     * returned. If none matches, the AssertionError lists every recorded request, so a failing
     * test shows what was actually sent.
     */
    private static BackendStandIn.Request request(AppTestSupport app, String path) {
        List<BackendStandIn.Request> requests = app.backend.requests();
        // Recorded paths begin with "/", while the keys given to serve do not, so callers pass the
        // slash.
        return requests.stream().filter(r -> r.path.startsWith(path)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + path + " in " + requests));
    }

    @Test
    public void goodFieldsSignInStoreTheSessionAndOpenHome() throws Exception {
        // The JSON "status" field of 200 together with a "data" object is what the screen treats
        // as a successful sign-in here.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("post/sign_in", "{\"status\":200,\"message\":\"ok\",\"data\":" + USER + "}");
        SignInActivity screen = openFromSignUp(app);
        // Checks that the four labels are shown anywhere in the window before any input is typed.
        assertTrue(AppTestSupport.texts(screen.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("Forgot password?", "Sign in", "Sign in with Google", "New here? Sign up")));

        ((EditText) screen.findViewById(R.id.email)).setText("ravi@example.com");
        ((EditText) screen.findViewById(R.id.password)).setText("Secret@1");
        // The request runs asynchronously; without the following settle() the body, the session
        // and the next activity would not exist yet.
        screen.findViewById(R.id.sign_in).performClick();
        app.settle();

        String body = request(app, "/post/sign_in").body;
        // The body is form-encoded, so "@" arrives as "%40": the password "Secret@1" is sent as
        // "Secret%401". The body is passed as the failure message so a mismatch shows what was
        // sent.
        assertTrue(body, body.contains("email=ravi%40example.com") && body.contains("password=Secret%401")
                && body.contains("mydeviceid=d4c3b2a1"));
        // A fresh LoginManager reads the stored session from the application, which proves the
        // token was persisted rather than only held by the screen.
        LoginManager session = new LoginManager(Appx.instance);
        assertTrue(session.isLoggedIn());
        assertEquals("tok-41", session.getToken());
        assertEquals("41", session.getUserId());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking with & isolates the CLEAR_TASK bit; a non-zero result means the home screen
        // replaces the task, so back cannot return to sign-in.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Once the answer is handled the progress view is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, screen.progressView.getVisibility());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() throws Exception {
        // Nothing is served; the test expects that no sign-in request is ever made.
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        SignInActivity screen = openFromSignUp(app);
        // Both fields are empty, so the e-mail check fires first and shows its toast.
        screen.findViewById(R.id.sign_in).performClick();
        assertEquals(screen.getString(R.string.please_enter_email_id_or_phn), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.email)).setText("ravi@example.com");
        // The e-mail is now filled but the password is still empty, so the second check is
        // reached.
        screen.findViewById(R.id.sign_in).performClick();
        app.settle();
        assertEquals(screen.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());
        // Validation happens before any network call: no recorded path contains sign_in after
        // either refused click.
        assertTrue(app.backend.requests().stream().noneMatch(r -> r.path.contains("sign_in")));
        assertFalse(new LoginManager(Appx.instance).isLoggedIn());
    }

    @Test
    public void refusedSignInShowsTheAnswersMessageAndStays() throws Exception {
        // The refusal is carried in the JSON status field (401), and its message is what the
        // screen must show verbatim.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("post/sign_in", "{\"status\":401,\"message\":\"Wrong email or password\"}");
        SignInActivity screen = openFromSignUp(app);
        ((EditText) screen.findViewById(R.id.email)).setText("ravi@example.com");
        ((EditText) screen.findViewById(R.id.password)).setText("nope");
        screen.findViewById(R.id.sign_in).performClick();
        app.settle();
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(new LoginManager(Appx.instance).isLoggedIn());
        // No activity was started, so the user stays on the sign-in screen to retry.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void linksOpenForgotPasswordAndGoogleSignInReportsItsFailure() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        SignInActivity screen = openFromSignUp(app);
        screen.findViewById(R.id.forgot_password).performClick();
        // The forgot-password link starts its screen directly, without waiting for any answer.
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // No Google account is chosen here: the sign-in screen answers without one.
        screen.findViewById(R.id.google_sign_in).performClick();
        // The Google button starts an activity for result; its request code must equal
        // SignInActivity.GOOGLE_SIGN_IN for the screen to route the answer back to its Google
        // handling.
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInActivity.GOOGLE_SIGN_IN, google.requestCode);
        // A cancelled result with no data stands in for a dismissed account picker, the case where
        // no account comes back.
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        // The failure is reported with social_auth_failed and no session is stored.
        assertEquals(screen.getString(R.string.social_auth_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(new LoginManager(Appx.instance).isLoggedIn());
    }

    /** Forgot password: an empty e-mail is refused, Send OTP shows the OTP step, a wrong OTP the answer's message, the right one opens ChangePasswordActivity. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void forgotPasswordSendsAnOtpAndVerifyOpensChangePassword() throws Exception {
        // The test runs with the PHONE qualifier from its Config annotation. verify_email_for_otp
        // succeeds, while reset_password_verify_otp first answers 400 so the wrong-OTP path runs
        // before the success path.
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("post/verify_email_for_otp", "{\"status\":200,\"message\":\"OTP sent to ravi@example.com\"}")
                .serve("post/reset_password_verify_otp", "{\"status\":400,\"message\":\"Invalid OTP\"}");
        SignInActivity signIn = openFromSignUp(app);
        signIn.findViewById(R.id.forgot_password).performClick();
        // The intent recorded from the sign-in screen's link is used to start the forgot-password
        // screen, keeping its extras.
        ForgotPasswordActivity screen = app.start(ForgotPasswordActivity.class, shadowOf(signIn).getNextStartedActivity());
        View decor = screen.getWindow().getDecorView(), send = screen.findViewById(R.id.send_otp), verify = screen.findViewById(R.id.verify_otp);
        AppTestSupport.assertRoom(decor, screen.binding.emailInput, send);
        assertEquals(List.of(screen.getString(R.string.email_or_phone_hint), screen.getString(R.string.send_otp)),
                List.of(screen.binding.emailInput.getHint().toString(), ((android.widget.TextView) send).getText().toString()));
        // With the e-mail empty, Send OTP shows the same toast as the sign-in screen and sends
        // nothing.
        send.performClick();
        assertEquals(screen.getString(R.string.please_enter_email_id_or_phn), ShadowToast.getTextOfLatestToast());
        // Any path containing "otp" would mean a request slipped past validation.
        assertTrue(app.backend.requests().stream().noneMatch(r -> r.path.contains("otp")));

        screen.binding.emailInput.setText("ravi@example.com");
        send.performClick();
        app.settle();
        // The e-mail is form-encoded in the body, so "@" appears as "%40".
        assertTrue(request(app, "/post/verify_email_for_otp").body.contains("email=ravi%40example.com"));
        AppTestSupport.assertRoom(decor, screen.binding.otpSentText, screen.otpInput, verify);
        // The OTP step shows the answer's message verbatim, not a fixed string.
        assertEquals("OTP sent to ravi@example.com", screen.binding.otpSentText.getText().toString());

        // With the 400 answer still served, this OTP is refused.
        screen.otpInput.setText("1111");
        verify.performClick();
        app.settle();
        assertTrue(request(app, "/post/reset_password_verify_otp").body.contains("otp=1111"));
        AppTestSupport.assertRoom(decor, screen.binding.errorText);
        // Here the refusal appears in errorText on the screen, not in a toast as on the OTP
        // sign-in screen.
        assertEquals("Invalid OTP", screen.binding.errorText.getText().toString());

        // Serving the same path again replaces its answer, so the next verify call succeeds.
        app.serve("post/reset_password_verify_otp", "{\"status\":200,\"message\":\"ok\"}");
        screen.otpInput.setText("4821");
        verify.performClick();
        app.settle();
        // Only a successful verify starts ChangePasswordActivity; the earlier refusal started
        // nothing, so this is the next intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry the e-mail entered earlier and the OTP that was accepted (4821), not
        // the refused one.
        assertEquals(List.of("ravi@example.com", "4821"), List.of(next.getStringExtra("userEmail"), next.getStringExtra("otp")));
    }

    /** With OTP sign-in configured, the sign-in screen's sign-up link opens the OTP screen. */
    private OTPSignInActivity openOtp(AppTestSupport app) {
        // With OTP_LOGIN set to "1" in CONFIGURATION_MODEL, the sign-in screen's sign-up link
        // routes to the OTP screen. commit() writes synchronously, so the value is stored before
        // the screen reads it.
        AppHelper.getAppPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"authentication\":{\"OTP_LOGIN\":\"1\"}}").commit();
        SignInActivity signIn = openFromSignUp(app);
        signIn.findViewById(R.id.sign_up).performClick();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(OTPSignInActivity.class.getName(), next.getComponent().getClassName());
        // The "activity" extra names the origin screen; the OTP screen keeps it in openedFrom.
        assertEquals("SignInActivity", next.getStringExtra("activity"));
        return app.start(OTPSignInActivity.class, next);
    }

    @Test
    public void otpIsSentThenVerifiedAndSignsIn() throws Exception {
        // Sending the OTP is a GET and verifying it is a POST; the verify answer carries the user
        // under "user".
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/otp", "{\"status\":200,\"message\":\"sent\"}")
                .serve("post/verify_otp", "{\"status\":200,\"message\":\"ok\",\"user\":" + USER + "}");
        OTPSignInActivity screen = openOtp(app);
        assertEquals("SignInActivity", screen.openedFrom);
        // The OTP entry stays GONE until an OTP has been sent.
        assertEquals(View.GONE, screen.otpLayout.getVisibility());

        ((EditText) screen.findViewById(R.id.number)).setText("9123456780");
        screen.findViewById(R.id.send_otp).performClick();
        app.settle();
        // Because the send is a GET, the mobile number travels in the query string and is checked
        // on the path, not in a body.
        assertTrue(request(app, "/get/otp").path.contains("mobile=9123456780"));
        // A successful send reveals the OTP entry.
        assertEquals(View.VISIBLE, screen.otpLayout.getVisibility());

        ((OtpTextView) screen.findViewById(R.id.otp_view)).setOTP("4821");
        screen.findViewById(R.id.verify_otp).performClick();
        app.settle();
        String body = request(app, "/post/verify_otp").body;
        // The verify body must repeat the mobile number along with the OTP.
        assertTrue(body, body.contains("mobile=9123456780") && body.contains("otp=4821"));
        // The token from USER being stored shows the "user" object was read as the session.
        assertEquals("tok-41", new LoginManager(Appx.instance).getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortNumberIsRefusedAndBackLeaves() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        OTPSignInActivity screen = openOtp(app);
        ((EditText) screen.findViewById(R.id.number)).setText("91234");
        screen.findViewById(R.id.send_otp).performClick();
        app.settle();
        // A short number is refused with a toast, and no OTP request is made.
        assertEquals(screen.getString(R.string.please_enter_10_digit_number), ShadowToast.getTextOfLatestToast());
        assertTrue(app.backend.requests().stream().noneMatch(r -> r.path.contains("otp")));

        screen.findViewById(R.id.back).performClick();
        // The back button finishes the OTP screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongOtpShowsTheAnswersMessage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder())
                .serve("get/otp", "{\"status\":200,\"message\":\"sent\"}")
                .serve("post/verify_otp", "{\"status\":400,\"message\":\"Invalid OTP\"}");
        OTPSignInActivity screen = openOtp(app);
        ((EditText) screen.findViewById(R.id.number)).setText("9123456780");
        screen.findViewById(R.id.send_otp).performClick();
        app.settle();
        ((OtpTextView) screen.findViewById(R.id.otp_view)).setOTP("1111");
        screen.findViewById(R.id.verify_otp).performClick();
        app.settle();
        // Unlike the forgot-password screen, this screen reports the refusal in a toast.
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(new LoginManager(Appx.instance).isLoggedIn());
        // The screen stays open after the refusal so the OTP can be entered again.
        assertFalse(screen.isFinishing());
    }
}
