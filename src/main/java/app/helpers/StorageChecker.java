/*
 * Static checks with no state. shouldBlock inspects the path of the app's own files directory, and
 * findInstalledBlockedApps asks the package manager about each package in a list from the server.
 * The path test can be called under several names, all of which return the same answer.
 */
package app.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tornevo.core.model.BlockedAppModel;

import java.util.List;

/**
 * Checks the player screens run before playing: whether the app runs from a copied data
 * directory (an app cloner's storage) and which of the server's blocked apps are installed.
 */
public final class StorageChecker {

    private StorageChecker() {
    }

    /**
     * True when the app's data path marks a cloned install: it contains "999" or more than two
     * dots.
     */
    public static boolean shouldBlock(Context context) {
        // The path is where Android placed this app's data, so the result depends on the install
        // location and not on any setting.
        String path = context.getFilesDir().getPath();
        // A plain substring test: "999" anywhere in the path matches.
        if (path.contains("999")) {
            return true;
        }
        int dots = 0;
        for (char c : path.toCharArray()) {
            if (c == '.') {
                dots++;
            }
        }
        // "/data/user/0/a.b.c/files" has two dots and passes; "/data/user/0/a.b.c.d/files" has
        // three and is blocked.
        return dots > 2;
    }

    /** See {@link #shouldBlock(Context)}. */
    public static boolean shouldClose(Context context) {
        return shouldBlock(context);
    }

    /** See {@link #shouldBlock(Context)}. */
    public static boolean isRestricted(Context context) {
        return shouldBlock(context);
    }

    /** See {@link #shouldBlock(Context)}. */
    public static boolean isDeviceRestricted(Context context) {
        return shouldBlock(context);
    }

    /** See {@link #shouldBlock(Context)}. */
    public static boolean checkStorage(Context context) {
        return shouldBlock(context);
    }

    /** See {@link #shouldBlock(Context)}. */
    public static boolean checkAccess(Context context) {
        return shouldBlock(context);
    }

    /**
     * Names of the blocked apps that are installed, joined by ", "; empty when none is.
     */
    public static String findInstalledBlockedApps(Context context, List<BlockedAppModel> blockedApps) {
        PackageManager pm = context.getPackageManager();
        StringBuilder names = new StringBuilder();
        for (BlockedAppModel app : blockedApps) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed
                // or not visible to this app, which skips that entry.
                pm.getPackageInfo(app.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            // The separator goes before every name except the first, so if A and C of A, B, C are
            // installed the result is "A, C".
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(app.getName());
        }
        return names.toString();
    }

    /** See {@link #findInstalledBlockedApps(Context, List)}. */
    public static String getBlockedAppNames(Context context, List<BlockedAppModel> blockedApps) {
        return findInstalledBlockedApps(context, blockedApps);
    }
}
