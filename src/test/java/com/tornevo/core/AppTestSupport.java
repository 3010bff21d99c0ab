package com.tornevo.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tornevo.core.model.SignInModel;
import com.tornevo.stubs.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.network.ApiClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens as Android starts them (the manifest's Application, then the screen with
 * its intent) against the backend stand-in, which serves JSON files from a folder.
 */
public final class AppTestSupport {

    /** Robolectric qualifiers of a phone's screen: 360 x 640 dp at xxhdpi, 1080 x 1920 px, the size {@link #laidOut} uses. */
    public static final String PHONE = "w360dp-h640dp-xxhdpi";

    public final File folder;
    public final BackendStandIn backend;

    /** Starts the stand-in on the folder and points the app's API_BASE_URL setting at it. */
    public AppTestSupport(File folder) throws IOException {
        this.folder = folder;
        // The host makes a new Application for each test; lifecycle keeps the first one's factory.
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // FileProvider keeps each authority's roots, resolved under the first test's data folder.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        this.backend = new BackendStandIn(folder);
        String url = backend.start();
        AppHelper.getAppPreferences(Appx.instance).edit().putString(ApiClient.BASE_URL_KEY, url).commit();
        // An installed app is signed; the host's package record has no signature, so give it one.
        shadowOf(Appx.instance.getPackageManager()).getInternalMutablePackageInfo(Appx.instance.getPackageName())
                .signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0a")};
    }

    /** Writes the answer for an API path, e.g. serve("get/courselist", "{...}"). */
    public AppTestSupport serve(String path, String json) throws IOException {
        File file = new File(folder, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Writes the answer for an API path with its HTTP status, e.g. a server's refusal with 400. */
    public AppTestSupport serve(String path, int status, String json) throws IOException {
        serve(path, json);
        Files.write(new File(folder, path + ".code").toPath(), String.valueOf(status).getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Stores the session as the app does after sign-in, from the server's sign-in JSON. */
    public static void signIn(String signInJson) {
        new LoginManager(Appx.instance).saveLoginData(new Gson().fromJson(signInJson, SignInModel.class));
    }

    /** Creates, starts and resumes the screen, then lets its requests and callbacks finish. */
    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    /** As {@link #start}, giving the controller, so that a test can recreate the screen as a rotation does. */
    public <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent(Appx.instance, screen);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller;
    }

    /** Shows the fragment in a plain activity in the app's theme, as a screen hosts it, and lets it load. */
    public androidx.fragment.app.FragmentActivity host(androidx.fragment.app.Fragment fragment) {
        ActivityController<androidx.appcompat.app.AppCompatActivity> controller =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        controller.get().setTheme(com.tornevo.dream_classes.R.style.AppTheme_NoActionBar);
        controller.setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return controller.get();
    }

    /** Runs the main looper until the stand-in has had no new request and no task is queued for a while. */
    public void settle() {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend.requests().size();
            if (now != seen || !shadowOf(Looper.getMainLooper()).isIdle() || callInFlight()) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** OkHttp names its thread after the URL while it runs a call and hands on its answer. */
    private static boolean callInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Measures and lays the view out on a phone-sized screen (1080 x 1920), as the device would before drawing. */
    public static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Lays the window's root out on the phone screen and fails unless each view shows, within its parents, with a width and a height. */
    public static void assertRoom(View root, View... views) {
        laidOut(root);
        for (View view : views) {
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
            android.graphics.Rect seen = new android.graphics.Rect();
            boolean visible = view.isShown() && view.getGlobalVisibleRect(seen);
            org.junit.Assert.assertTrue(name + " " + seen.width() + "x" + seen.height() + " shown " + view.isShown(),
                    visible && seen.width() > 0 && seen.height() > 0);
        }
    }

    /** Lays the root out on the phone screen, fails unless each field shows, at least a third of the screen wide, to the end of its row; returns their hints. */
    public static List<String> roomyHints(View root, TextView... fields) {
        laidOut(root);
        List<String> hints = new ArrayList<>();
        for (TextView field : fields) {
            View row = (View) field.getParent();
            org.junit.Assert.assertTrue(field.getResources().getResourceEntryName(field.getId()) + " " + field.getWidth() + " of " + row.getWidth(),
                    field.isShown() && field.getWidth() >= 360 && field.getRight() == row.getWidth() - row.getPaddingRight());
            hints.add(String.valueOf(field.getHint()));
        }
        return hints;
    }

    /** Taps the middle of the view as a finger does, through the laid-out window root, and runs the click that the tap posts. */
    public static void tap(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the screen's visible text views, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The screens started since the last call, by class name. */
    public static List<String> startedScreens() {
        List<String> out = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(Appx.instance).getNextStartedActivity()) != null) {
            out.add(next.getComponent() != null ? next.getComponent().getClassName() : next.toString());
        }
        return out;
    }
}
