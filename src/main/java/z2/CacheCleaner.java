/*
 * Removes everything inside the internal and external cache directories, but leaves the
 * directories themselves.
 */
package z2;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache directories, so nothing cached for an earlier session is shown to the
 * user who just signed in.
 */
public final class CacheCleaner {
    private final Context context;

    public CacheCleaner(Context context) {
        this.context = context;
    }

    public void cacheClearJob() {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir returns null when shared storage is unavailable, and that case does
        // nothing.
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Contents go first, because a directory that still holds files cannot be deleted. A
            // delete that fails leaves its file, and the loop moves on.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
