/*
 * Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served).
 */
package com.google.firebase.auth;

/** Proof of identity from a sign-in provider. */
public abstract class AuthCredential {

    public abstract String getProvider();
}
