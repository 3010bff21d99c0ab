/*
 * Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (firebase-dynamic-links
 * is not served).
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link a dynamic link carried into the app. */
public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
