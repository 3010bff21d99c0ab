/*
 * All four methods are abstract and the type stands outside CommonListener, so a chat screen must
 * handle appending, paging and attachments itself.
 */
package listeners;

import com.tornevo.core.model.FolderCourseChatModel;
import java.util.List;

/**
 * Messages of a folder course chat: appended, first page, older pages, and an uploaded attachment.
 */
public interface ChatCallbacks {
    void appendMessage(FolderCourseChatModel message);

    void setMessages(List<FolderCourseChatModel> messages);

    void loadMoreMessages(List<FolderCourseChatModel> messages);

    void onAttachmentSelected(String url);
}
