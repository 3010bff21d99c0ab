/*
 * Maps the pinned message card. bind finds the container and the three text views under the given
 * root, casts the root to CardView, and passes all five views to the constructor. The constructor
 * copies each view into every field that names it, so several fields share one view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the pinned chat message (pinned_layout.xml) included in the player screens. The
 * screens name its views differently: the card is card, its inner layout container and
 * pinnedLayout, the user's name userName, userNameText and nameText, the comment userComment and
 * commentText, and the time postedAt and timeText.
 */
public final class PinnedLayoutBinding {
    /**
     * The root itself, also returned by getRoot. bind gets it by a cast, not by a lookup.
     */
    public final CardView card;
    public final RelativeLayout container;
    public final RelativeLayout pinnedLayout;
    public final TextView userName;
    public final TextView userNameText;
    public final TextView nameText;
    public final TextView userComment;
    public final TextView commentText;
    public final TextView postedAt;
    public final TextView timeText;

    /**
     * Aliases hold the same reference, so setting text through userName also changes what nameText
     * and userNameText show.
     */
    public PinnedLayoutBinding(CardView card, RelativeLayout container, TextView userName, TextView userComment, TextView postedAt) {
        this.card = card;
        this.container = container;
        this.pinnedLayout = container;
        this.userName = userName;
        this.userNameText = userName;
        this.nameText = userName;
        this.userComment = userComment;
        this.commentText = userComment;
        this.postedAt = postedAt;
        this.timeText = postedAt;
    }

    public CardView getRoot() {
        return card;
    }

    public static PinnedLayoutBinding bind(View rootView) {
        int id;
        // Runs the four lookups in order, with id set before each, so a break leaves id on the
        // missing view. For example, a layout without posted_at fails only after the first three
        // lookups succeed, and the message names posted_at.
        missingId: {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.user_comment;
            TextView userComment = ViewBindings.findChildViewById(rootView, id);
            if (userComment == null) {
                break missingId;
            }
            id = R.id.posted_at;
            TextView postedAt = ViewBindings.findChildViewById(rootView, id);
            if (postedAt == null) {
                break missingId;
            }
            return new PinnedLayoutBinding((CardView) rootView, container, userName, userComment, postedAt);
        }
        // The resource name in the message identifies which of the four ids the root lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
