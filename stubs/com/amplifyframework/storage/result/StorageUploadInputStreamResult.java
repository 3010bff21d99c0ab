/*
 * Stand-in for com.amplifyframework.storage.result.StorageUploadInputStreamResult (AWS Amplify
 * Android; see AmplifyException for why Amplify is a stand-in here).
 */
package com.amplifyframework.storage.result;

/** A finished stream upload: the key it was stored under. */
public class StorageUploadInputStreamResult {

    private final String key;

    public StorageUploadInputStreamResult(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
