/*
 * Holds the root card, the image, the title and lytParent as final fields set once. It has no
 * inflate or bind, so the adapter passes in views it has already found.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of a home tile of theme five or six (theme_five_layout, theme_six_layout), built by
 * HomeGridAdapter: the image, the title and the card in lytParent.
 */
public final class ApplyViewBinding {
    public final CardView root;
    public final ImageView image;
    public final CardView lytParent;
    public final TextView title;

    public ApplyViewBinding(CardView root, ImageView image, CardView lytParent, TextView title, int variant) {
        this.root = root;
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
    }

    public CardView getRoot() {
        return root;
    }
}
