/*
 * Uploads an image stream to Amplify Storage under a key built from the current time, and reports
 * the resulting public URL. The URL goes either to an ImageUploadListener, with progress shown
 * before and hidden after, or to a plain callback for a content Uri. For the listener path, a
 * failure is logged and reported as an empty result string.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import listeners.ImageUploadListener;

import timber.log.Timber;

import app.util.LayoutInflaterUtils;

public final class ImageHelperViewModel extends CustomViewModel {

    public ImageHelperViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Public entry used by uploadImage's failure lambda; it only forwards to showUploadFailure.
     */
    public static void reportUploadFailure(ImageUploadListener listener, StorageException e) {
        showUploadFailure(listener, e);
    }

    private static void showUploadFailure(final ImageUploadListener listener, final StorageException storageFailure) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(storageFailure, "storageFailure");
        listener.hideProgress();
        // On failure the listener receives an empty string in place of a URL.
        listener.showUploadResult("");

        // Logs the cause, message and recovery suggestion of the StorageException as three
        // separate lines.
        Timber.d("Upload failed -- %s", String.valueOf(storageFailure.getCause()));
        Timber.d("Upload failed -- %s", storageFailure.getMessage());
        Timber.d("Upload failed -- %s", storageFailure.getRecoverySuggestion());
    }


    public final void uploadImage(ImageUploadListener listener, InputStream inputStream, String extension) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(extension, "extension");
        listener.showProgress();
        // The key is the fixed folder, the current time in milliseconds and extension as given, so
        // extension must carry its own dot: at 1000 ms with ".jpg" the key is
        // academy_official/1000.jpg.
        final String imgKey = "academy_official/" + System.currentTimeMillis() + extension;
        Amplify.Storage.uploadInputStream(imgKey, inputStream,result -> {
            listener.hideProgress();
            // The listener gets the builder returned by logAndStartBuilder, which is given a
            // success message and the public storage prefix, with result.getKey() appended.
            listener.showUploadResult(LayoutInflaterUtils.logAndStartBuilder("Successfully uploaded: https://storage.example/public/"+result.getKey(), new Object[0],"https://storage.example/public/").append(result.getKey()).toString());
        },storageFailure -> reportUploadFailure(listener, storageFailure));
    }

    /**
     * Uploads the image a content Uri points to (a gallery pick) under the same key scheme as
     * uploadImage and hands its public URL to callback. An unreadable Uri or a failed upload is
     * only logged; callback is not called then.
     */
    public final void uploadFromUri(Activity activity, Uri uri, Function1<String, Unit> callback) {
        InputStream inputStream;
        try {
            inputStream = activity.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            Timber.e(e, "Upload failed -- cannot open %s", uri);
            return;
        }
        // Unlike uploadImage, the extension here is always .png, whatever the picked file is, and
        // no progress is reported.
        final String imgKey = "academy_official/" + System.currentTimeMillis() + ".png";
        // Success passes the public prefix plus the stored key to callback; a failure is logged by
        // its message only.
        Amplify.Storage.uploadInputStream(imgKey, inputStream,
                result -> callback.invoke("https://storage.example/public/" + result.getKey()),
                storageFailure -> Timber.d("Upload failed -- %s", storageFailure.getMessage()));
    }

}
