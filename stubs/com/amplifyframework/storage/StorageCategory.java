/*
 * Stand-in for com.amplifyframework.storage.StorageCategory (AWS Amplify Android; see
 * AmplifyException for why Amplify is a stand-in here). No S3 bucket can be reached here: the
 * bucket is a local folder of the app; an upload copies the content there under its key and
 * reports the key (or the StorageException) to its consumer on the main thread.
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
    private File bucket;

    /** Called by Amplify.configure: uploads can be made only with the S3 plugin added. */
    public void configure(boolean hasPlugin, File bucket) {
        configured = hasPlugin;
        this.bucket = bucket;
    }

    /**
     * Copies the file on the calling thread and returns nothing. Amplify's uploadFile transfers to
     * S3 in the background and returns a StorageUploadFileOperation; here only the callbacks are
     * posted.
     */
    public void uploadFile(String key, File local, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        try (InputStream in = new java.io.FileInputStream(local)) {
            store(key, in, () -> onSuccess.accept(new StorageUploadFileResult(key)), onError);
        } catch (java.io.IOException e) {
            post(() -> onError.accept(new StorageException("Upload of " + key + " failed: " + e.getMessage(), "Check the file.")));
        }
    }

    public void uploadInputStream(String key, InputStream local,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        store(key, local, () -> onSuccess.accept(new StorageUploadInputStreamResult(key)), onError);
    }

    private void store(String key, InputStream in, Runnable done, Consumer<StorageException> onError) {
        if (!configured) {
            post(() -> onError.accept(new StorageException("Storage category is not configured",
                    "Add AWSS3StoragePlugin and call Amplify.configure first.")));
            return;
        }
        try {
            File target = new File(bucket, key);
            target.getParentFile().mkdirs();
            java.nio.file.Files.copy(in, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            post(done);
        } catch (java.io.IOException e) {
            post(() -> onError.accept(new StorageException("Upload of " + key + " failed: " + e.getMessage(), "Check the file.")));
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
