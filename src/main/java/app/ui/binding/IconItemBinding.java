/*
 * Holds a social link row's root and icon, so code that fills the row can reach them without
 * lookups.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Binding of a social link row (social_links_item_layout), built by SocialLinksAdapter.
 */
public final class IconItemBinding {
    public final RelativeLayout root;
    public final ImageView icon;

    public IconItemBinding(RelativeLayout root, ImageView icon, int variant) {
        this.root = root;
        this.icon = icon;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
