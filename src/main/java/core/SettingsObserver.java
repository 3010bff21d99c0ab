/*
 * Does no querying itself: it only raises the static flag held in CourseListFragment.
 */
package core;

import android.database.ContentObserver;

/**
 * Marks the cached settings stale when the settings provider reports a change, so the next read
 * queries it again.
 */
public final class SettingsObserver extends ContentObserver {

    public SettingsObserver() {
        // A null Handler makes onChange run directly on the thread that delivers the notification.
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, so changes this app makes also mark the cache stale.
        CourseListFragment.invalidated.set(true);
    }
}
