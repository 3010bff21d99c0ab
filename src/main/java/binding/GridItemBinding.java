/*
 * Plain holder of one home grid tile's views, set once through the constructor.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of a home grid tile (element_home_grid), built by GridAdapter: the tile's card in
 * group, its image in imageView and its title in label.
 */
public final class GridItemBinding {
    public final ImageView imageView;
    public final CardView group;
    public final TextView label;

    /**
     * Keeps the image, card and label as given, with no null checks.
     */
    public GridItemBinding(LinearLayout root, LinearLayout homeLayout, ImageView imageView, CardView group, TextView label, int variant) {
        this.imageView = imageView;
        this.group = group;
        this.label = label;
    }
}
