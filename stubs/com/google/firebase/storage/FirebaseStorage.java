/*
 * Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase client;
 * firebase-storage is not served here). There is no storage service: references can be made,
 * but every upload and download-URL request fails with a StorageException.
 */
package com.google.firebase.storage;

/** Entry point to the (absent) storage bucket. */
public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    /**
     * A fixed instance with no app or bucket behind it; the real one uses the default
     * FirebaseApp's bucket.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Reference to a slash-separated path in the bucket. */
    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
