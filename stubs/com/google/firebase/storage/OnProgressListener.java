/*
 * Stand-in for com.google.firebase.storage.OnProgressListener (firebase-storage is not served).
 */
package com.google.firebase.storage;

/** Receives the snapshot of a running transfer as bytes move. */
public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
