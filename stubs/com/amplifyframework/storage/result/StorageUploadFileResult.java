/*
 * Stand-in for com.amplifyframework.storage.result.StorageUploadFileResult (AWS Amplify Android;
 * see AmplifyException for why Amplify is a stand-in here).
 */
package com.amplifyframework.storage.result;

/** A finished file upload: the key it was stored under. */
public class StorageUploadFileResult {

    private final String key;

    public StorageUploadFileResult(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
