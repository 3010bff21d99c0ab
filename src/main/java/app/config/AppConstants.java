/*
 * Shared constants and one mutable paging token, plus a helper that builds the player's user agent
 * from the installed app's label.
 */
package app.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.exoplayer2.util.Util;

/**
 * Fixed values shared by the screens: chat cooldowns, the YouTube channel paging state and the
 * player's user agent.
 */
public final class AppConstants {

    /** Log tag. */
    public static final String TAG = "AppConstants";

    /** Neutral value of the merged dispatchers' kind switches. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Wait between two chat comments: 30 seconds, as the "wait 30 seconds" messages tell the
     * user. The same wait is read under several names.
     */
    public static final int COMMENT_DELAY = 30000;
    /**
     * The long aliases equal the int above: 30000 ms is 30 seconds.
     */
    public static final long COMMENT_DELAY_MS = 30000L;
    public static final long COMMENT_COOLDOWN = 30000L;
    public static final long COMMENT_COOLDOWN_MS = 30000L;

    /** Configuration string of the build; this build carries none. */
    public static final String CONFIG_STRING = "";

    /** YouTube Data API key; this build carries none, so channel requests go out without one. */
    public static final String YOUTUBE_API_KEY = "";

    /** Page token of the next page of channel videos; null before the first page and after the last. */
    public static String youtubeNextPageToken = null;

    /**
     * No instances; every member is static.
     */
    private AppConstants() {
    }

    /** The player's HTTP user agent: the app's label, its version and the player library's. */
    public static String getUserAgent(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // loadLabel falls back to the package name when the manifest gives no label.
        CharSequence label = info.loadLabel(context.getPackageManager());
        // The player library's Util.getUserAgent adds version details to that label.
        return Util.getUserAgent(context, label.toString());
    }
}
