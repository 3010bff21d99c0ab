package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import listeners.ImageUploadListener;

import ol.a_2;

import utils.LayoutInflaterUtils;

/**
 * Uploads images to Amplify Storage and reports progress and the result through an
 * ImageUploadListener.
 */
public final class ImageHelperViewModel extends CustomViewModel {

    public ImageHelperViewModel(@NonNull Application application) {
        super(application);
    }

    public static void reportUploadFailure(ImageUploadListener listener, StorageException e) {
        showUploadFailure(listener, e);
    }

    /**
     * On failure the listener gets an empty result string rather than null, so it should treat ""
     * as failure. The cause, message and recovery hint are logged separately.
     */
    private static void showUploadFailure(final ImageUploadListener listener, final StorageException storageFailure) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(storageFailure, "storageFailure");
        listener.hideProgress();
        listener.showUploadResult("");

        a_2.b("Upload failed -- %s", String.valueOf(storageFailure.getCause()));
        a_2.b("Upload failed -- %s", storageFailure.getMessage());
        a_2.b("Upload failed -- %s", storageFailure.getRecoverySuggestion());
    }


    public final void uploadImage(ImageUploadListener listener, InputStream inputStream, String extension) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(extension, "extension");
        listener.showProgress();
        // The key is the prefix plus the current time in milliseconds plus the extension, for
        // example "academy_official/1700000000000.jpg". The extension must include its dot, and
        // two uploads in the same millisecond with the same extension would produce the same key.
        final String imgKey = "academy_official/" + System.currentTimeMillis() + extension;
        Amplify.Storage.uploadInputStream(imgKey, inputStream,result -> {
            listener.hideProgress();
            // The result passed on is the public base URL with the stored key appended.
            listener.showUploadResult(LayoutInflaterUtils.logAndStartBuilder("Successfully uploaded: https://storage.example/public/"+result.getKey(), new Object[0],"https://storage.example/public/").append(result.getKey()).toString());
        },storageFailure -> reportUploadFailure(listener, storageFailure));
    }

}
