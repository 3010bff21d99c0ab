/*
 * Wraps ContextCompat.checkSelfPermission, so callers get the grant state of one permission for
 * the given context.
 */
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks.
 */
public final class PermissionUtils {

    /**
     * Private, so this static helper class cannot be instantiated.
     */
    private PermissionUtils() {
    }

    /** PackageManager.PERMISSION_GRANTED when the app holds {@code permission}, else PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
