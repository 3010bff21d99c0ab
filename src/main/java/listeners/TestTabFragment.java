package listeners;

import com.tornevo.core.model.FolderCourseChatModel;

import java.util.List;

/** Receives the messages of a folder course chat room from FolderCourseChatRoomViewModel. */
public interface TestTabFragment {

    /** A new message arrived. */
    void appendMessage(FolderCourseChatModel message);

    /** The messages of the room, newest page. */
    void setMessages(List<FolderCourseChatModel> messages);

    /** An older page of messages; null when there are none. */
    void loadMoreMessages(List<FolderCourseChatModel> messages);
}
