/*
 * Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (firebase-dynamic-links is not served).
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** A short link made by the link service. */
public interface ShortDynamicLink {

    /**
     * The real interface also has getPreviewLink and getWarnings.
     */
    Uri getShortLink();
}
