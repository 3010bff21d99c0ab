/*
 * Stand-in for com.amplifyframework.storage.StorageException (AWS Amplify Android; see
 * AmplifyException for why Amplify is a stand-in here).
 */
package com.amplifyframework.storage;

import com.amplifyframework.AmplifyException;

/** A storage operation failed. */
public class StorageException extends AmplifyException {

    public StorageException(String message, String recoverySuggestion) {
        super(message, recoverySuggestion);
    }
}
