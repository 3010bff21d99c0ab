/*
 * Starts the app against a chosen data folder and prints, in order: the first screen's class and
 * title, its visible texts, the screens it started, and every request the backend received.
 */
package com.tornevo.core;

import android.app.Activity;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The README's start command (not part of the test suite):
 * {@code mvn -B test -Dtest=AppRun -Dapp.data=FOLDER}. Starts the Application and MainActivity
 * against the backend stand-in serving FOLDER (FOLDER/session.json is the sign-in answer stored
 * as the session) and prints what the screen shows and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // The folder comes from the app.data system property and defaults to run/example under the
        // working directory. It is made absolute.
        File folder = new File(System.getProperty("app.data", "run/example")).getAbsoluteFile();
        AppTestSupport app = new AppTestSupport(folder);
        File session = new File(folder, "session.json");
        // Without a session.json, the app starts with no stored session.
        if (session.isFile()) {
            AppTestSupport.signIn(new String(Files.readAllBytes(session.toPath()), StandardCharsets.UTF_8));
        }
        // A null intent makes start build a plain one for MainActivity. start returns only after
        // the requests have settled.
        Activity screen = app.start(MainActivity.class, null);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        for (String text : AppTestSupport.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // startedScreens drains the queue of started activities, so each opened screen is printed
        // once.
        for (String opened : AppTestSupport.startedScreens()) {
            System.out.println("-> opens " + opened);
        }
        for (com.tornevo.stubs.BackendStandIn.Request request : app.backend.requests()) {
            System.out.println("   asked " + request.method + " " + request.path);
        }
    }
}
