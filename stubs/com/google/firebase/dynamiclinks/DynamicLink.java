/*
 * Stand-in for com.google.firebase.dynamiclinks.DynamicLink (firebase-dynamic-links is not served).
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/** A dynamic link: the deep link, the link domain and the Android app it opens. */
public final class DynamicLink {

    /**
     * Nothing here ever creates a DynamicLink, and unlike the real class it has no getUri.
     */
    private DynamicLink() {
    }

    /** Describes a link to build. */
    public static final class Builder {

        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        /** Asks the link service for a short link; fails, as the service can't be reached. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("Link and domain URI prefix are required"));
            }
            return Tasks.forException(new FirebaseException(
                    "Short link for " + link + " could not be made: dynamic links service is not available"));
        }
    }

    /** The Android app a link opens. */
    public static final class AndroidParameters {

        /**
         * Stored but never read; in the real SDK they become parameters of the link.
         */
        private final String packageName;
        private final int minimumVersion;

        private AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {

            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }
}
