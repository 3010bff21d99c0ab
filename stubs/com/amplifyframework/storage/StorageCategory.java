/*
 * Stand-in for com.amplifyframework.storage.StorageCategory (AWS Amplify Android; see
 * AmplifyException for why Amplify is a stand-in here). No S3 bucket can be reached here: every
 * upload reports a StorageException to its error consumer, on the main thread.
 */
package com.amplifyframework.storage;

import android.os.Handler;
import android.os.Looper;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import java.io.File;
import java.io.InputStream;

/** Uploads to the app's storage bucket. */
public final class StorageCategory {

    private boolean configured;

    /** Called by Amplify.configure: uploads can be tried only with the S3 plugin added. */
    public void configure(boolean hasPlugin) {
        configured = hasPlugin;
    }

    public void uploadFile(String key, File local, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        fail(key, onError);
    }

    public void uploadInputStream(String key, InputStream local,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        fail(key, onError);
    }

    private void fail(String key, Consumer<StorageException> onError) {
        StorageException error = configured
                ? new StorageException("Upload of " + key + " failed: storage service is not reachable",
                        "Check the network connection.")
                : new StorageException("Storage category is not configured",
                        "Add AWSS3StoragePlugin and call Amplify.configure first.");
        new Handler(Looper.getMainLooper()).post(() -> onError.accept(error));
    }
}
