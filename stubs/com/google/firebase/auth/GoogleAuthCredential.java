/*
 * Stand-in for com.google.firebase.auth.GoogleAuthCredential (firebase-auth is not served).
 */
package com.google.firebase.auth;

/** A Google sign-in credential: the Google ID token and/or access token. */
public class GoogleAuthCredential extends AuthCredential {

    private final String idToken;
    private final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
