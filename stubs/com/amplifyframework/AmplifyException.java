/*
 * Stand-in for com.amplifyframework.AmplifyException (AWS Amplify Android). Amplify core is
 * served, but its AAR carries res/navigation, which Debian's aapt (API 29) refuses; the storage
 * plugin is not served at all. So Amplify is replaced here by a small local stand-in.
 */
package com.amplifyframework;

/** An Amplify failure, with a suggestion to recover from it. */
public class AmplifyException extends Exception {

    private final String recoverySuggestion;

    public AmplifyException(String message, String recoverySuggestion) {
        super(message);
        this.recoverySuggestion = recoverySuggestion;
    }

    public AmplifyException(String message, Throwable cause, String recoverySuggestion) {
        super(message, cause);
        this.recoverySuggestion = recoverySuggestion;
    }

    public String getRecoverySuggestion() {
        return recoverySuggestion;
    }
}
