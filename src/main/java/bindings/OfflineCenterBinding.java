/*
 * Holds the root, card and name views of one offline centre row as final fields. It is built only
 * through its constructor, because no method here looks the views up by id, and getRoot returns
 * the LinearLayout root.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of an offline centre row (offline_center_item).
 */
public final class OfflineCenterBinding {
    public final LinearLayout root;
    public final CardView offlineCenterCard;
    public final TextView offlineCenterName;

    public OfflineCenterBinding(LinearLayout root, ImageView logo, CardView offlineCenterCard, TextView offlineCenterName) {
        this.root = root;
        this.offlineCenterCard = offlineCenterCard;
        this.offlineCenterName = offlineCenterName;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
