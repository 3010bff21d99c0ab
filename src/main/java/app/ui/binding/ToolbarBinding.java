/*
 * Which fields are filled depends on the constructor used, and every field a variant does not use
 * is null, so callers must read only the fields of the variant they hold. bind picks the variant
 * by the root view's type: a Toolbar root gives the toolbar variant, and anything else is treated
 * as the no-data block and must contain no_data_text. The chat variant is built directly by its
 * caller and nests another ToolbarBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.tornevo.dream_classes.R;

/**
 * Binding of three layouts the code reaches through this one class: the toolbar include
 * (toolbar.xml, whose root is the toolbar itself), the no-data include (layout_no_data.xml) and
 * the admin chat screen (activity_admin_user_chat.xml, built by its activity).
 *
 * <p>The toolbar variant holds the toolbar in toolbar and firstChild. The no-data variant holds
 * the message text in messageView, noDataText and messageText. The chat variant holds the message
 * input, the message list and the toolbar's binding in firstChild, secondChild and thirdChild.
 */
public final class ToolbarBinding {
    public final View root;
    public final Toolbar toolbar;
    public final Object firstChild;
    public final Object secondChild;
    public final Object thirdChild;
    public final TextView messageView;
    public final TextView noDataText;
    public final TextView messageText;

    private ToolbarBinding(Toolbar toolbar) {
        this.root = toolbar;
        this.toolbar = toolbar;
        this.firstChild = toolbar;
        this.secondChild = null;
        this.thirdChild = null;
        this.messageView = null;
        this.noDataText = null;
        this.messageText = null;
    }

    private ToolbarBinding(View root, TextView noDataText) {
        this.root = root;
        this.toolbar = null;
        this.firstChild = null;
        this.secondChild = null;
        this.thirdChild = null;
        // The three text fields are one view under three names, so text or visibility set through
        // any of them changes the same view.
        this.messageView = noDataText;
        this.noDataText = noDataText;
        this.messageText = noDataText;
    }

    /**
     * The admin chat screen: the message input, the message list and the toolbar's binding.
     */
    public ToolbarBinding(RelativeLayout root, MessageInput input, MessagesList messagesList, ToolbarBinding toolbar, int variant) {
        // toolbar stays null in this variant; the chat screen's toolbar is reached through
        // thirdChild, whose own toolbar field holds it.
        this.root = root;
        this.toolbar = null;
        this.firstChild = input;
        this.secondChild = messagesList;
        this.thirdChild = toolbar;
        this.messageView = null;
        this.noDataText = null;
        this.messageText = null;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Binds an included toolbar, or an included no-data block when the view is not a toolbar.
     */
    public static ToolbarBinding bind(View rootView) {
        // A null root fails the instanceof test and goes to bindNoDataLayout, not to bindToolbar's
        // own null check.
        if (rootView instanceof Toolbar) {
            return bindToolbar(rootView);
        }
        return bindNoDataLayout(rootView);
    }

    public static ToolbarBinding bindToolbar(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Called directly with a view that is not a Toolbar, the cast throws ClassCastException;
        // bind avoids that by testing the type first.
        return new ToolbarBinding((Toolbar) rootView);
    }

    public static ToolbarBinding bindNoDataLayout(View rootView) {
        int id = R.id.no_data_text;
        // Unlike the toolbar variant, this one needs a child view, and a block without
        // no_data_text throws NullPointerException naming that id.
        TextView noDataText = ViewBindings.findChildViewById(rootView, id);
        if (noDataText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ToolbarBinding(rootView, noDataText);
    }
}
