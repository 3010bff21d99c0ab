/*
 * Static wrappers over ActivityCompat's permission calls. Each short alias forwards to its long
 * form, so both names behave the same. The private constructor keeps the class from being
 * instantiated.
 */
package app.activity;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests of the screens; the results come back to the activity's
 * onRequestPermissionsResult with the request code.
 */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Returns at once. The user's answer arrives later through the activity's
        // onRequestPermissionsResult, and callers tell answers apart by requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** See {@link #requestPermissions(Activity, String[], int)}. */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    /** Whether the user refused the permission before and an explanation should come first. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // Returns false when the permission was never requested, so a first request goes straight
        // to the prompt.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** See {@link #shouldShowRequestPermissionRationale(Activity, String)}. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
