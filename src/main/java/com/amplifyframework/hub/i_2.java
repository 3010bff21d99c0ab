package com.amplifyframework.hub;

import android.util.Log;

import com.amplifyframework.core.Consumer;

/**
 * Factory for HubSubscriber.
 */
public final class i_2 {

    /**
     * Create HubSubscriber from HubEvent to Consumer as a subtype of HubEvent.Data.
     * @param onReceive lambda to process for future received HubEvent
     * @param <T> A subtype of HubEvent.Data
     * @return An instance of HubSubscriber
     */
    public static <T extends HubEvent.Data> HubSubscriber a(Consumer<T> onReceive) {
        // The returned subscriber never throws; any failure in the cast or in onReceive is logged
        // and the event is dropped.
        return hubEvent -> {
            try {
                // Unchecked cast: a mismatched data type surfaces as a ClassCastException at the
                // point onReceive uses it, caught below.
                T t = (T) hubEvent.getData();
                onReceive.accept(t);
            } catch (Exception e) {
                Log.w("amplify:aws-hub", "Unable to cast event data for event type " + hubEvent.getName(), e);
            }
        };
    }
}
