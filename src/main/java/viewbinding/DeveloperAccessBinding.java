/*
 * Keeps the root layout and the card section in public fields. getRoot hands back the root for the
 * fragment to show.
 */
package viewbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of the developer access screen (fragment_developer_access_layout), built by
 * DeveloperAccessFragment.
 */
public final class DeveloperAccessBinding {
    public final LinearLayout root;
    public final CardView section;

    public DeveloperAccessBinding(LinearLayout root, CardView section, TextView title, int variant) {
        this.root = root;
        this.section = section;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
