/*
 * Plain holder of one top scorer row's views, set once through the constructor; getRoot returns
 * the row's root layout as given.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of a top scorer row (top_scorer_list_item).
 */
public final class TopScorerItemBinding {
    public final LinearLayout root;
    public final TextView nameView;
    public final CircleImageView photoView;
    public final TextView rankView;
    public final TextView scoreView;

    /**
     * Stores the five views as given, with no null checks.
     */
    public TopScorerItemBinding(LinearLayout root, TextView nameView, CircleImageView photoView, TextView rankView, TextView scoreView) {
        this.root = root;
        this.nameView = nameView;
        this.photoView = photoView;
        this.rankView = rankView;
        this.scoreView = scoreView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
