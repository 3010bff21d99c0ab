/*
 * Immutable holder of one Context, set in the constructor and read through the public field.
 */
package core;

import android.content.Context;

/** Holds the context whose content resolver the settings lookup in FooterBinding queries. */
public final class OfflineTestFormFragment {

    public final Context context;

    public OfflineTestFormFragment(Context context) {
        this.context = context;
    }
}
