/*
 * Two required callbacks receive pinned messages and chat messages as lists of any subtype of
 * their models. The video-permission result is an optional hook that does nothing by default.
 */
package listeners;

import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import d3.CommonListener;
import java.util.List;

/**
 * Live chat and the admin's pinned messages of a live class (FirebaseViewModel).
 */
public interface MessagesListener extends CommonListener {
    void onAdminPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages);

    void onLiveChatMessages(List<? extends LiveChatModel> chatMessages);

    default void onVideoPermissionChecked(boolean allowed) {
    }
}
