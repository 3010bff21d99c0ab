/*
 * A Callable chosen by kind. Kind 0 returns CourseViewModel.postGDCategorySubTypes for the held
 * view model and string. Any other kind copies the two numbers in the settings object into shared
 * preferences, under the fetch timeout and minimum fetch interval keys, and returns null.
 */
package com.tornevo.core.viewmodel;

import java.util.concurrent.Callable;

import oe.a_2;

/**
 * Kind 0 runs a course request; any other kind stores the fetch timeout and interval settings.
 */
public final class RemoteConfigTask implements Callable {

    public final int kind;

    public final Object value;

    public final Object first;

    public RemoteConfigTask(Object first, Object value, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return CourseViewModel.postGDCategorySubTypes((CourseViewModel) this.first, (String) this.value);
            default:
                a_2 remoteConfig = (a_2) this.first;
                oe.b_2 settings = (oe.b_2) this.value;
                com.google.firebase.remoteconfig.internal.b_2 metadata = remoteConfig.g;
                // Holding metadata.b orders this write against other code that locks the same
                // object. commit writes synchronously, so the write is finished before the lock is
                // released.
                synchronized (metadata.b) {
                    metadata.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                            .putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
                    return null;
                }
        }
    }
}
