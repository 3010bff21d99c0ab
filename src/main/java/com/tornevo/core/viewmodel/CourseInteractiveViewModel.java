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

import g5.f_2;

import java.util.UUID;

import qe.i_2;
import qe.s_2;
import qe.x_2;

/**
 * View model for interactive-class tutor requests and image uploads to storage.
 */
public final class CourseInteractiveViewModel extends CustomViewModel {
    public CourseInteractiveViewModel(@NonNull Application application) {
        super(application);
    }

    public final void requestForTutor(CourseInteractiveModel courseInteractiveModel) {
        f_2.l(courseInteractiveModel, "courseInteractiveModel");
        // The record is written under the user id, so a later request from the same user replaces
        // the earlier one.
        databaseManager.interactiveReference.q(courseInteractiveModel.getUserId()).t(courseInteractiveModel).d(CompletionCallbacks.INSTANCE);
    }

    private final Uri getImageUri(Context context, Bitmap bitmap) {
        // Writes the bitmap into the device gallery under a random title; insertImage can return
        // null, which Uri.parse would reject.
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, UUID.randomUUID().toString(), null));
    }

    public final void uploadImage(Bitmap bitmap, Context context, ImageUploadListener listener) {
        f_2.l(bitmap, "bitmap");
        f_2.l(context, "context");
        f_2.l(listener, "listener");
        Uri uri = getImageUri(context, bitmap);
        // Fails here if the gallery insert gave no URI.
        f_2.i(uri);
        uploadImage(uri, context, listener);
    }

    public final void uploadImage(Uri filePath, Context context, ImageUploadListener listener) {
        f_2.l(filePath, "filePath");
        f_2.l(listener, "listener");
        i_2 reference = DatabaseManager.getInstance(context).storage.b("dream_classes_official");
        // A random UUID name means two uploads can never overwrite each other.
        String key = "interactiveClass/" + UUID.randomUUID();
        i_2 ref = reference.b(key);
        // The success callback reports this storage path, not a download URL.
        String key2 = ref.e();
        f_2.k(key2, "ref.path");
        s_2 uploadTask = ref.f(filePath);
        uploadTask.y(snapshot -> notifyUploadSuccess(listener, key2, snapshot));
        uploadTask.w(e1 -> {
            f_2.l(listener, "$listener");
            f_2.l(e1, "it");
            // On failure the listener gets an empty string, so callers must treat "" as a failed
            // upload.
            listener.onImageUploaded("");
            Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
        });
    }

    private static final void notifyUploadSuccess(ImageUploadListener listener, String key, x_2.b_2 snapshot) {
        f_2.l(listener, "$listener");
        f_2.l(key, "$key");
        listener.onImageUploaded(key);
        ol.a_2.b(key);
    }
}
