/*
 * Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth is not served).
 */
package com.google.firebase.auth;

/** A user's ID token. */
public class GetTokenResult {

    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
