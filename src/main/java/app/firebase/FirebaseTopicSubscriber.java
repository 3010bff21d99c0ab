/*
 * Reads a JSON array of topic names from preferences and subscribes the device to each topic, in
 * list order.
 */
package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.helpers.AppHelper;

/**
 * Subscribes the device to the Firebase Cloud Messaging topics whose names the view models store,
 * as a JSON list of strings, under a preference key (FIREBASE_ALL_COURSES, FIREBASE_MY_COURSES,
 * FIREBASE_ALL_TEST_SERIES, ...).
 */
public final class FirebaseTopicSubscriber {
    public final Context context;

    public FirebaseTopicSubscriber(Context context) {
        this.context = context;
    }

    /** Subscribes to every topic stored under key; nothing happens when the key holds no list. */
    public void subscribe(String key) {
        SharedPreferences preferences = AppHelper.getSharedPreferences(context);
        // A missing key gives null, for which Gson returns null; text that is not a JSON string
        // array throws JsonSyntaxException. Example: ["a","b"] leads to two subscribe calls.
        List<String> topics = new Gson().fromJson(preferences.getString(key, null), new TypeToken<List<String>>() {}.getType());
        if (topics == null) {
            return;
        }
        for (String topic : topics) {
            // subscribeToTopic runs asynchronously and its task is not waited on, so this method
            // returns before the subscriptions complete.
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }
}
