/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served). Since the
 * FirebaseAuth stand-in never signs anyone in, no instance is ever made here.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

/** A signed-in user. */
public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract FirebaseApp getFirebaseApp();

    /** The user's ID token, refreshed first when asked. */
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    public abstract String getEmail();

    public abstract String getDisplayName();
}
