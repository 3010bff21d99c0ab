/*
 * Stand-in for com.google.firebase.storage.StorageReference (firebase-storage is not served).
 * Paths are kept as given; uploads fail because no storage service can be reached here.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A path in the storage bucket. */
public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                joined.append('/').append(part);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    /** The full path, starting with a slash. */
    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Starts an upload of the file; it fails, as no storage service is reachable. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(new StorageException("Storage is not available: upload of " + uri + " to " + getPath() + " failed"));
    }

    /** The download URL of the object; fails, as nothing was ever stored. */
    public Task<Uri> getDownloadUrl() {
        return Tasks.forException(new StorageException("Object does not exist at location " + getPath()));
    }

    @Override
    public String toString() {
        return "gs://" + getPath();
    }
}
