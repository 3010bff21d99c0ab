/*
 * Holds the three views of the course chat screen and builds them from an inflated layout. inflate
 * inflates folder_course_chat with no parent and passes the root to bind. bind looks up the
 * toolbar, the message list and the input in that order, and wraps the toolbar view in its own
 * ChatToolbarBinding. At the first id that is not found, it throws with that id's resource name,
 * so a returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.tornevo.dream_classes.R;

/**
 * Binding of the folder course chat screen (folder_course_chat.xml): the toolbar, the messages
 * and the message input.
 */
public final class FolderCourseChatBinding {
    public final RelativeLayout root;
    public final ChatToolbarBinding toolbarBinding;
    public final MessagesList messagesList;
    public final MessageInput input;

    public FolderCourseChatBinding(RelativeLayout root, ChatToolbarBinding toolbarBinding, MessagesList messagesList, MessageInput input) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.messagesList = messagesList;
        this.input = input;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static FolderCourseChatBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied. The caller must add
        // getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.folder_course_chat, null, false));
    }

    public static FolderCourseChatBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one shared error path. At that point
        // id still holds the id that was being looked up.
        missingId: {
            id = R.id.toolbar;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // The toolbar is bound before the other lookups. If a later view is missing, this
            // ChatToolbarBinding is simply dropped when the exception is thrown.
            ChatToolbarBinding toolbarBinding = ChatToolbarBinding.bind(toolbarBindingView);
            id = R.id.messagesList;
            MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
            if (messagesList == null) {
                break missingId;
            }
            id = R.id.input;
            MessageInput input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a RelativeLayout. Any other root type
            // throws ClassCastException here, after all the lookups have passed.
            return new FolderCourseChatBinding((RelativeLayout) rootView, toolbarBinding, messagesList, input);
        }
        // getResourceName gives the full "package:id/name" form, so the message names the exact
        // view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
