/*
 * Runs the launch screen. It starts the settings, version and layout loads through view models,
 * subscribes to Firebase topics and applies screenshot blocking. It ends the process when the
 * files-directory path or a host shared folder looks unusual. Navigation is driven by callbacks:
 * scheduleNavigation waits until at least 500 ms have passed since onCreate began, then asks
 * DashboardViewModel for app categories with this activity as the listener, and
 * onAppCategoriesLoaded picks the next screen. applySecureFlags runs before the layout is set and
 * again on every resume, and it writes the static AppConfig flags that StoreActivity also reads.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.listeners.BaseActivity;
import app.listeners.SecurityProviderInstallListener;

import com.tornevo.core.firebase.MyFirebaseMessagingService;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.NotificationViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.core.viewmodel.UserSessionViewModel;
import com.tornevo.core.viewmodel.YoutubeChannelViewModel;
import com.tornevo.dream_classes.R;

import listener.AppCategoryListener;

import app.firebase.FirebaseTopicSubscriber;

import app.config.AppConfig;

import app.config.AppConstants;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SplashActivity extends BaseActivity implements AppCategoryListener {
    /**
     * Used here as the starting value of the dot counter in onCreate.
     */
    public static final int NONE = 0;

    /**
     * Self reference that the exit checks hand to exitApp.
     */
    public SplashActivity splashActivity;
    public LoginManager session;
    public SharedPreferences.Editor editor;

    public DashboardViewModel dashboardViewModel;
    public NotificationViewModel notificationViewModel;

    /**
     * Wall-clock time at the start of onCreate, so the delay that scheduleNavigation computes
     * counts all the setup calls made below.
     */
    public long startTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();

        splashActivity = this;
        // Runs before setContentView, so the secure flag is in place before any content is shown.
        // It also throws before any loading starts if its package check fails.
        applySecureFlags();

        setContentView(R.layout.activity_splashscreen);

        MyFirebaseMessagingService.fetchTokenLiveData();
        new ViewModelProvider(this).get(SettingViewModel.class).getLanguage();
        String configString = AppConstants.CONFIG_STRING;
        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        UserSessionViewModel userSessionViewModel = new ViewModelProvider(this).get(UserSessionViewModel.class);
        YoutubeChannelViewModel youtubeChannelViewModel = new ViewModelProvider(this).get(YoutubeChannelViewModel.class);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        editor = sharedPreferences.edit();
        // Resets the deep-link marker on every launch. StoreActivity reads and clears the same
        // "IS_DEEP_LINK" file and "isdeeplink" key.
        getSharedPreferences("IS_DEEP_LINK", 0).edit().putString("isdeeplink", "false").apply();
        this.session = new LoginManager(this);
        // onDestroy calls removeVersionListener to pair with this check.
        dashboardViewModel.versionCheck(this);
        // Only the non-tiles branch schedules navigation here. With the tiles layout, nothing in
        // this file moves on from the splash.
        if(AppConfig.useTilesLayout){
            dashboardViewModel.getTilesJson(this);
        } else {
            dashboardViewModel.getSocialLinksJsonUrl();
            scheduleNavigation();
        }

        try {
            // The listener receives the asynchronous result; the catch only covers exceptions
            // thrown synchronously, so setup goes on either way.
            com.google.android.gms.security.ProviderInstaller.installIfNeededAsync(this, new SecurityProviderInstallListener());
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unknown issue trying to install a new security provider");
        }

        FirebaseTopicSubscriber topicSubscriber = new FirebaseTopicSubscriber(this);
        topicSubscriber.subscribe("FIREBASE_ALL_COURSES");
        topicSubscriber.subscribe("FIREBASE_MY_COURSES");
        topicSubscriber.subscribe("FIREBASE_MY_COURSES_BY_CLASS");
        topicSubscriber.subscribe("FIREBASE_FREE_COURSES");
        topicSubscriber.subscribe("FIREBASE_ALL_TEST_SERIES");
        topicSubscriber.subscribe("FIREBASE_MY_TEST_SERIES");
        topicSubscriber.subscribe("FIREBASE_UNPAID_FOLDER_COURSES");

        // By this point applySecureFlags has set FLAG_SECURE whenever ACTIVATE_SCREENSHOT is
        // false, so the check throws only if the flag was cleared in between.
        if ("User".equals(session.getUserType())) {
            verifyScreenshotAllowed();
        }

        // Exit when the data path contains "999" or more than two dots
        String str = getFilesDir().getPath();
        timber.log.Timber.d("path : " + str);
        if (!str.contains("999")) {
            char[] toCharArray = str.toCharArray();
            int count = NONE;
            // The loop stops once the count passes 2, so count never goes above 3. A path with two
            // dots ends at 2 and is allowed; one with three or more ends at 3 and exits.
            for (char c : toCharArray) {
                if (count > 2) {
                    break;
                }
                if (c == '.') {
                    count++;
                }
            }
            timber.log.Timber.d("count : " + count);
            if (count > 2) {
                exitApp(splashActivity);
            }
        } else {
            exitApp(splashActivity);
        }

        // Exit when a BlueStacks shared folder exists
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("/mnt/windows/BstSharedFolder");
        Iterator<String> it = arrayList.iterator();
        Boolean found = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (new File(it.next()).exists()) {
                found = true;
                break;
            } else {
                found = false;
            }
        }
        if (found) {
            exitApp(splashActivity);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the versionCheck call in onCreate.
        dashboardViewModel.removeVersionListener();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-run on every resume: the package check repeats and the AppConfig flags are refreshed
        // from the current preference.
        applySecureFlags();
    }

    /**
     * Reached through DashboardViewModel.getAppCategories. This method starts the next screen but
     * does not finish the splash itself.
     */
    @Override public final void onAppCategoriesLoaded(List<AppCategoryDataModel> appCategoryList) {
        try {
            // An empty list, a preferred category that is not in the list, or any exception all
            // lead to PreferenceCategoryActivity. Only a matching preferred category opens
            // MainActivity.
            if (!AppHelper.isListEmpty(appCategoryList)) {
                if(!AppHelper.hasMatchingCategory(session.getPreferredCategory(), appCategoryList)) {
                    startActivity(new Intent(this, PreferenceCategoryActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            } else {
                startActivity(new Intent(this, PreferenceCategoryActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(this, PreferenceCategoryActivity.class));
        }
    }

    /**
     * Called only for "User" sessions. It throws when screenshots are not allowed by preference
     * and the window still lacks FLAG_SECURE.
     */
    public final void verifyScreenshotAllowed() {
        int flags = getWindow().getAttributes().flags;
        final boolean isFlagSecureSet = ((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Crash when screenshots are not activated and the window is not secured
        if (!sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) && !isFlagSecureSet) {
            // throw null raises a NullPointerException, which crashes the launch.
            throw null;
        }
    }

    /**
     * finish alone would leave the process running. killProcess ends it, so the checks after the
     * call never act.
     */
    public final void exitApp(Activity activity) {
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public final void scheduleNavigation() {
        // The no-argument Handler binds to the calling thread's Looper. Called from onCreate, the
        // posted task runs on the main thread.
        Handler handler = new Handler();

        long elapsedTime = System.currentTimeMillis() - startTime;

        long delay;

        // Keeps a minimum of 500 ms on screen. For example, 120 ms elapsed gives a 380 ms delay,
        // and 700 ms elapsed gives 0.
        if (elapsedTime < 500) {
            delay = 500 - elapsedTime;
        } else {
            delay = 0;
        }

        timber.log.Timber.d("Initial Delay - %s Api Delay - %s Delay - %s", 500L, elapsedTime, delay);

        // Passing this makes the activity the listener, so the result arrives in
        // onAppCategoriesLoaded or onCategoriesError.
        handler.postDelayed(() -> dashboardViewModel.getAppCategories(this), delay);
    }

    public final void applySecureFlags() {
        // The literal is decoded at runtime and compared with the expected package name; any
        // mismatch throws.
        String encodedTokenBytes = "Y29tLmFwcHguZHJlYW1fY2xhc3Nlcw==";

        byte[] decodedBytes = new byte[0];

        try {
            decodedBytes = Base64.decode(encodedTokenBytes.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException ignored) { }

        // new String uses the platform default charset.
        String packageName = new String(decodedBytes);

        // Crash unless the decoded package name matches
        if (!"com.tornevo.dream_classes".equals(packageName)) {
            throw null;
        }

        // Both branches give the same result: blocking is the negation of ACTIVATE_SCREENSHOT.
        // True turns both flags off, and false or a missing key turns both on.
        if (sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
            AppConfig.blockScreenshots = !sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false);
            AppConfig.blockScreenRecording = !sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false);
        } else {
            AppConfig.blockScreenshots = true;
            AppConfig.blockScreenRecording = true;
        }

        // The flag is only ever set here, never cleared. A window secured earlier stays secured
        // even if the preference changes before a later resume.
        if (AppConfig.blockScreenshots) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Nothing navigates on error, so the splash stays shown.
     */
    @Override
    public final void onCategoriesError() {

    }
}
