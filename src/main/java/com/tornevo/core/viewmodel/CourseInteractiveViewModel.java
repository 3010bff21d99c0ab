/*
 * Sends interactive-class data to Firebase: a tutor request goes to the realtime database under
 * the user's id, and images go to Firebase Storage with the result reported to an
 * ImageUploadListener. A bitmap is first saved to the device gallery to get a URI, then uploaded
 * through the URI overload. The listener receives the storage path on success and an empty string
 * on failure.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.CourseInteractiveModel;

import database.CompletionCallbacks;
import database.DatabaseManager;

import listeners.ImageUploadListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public final class CourseInteractiveViewModel extends CustomViewModel {
    public CourseInteractiveViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * setValue replaces whatever is stored at this user's node, so each user keeps at most one
     * request; completion goes to the shared CompletionCallbacks instance.
     */
    public final void requestForTutor(CourseInteractiveModel courseInteractiveModel) {
        Intrinsics.checkNotNullParameter(courseInteractiveModel, "courseInteractiveModel");
        databaseManager.interactiveReference.child(courseInteractiveModel.getUserId()).setValue(courseInteractiveModel).addOnCompleteListener(CompletionCallbacks.INSTANCE);
    }

    private final Uri getImageUri(Context context, Bitmap bitmap) {
        // Writes the bitmap into the device gallery under a random title; insertImage can return
        // null, in which case null is returned.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, UUID.randomUUID().toString(), null);
        return path == null ? null : Uri.parse(path);
    }

    public final void uploadImage(Bitmap bitmap, Context context, ImageUploadListener listener) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Uri uri = getImageUri(context, bitmap);
        // Reports a failed upload if the gallery insert gave no URI.
        if (uri == null) {
            listener.onImageUploaded("");
            Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.checkNotNull(uri);
        uploadImage(uri, context, listener);
    }

    public final void uploadImage(Uri filePath, Context context, ImageUploadListener listener) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Objects are stored under the dream_classes_official root, in the interactiveClass
        // folder, named by a random UUID, so each upload gets a fresh name.
        StorageReference reference = DatabaseManager.getInstance(context).storage.getReference("dream_classes_official");
        String key = "interactiveClass/" + UUID.randomUUID();
        StorageReference ref = reference.child(key);
        // The path is captured before the upload starts and is what the listener receives on
        // success; it is the storage path, not a download URL.
        String key2 = ref.getPath();
        Intrinsics.checkNotNullExpressionValue(key2, "ref.path");
        UploadTask uploadTask = ref.putFile(filePath);
        uploadTask.addOnSuccessListener(snapshot -> notifyUploadSuccess(listener, key2, snapshot));
        // On failure the listener gets an empty string, the same failure signal the bitmap
        // overload uses, and a toast is shown.
        uploadTask.addOnFailureListener(e1 -> {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(e1, "it");
            listener.onImageUploaded("");
            Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Success callback: passes the storage path to the listener and logs it.
     */
    private static final void notifyUploadSuccess(ImageUploadListener listener, String key, UploadTask.TaskSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(key, "$key");
        listener.onImageUploaded(key);
        timber.log.Timber.d(key);
    }
}
