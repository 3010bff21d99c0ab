/*
 * Stand-in for com.google.firebase.storage.UploadTask (firebase-storage is not served).
 */
package com.google.firebase.storage;

/** An upload started by StorageReference.putFile. */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask(Exception failure) {
        super(failure);
    }

    /** State of an upload: bytes sent so far and the total size. */
    public class TaskSnapshot {

        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
