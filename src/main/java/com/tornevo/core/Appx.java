/*
 * Application subclass that sets up process-wide services once at start-up and manages a
 * screenshot permission that runs out at a stored time. attachBaseContext installs MultiDex, then
 * onCreate publishes the instance in two static fields and registers itself for activity lifecycle
 * callbacks, all of which are empty. It goes on to start Firebase and Crashlytics, plant a Timber
 * debug tree, build the shared Fetch download client and configure Amplify with Cognito auth and
 * S3 storage. checkScreenshotExpiry reads the stored flag and expiry time, then calls
 * disableScreenshotAndRestart either at once or when a CountDownTimer finishes; that method clears
 * the flag and relaunches SplashActivity.
 */
package com.tornevo.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.tornevo.core.activity.SplashActivity;

import app.helpers.AppHelper;

import app.config.AppConfig;

import androidx.multidex.MultiDex;

import timber.log.Timber;

public class Appx extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Both static references stay null until onCreate runs, and from then on hold this same
     * Application object.
     */
    public static Appx instance;
    public static Appx appInstance;

    /**
     * The shared download client and the configuration it was built from, both assigned by
     * initialiseDownloadSystem during onCreate.
     */
    public static com.tonyodev.fetch2.Fetch downloadHelper;
    public static com.tonyodev.fetch2.FetchConfiguration fetch;

    static {
        // Reading the delegate set forces AppCompatDelegate class initialisation.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // MultiDex.install needs the base context that super.attachBaseContext has just attached,
        // so it must come after that call.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This is set before Firebase initialisation, because initializeApp is passed instance.
        instance = this;
        appInstance = this;
        registerActivityLifecycleCallbacks(this);

        com.google.firebase.FirebaseApp.initializeApp(instance);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();

        plantLogTree();

        initialiseDownloadSystem();

        // Plugins are added before Amplify.configure, which reads them. A configuration failure is
        // only logged, so the app keeps starting with Amplify unconfigured.
        try {
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(getApplicationContext());
            Timber.d("Initialized Amplify");
        } catch (AmplifyException error) {
            Timber.d("Could not initialize Amplify %s", error.toString());
        }
    }

    private void plantLogTree() {
        Timber.plant(new Timber.DebugTree());
    }

    private void initialiseDownloadSystem() {
        Context appContext = getApplicationContext();

        // The client allows up to four concurrent downloads, each using the parallel file
        // downloader type, under the "DownloadList" namespace.
        com.tonyodev.fetch2.FetchConfiguration configuration = new com.tonyodev.fetch2.FetchConfiguration.Builder(appContext)
            .setNamespace("DownloadList")
            .setDownloadConcurrentLimit(4)
            .setHttpDownloader(new com.tonyodev.fetch2.HttpUrlConnectionDownloader(com.tonyodev.fetch2core.Downloader.FileDownloaderType.PARALLEL))
            .enableLogging(true)
            .build();

        fetch = configuration;

        // Reuses the cached download components for this namespace or builds new ones.
        downloadHelper = com.tonyodev.fetch2.Fetch.Impl.getInstance(configuration);
    }

    public final void checkScreenshotExpiry() {
        // A missing ACTIVATE_SCREENSHOT key reads as false, so screenshots are blocked unless the
        // flag was stored as true.
        AppConfig.screenshotBlocked = !AppHelper.getAppPreferences(this).getBoolean("ACTIVATE_SCREENSHOT", false);
        long currentTimeStamp = System.currentTimeMillis();
        // A missing SS_EXPIRED_TIME reads as 0, which the check below treats as already expired.
        long screenShotEndTime = AppHelper.getAppPreferences(getApplicationContext()).getLong("SS_EXPIRED_TIME", 0L);
        Timber.d("Current - %s and End Time - %s", currentTimeStamp, screenShotEndTime);

        // For example, an end time 90,000 ms ahead starts a 90,000 ms timer that ticks each
        // second, while an end time at or before now disables screenshots at once.
        if (currentTimeStamp >= screenShotEndTime) {
            disableScreenshotAndRestart();
        } else {
            new CountDownTimer(screenShotEndTime - currentTimeStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Timber.d("Timer sec - %s", millisUntilFinished / 1000);
                    // Integer division makes the warning show on any tick with 60,000 to 60,999 ms
                    // left; for example, 60,400 / 1000 = 60.
                    if (millisUntilFinished / 1000 == 60)
                        Toast.makeText(getApplicationContext(), "1 min left for disabling screenshot", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    disableScreenshotAndRestart();
                }
            }.start();
        }
    }

    public final void disableScreenshotAndRestart() {
        Toast.makeText(getApplicationContext(), "Screenshot Disabled. Restarting app", Toast.LENGTH_SHORT).show();
        AppHelper.getAppPreferences(getApplicationContext()).edit().putBoolean("ACTIVATE_SCREENSHOT", false).apply();
        AppConfig.screenshotBlocked = true;
        Intent i = new Intent(instance, SplashActivity.class);
        // NEW_TASK is required to start an activity from the Application context, and CLEAR_TOP
        // finishes any activities above an existing SplashActivity in the task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * These lifecycle callbacks are registered in onCreate but take no action.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
