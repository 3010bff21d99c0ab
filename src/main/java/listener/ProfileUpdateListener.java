/*
 * onProfileUpdated is required; dismissLoading defaults to doing nothing.
 */
package listener;

import d3.CommonListener;

public interface ProfileUpdateListener extends CommonListener {
    void onProfileUpdated();

    default void dismissLoading() {
    }
}
