/*
 * bind looks up the two required children inside the root and casts the root to Toolbar; if either
 * child is absent it throws with the missing view's resource name.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the toolbar of the folder course chat (chat_toolbar.xml): the toolbar with the
 * room's name and a header image.
 */
public final class ChatToolbarBinding {
    public final Toolbar toolbar;
    public final ImageView headerImage;
    public final TextView toolbarText;

    public ChatToolbarBinding(Toolbar toolbar, ImageView headerImage, TextView toolbarText) {
        this.toolbar = toolbar;
        this.headerImage = headerImage;
        this.toolbarText = toolbarText;
    }

    public static ChatToolbarBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the view it was
        // looking for, so the code after the block can name that view.
        missingId: {
            id = R.id.header_image;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }
            id = R.id.toolbar_text;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarText == null) {
                break missingId;
            }
            // The root itself must be the Toolbar; any other view type throws ClassCastException
            // here.
            return new ChatToolbarBinding((Toolbar) rootView, headerImage, toolbarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
