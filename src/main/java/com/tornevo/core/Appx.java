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
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.tornevo.core.activity.SplashActivity;

import app.helpers.AppHelper;

import config.AppConfig;

import fi.g_2;
import fi.m_2;
import fi.n_2;
import fi.p_2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import ji.d_2;
import ji.j0_2;
import ji.l0_2;
import ji.m0_2;

import l4.b0;

import logging.LogTree;

import ni.b_2;

import oi.e;
import oi.h_2;

import s.c_2;

public class Appx extends Application implements Application.ActivityLifecycleCallbacks {

    public static Appx instance;
    public static Appx appInstance;

    public static d_2 downloadHelper;
    public static fi.f_2 fetch;

    static {
        // Reading the delegate set forces AppCompatDelegate class initialisation.
        c_2<WeakReference<AppCompatDelegate>> activityDelegates = AppCompatDelegate.w;
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * MultiDex must be installed here, before onCreate, so secondary dex classes are loadable when
     * the application starts using them.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Inlined MultiDex installation.
        HashSet installedApks = i1.a_2.a;
        Log.i("MultiDex", "Installing application");
        // When the VM loads multiple dex files natively, patching is skipped entirely.
        if (i1.a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                // A null ApplicationInfo means a test Context; returning here leaves installation
                // undone without failing.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                i1.a_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any other installation failure is fatal: the app cannot run with classes
                // missing, so startup is aborted.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both static references are set before anything else so later initialisers can reach the
        // application through them.
        instance = this;
        appInstance = this;
        registerActivityLifecycleCallbacks(this);

        fc.d_2.j(instance);
        rc.d_2.a();

        // Logging is planted before the download system and Amplify so their startup messages are
        // recorded.
        plantLogTree();

        initialiseDownloadSystem();

        // An Amplify configuration failure is only logged; the app keeps starting without auth and
        // storage plugins.
        try {
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(getApplicationContext());
            ol.a_2.b("Initialized Amplify");
        } catch (AmplifyException error) {
            ol.a_2.b("Could not initialize Amplify %s", error.toString());
        }
    }

    private void plantLogTree() {
        LogTree tree = new LogTree();
        ArrayList trees = ol.a_2.a;
        // Planting the forest into itself would make every log call recurse.
        if (tree == ol.a_2.c) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        // The array snapshot is rebuilt under the same lock as the list so log calls always see a
        // consistent set of trees.
        synchronized (trees) {
            trees.add(tree);
            ol.a_2.b = (ol.a_2.b_2[]) trees.toArray(new ol.a_2.b_2[trees.size()]);
        }
    }

    private void initialiseDownloadSystem() {
        Context appContext = getApplicationContext();

        m_2 defaultNetworkType = b_2.h;
        n_2 prioritySort = b_2.b;
        h_2 logger = b_2.j;
        g_2 fileExistChecksEnabled = b_2.i;

        g5.f_2.g(appContext, "appContext");
        String directoryPath = oi.g_2.l(appContext);
        oi.b_2 storageResolver = new oi.b_2(appContext, directoryPath);

        p_2 defaultSetting = b_2.f;

        e.a_2 downloaderType = e.a_2.PARALLEL;
        g5.f_2.m(downloaderType, "fileDownloaderType");

        m_2 downloader = new m_2(null, downloaderType);

        if (logger instanceof h_2) {
            logger.a = true;
            if (g5.f_2.f(logger.b, "fetch2")) {
                logger.b = "DownloadList";
            }
        } else {
            logger.a = true;
        }

        // The namespace "DownloadList" must match the key used for the component cache below,
        // otherwise a second set of components would be built for the same downloads.
        fi.f_2 configuration = new fi.f_2(
            appContext,
            "DownloadList",
            4,
            2000L,
            true,
            downloader,
            prioritySort,
            logger,
            true,
            true,
            fileExistChecksEnabled,
            true,
            storageResolver,
            defaultSetting,
            300000L,
            true,
            -1,
            true);

        fetch = configuration;

        j0_2 registry = j0_2.d;
        j0_2.b_2 holder;
        // Reuses the cached download components for this namespace or builds new ones.
        synchronized (j0_2.a) {
            LinkedHashMap map = j0_2.b;
            j0_2.a_2 pair = (j0_2.a_2) map.get("DownloadList");
            if (pair != null) {
                oi.n_2 fetchDatabaseManager = pair.a;
                gi.g_2 downloadsRepository = pair.b;
                ne.c_2 downloadController = pair.c;
                v1.p_2 uiHandler = pair.d;
                Handler downloadsInQueueExternalHandler = pair.e;
                b0 liveSettingsController = pair.f;
                l0_2 fetchNotificationManager = pair.g;
                holder = new j0_2.b_2(configuration, fetchDatabaseManager, downloadsRepository, downloadController, uiHandler, downloadsInQueueExternalHandler, liveSettingsController, fetchNotificationManager);
            } else {
                oi.n_2 fetchDatabaseManager2 = new oi.n_2("DownloadList", null);

                m0_2 requestRepository = new m0_2("DownloadList");

                hi.a_2[] fetchHandlerArr = {new hi.d_2(), new hi.c_2(1), new hi.b_2(1), new hi.c_2(0), new hi.b_2(0), new hi.e()};

                String directoryPath2 = oi.g_2.l(appContext);
                oi.b_2 storageResolver2 = new oi.b_2(appContext, directoryPath2);

                gi.f_2 httpDownloader = new gi.f_2(appContext, "DownloadList", logger, fetchHandlerArr, requestRepository, true, storageResolver2);
                gi.g_2 downloadsRepository2 = new gi.g_2(httpDownloader);
                ne.c_2 downloadController2 = new ne.c_2(downloadsRepository2);

                b0 liveSettingsController2 = new b0("DownloadList");
                v1.p_2 uiHandler2 = new v1.p_2("DownloadList", downloadController2);
                Handler handler = j0_2.c;

                l0_2 fetchNotificationManager2 = new l0_2("DownloadList", uiHandler2, downloadController2, handler);

                holder = new j0_2.b_2(configuration, fetchDatabaseManager2, downloadsRepository2, downloadController2, uiHandler2, handler, liveSettingsController2, fetchNotificationManager2);
                // The new components are stored under the namespace so the next call takes the
                // reuse branch.
                map.put("DownloadList", new j0_2.a_2(fetchDatabaseManager2, downloadsRepository2, downloadController2, uiHandler2, handler, liveSettingsController2, fetchNotificationManager2, holder.c));
            }

            oi.n_2 manager = holder.f;
            // Each holder counts as one more user of the database manager; the count is not raised
            // once the manager's closed flag is set.
            synchronized (manager.a) {
                if (!manager.b) {
                    manager.c++;
                }
            }
        }
        fi.f_2 fetch2 = holder.e;
        String namespace = fetch2.b;
        oi.n_2 fetchDatabaseManagerWrapper = holder.f;
        Handler mainHandler = holder.h;
        ji.c_2 downloadsInQueue = holder.d;
        oi.p_2 listenerCoordinator = fetch2.h;
        l0_2 fetchNotificationManager3 = holder.i;
        gi.g_2 downloadsRepository3 = holder.g;
        d_2 util = new d_2(namespace, fetch2, fetchDatabaseManagerWrapper, mainHandler, downloadsInQueue, listenerCoordinator, fetchNotificationManager3, downloadsRepository3);
        downloadHelper = util;
    }

    public final void checkScreenshotExpiry() {
        AppConfig.screenshotBlocked = !AppHelper.getAppPreferences(this).getBoolean("ACTIVATE_SCREENSHOT", false);
        long currentTimeStamp = System.currentTimeMillis();
        long screenShotEndTime = AppHelper.getAppPreferences(getApplicationContext()).getLong("SS_EXPIRED_TIME", 0L);
        ol.a_2.b("Current - %s and End Time - %s", currentTimeStamp, screenShotEndTime);

        // A missing expiry time reads as 0, so screenshots are disabled at once.
        if (currentTimeStamp >= screenShotEndTime) {
            disableScreenshotAndRestart();
        } else {
            // Example: with 90,000 ms left the timer ticks each second and the warning shows when
            // the whole-second count reaches 60.
            new CountDownTimer(screenShotEndTime - currentTimeStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ol.a_2.b("Timer sec - %s", millisUntilFinished / 1000);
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

    /**
     * The preference is cleared before restarting so the restarted app starts with screenshots
     * blocked.
     */
    public final void disableScreenshotAndRestart() {
        Toast.makeText(getApplicationContext(), "Screenshot Disabled. Restarting app", Toast.LENGTH_SHORT).show();
        AppHelper.getAppPreferences(getApplicationContext()).edit().putBoolean("ACTIVATE_SCREENSHOT", false).apply();
        AppConfig.screenshotBlocked = true;
        Intent i = new Intent(instance, SplashActivity.class);
        // NEW_TASK is required because the start comes from the application context, not an
        // activity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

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
