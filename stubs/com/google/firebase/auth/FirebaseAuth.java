/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication; firebase-auth is
 * not served here). No authentication service can be reached: nobody is ever signed in, and a
 * sign-in attempt fails.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

/** Authentication of the default (or a given) FirebaseApp. */
public class FirebaseAuth {

    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        // This stub makes a new object on every call, unlike the real getInstance, which returns
        // the same instance for a given app.
        return new FirebaseAuth(app);
    }

    public FirebaseApp getApp() {
        return app;
    }

    /** The signed-in user: always none here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** Signs in with a credential; fails, as no authentication service is reachable. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseException(
                "Sign-in with " + credential.getProvider() + " failed: authentication service is not available"));
    }
}
