/*
 * Decides, per preference key, whether a server list must be fetched again by comparing two
 * strings in the app preferences. The configuration step writes the newest version through
 * setLatestApiVersion. A screen asks isVersionChanged, or one of the names that return the same
 * result, before it loads. Once the list is loaded it calls updateVersion, which copies the newest
 * version into the loaded slot. That order matters: updateVersion copies whatever is stored at
 * that moment, so calling it before the configuration arrives records an empty string.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells whether a list the app keeps in its preferences is out of date. The configuration reply
 * carries the latest version of each list ({@link #setLatestApiVersion}); a screen that loads a
 * list again from the server marks the version it now holds ({@link #updateVersion}). A list is
 * out of date while the two differ.
 *
 * <p>Both live in the app's preferences: the latest version under the key itself (for example
 * "POPUP_API_VERSION"), the loaded one under the key followed by "_LOADED". The callers name the
 * same two questions in several ways; each name below is one of them.
 */
public class ApiVersionHelper {

    /**
     * Appended to the key to form the second preference name, so "POPUP_API_VERSION" gives
     * "POPUP_API_VERSION_LOADED".
     */
    private static final String LOADED_SUFFIX = "_LOADED";

    private final SharedPreferences preferences;

    public ApiVersionHelper(Context context) {
        this.preferences = AppHelper.getAppPreferences(context);
    }

    /** Records the latest version of the list under key, as the configuration reply gives it. */
    public void setLatestApiVersion(String key, String version) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a check made right after already sees the new value.
        preferences.edit().putString(key, version).apply();
    }

    /** True while the loaded version of the list differs from the latest one. */
    public boolean isVersionChanged(String key) {
        // Both sides default to an empty string, so a key that was never set on either side counts
        // as unchanged. For example, latest "5" with loaded "4" gives true; after updateVersion
        // both read "5" and the result is false.
        return !preferences.getString(key, "").equals(preferences.getString(key + LOADED_SUFFIX, ""));
    }

    /** Marks the latest version as loaded. */
    public void updateVersion(String key) {
        preferences.edit().putString(key + LOADED_SUFFIX, preferences.getString(key, "")).apply();
    }

    /** Same as {@link #isVersionChanged}. */
    public boolean isApiVersionUpdated(String key) {
        return isVersionChanged(key);
    }

    /** Same as {@link #isVersionChanged}. */
    public boolean hasChanged(String key) {
        return isVersionChanged(key);
    }

    /** Same as {@link #isVersionChanged}. */
    public boolean hasVersion(String key) {
        return isVersionChanged(key);
    }

    /** Same as {@link #isVersionChanged}. */
    public boolean hasKey(String key) {
        return isVersionChanged(key);
    }

    /** Same as {@link #isVersionChanged}. */
    public boolean shouldRefresh(String key) {
        return isVersionChanged(key);
    }

    /** Same as {@link #isVersionChanged}. */
    public boolean needsRefresh(String key) {
        return isVersionChanged(key);
    }

    /** Same as {@link #updateVersion}. */
    public void updateApiVersion(String key) {
        updateVersion(key);
    }

    /** Same as {@link #updateVersion}. */
    public void markUpdated(String key) {
        updateVersion(key);
    }

    /** Same as {@link #updateVersion}. */
    public void saveVersion(String key) {
        updateVersion(key);
    }

    /** Same as {@link #updateVersion}. */
    public void putKey(String key) {
        updateVersion(key);
    }

    /** Same as {@link #updateVersion}. */
    public void markRefreshed(String key) {
        updateVersion(key);
    }
}
