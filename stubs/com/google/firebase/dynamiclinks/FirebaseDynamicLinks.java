/*
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links is
 * not served here). Links can be described, but the short-link service can't be reached, so
 * building a short link fails.
 */
package com.google.firebase.dynamiclinks;

/** Entry point for making dynamic links. */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    /**
     * A fixed instance with no FirebaseApp behind it; the real getInstance uses the default app.
     */
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
