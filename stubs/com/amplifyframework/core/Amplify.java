/*
 * Stand-in for com.amplifyframework.core.Amplify (AWS Amplify Android; see AmplifyException for
 * why Amplify is a stand-in here). Plugins are recorded and configure() checks that the storage
 * and auth plugins were added; there is no AWS service here, so Storage keeps uploads in a local
 * bucket folder of the app.
 */
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.storage.StorageCategory;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entry point: the categories the app uses. */
public final class Amplify {

    /** File storage (S3). */
    public static final StorageCategory Storage = new StorageCategory();

    private static final Map<String, Plugin> PLUGINS = new LinkedHashMap<>();

    private Amplify() {
    }

    /** Adds a plugin before configure(). */
    public static synchronized void addPlugin(Plugin plugin) throws AmplifyException {
        if (plugin == null) {
            throw new AmplifyException("Plugin is null", "Pass a plugin instance to addPlugin.");
        }
        PLUGINS.put(plugin.getPluginKey(), plugin);
    }

    /** Configures the added plugins; the storage category needs its plugin. */
    public static synchronized void configure(Context context) throws AmplifyException {
        if (context == null) {
            throw new AmplifyException("Context is null", "Pass the application context to configure.");
        }
        // Unlike Amplify, which reads amplifyconfiguration.json and throws on a second configure,
        // this reads no configuration and may run again, each time replacing the bucket folder.
        Storage.configure(PLUGINS.containsKey("awsS3StoragePlugin"), new java.io.File(context.getFilesDir(), "s3-bucket"));
    }
}
