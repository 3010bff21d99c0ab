/*
 * Uses the chat library's stock incoming image binding, typed to AdapterFolderCourseChatModel, and
 * adds no logic of its own.
 */
package helpers;

import android.view.View;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.tornevo.core.model.AdapterFolderCourseChatModel;

/**
 * Row of an image message from another user in the folder course chat; FolderCourseChatActivity
 * registers it with its layout, and the chat adapter creates it with (view, payload).
 */
public class IncomingImageMessageViewHolder extends MessageHolders.IncomingImageMessageViewHolder<AdapterFolderCourseChatModel> {

    /**
     * Keep this two-argument signature, since the adapter builds holders with exactly (view,
     * payload).
     */
    public IncomingImageMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
