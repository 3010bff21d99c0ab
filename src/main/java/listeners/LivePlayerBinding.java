/*
 * One required callback with the loaded chat rooms; unlike most interfaces here, it does not
 * extend CommonListener.
 */
package listeners;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.List;

/**
 * Receives the chat rooms of a folder course from FolderCourseChatRoomViewModel.getChatRooms.
 */
public interface LivePlayerBinding {
    void onChatRoomsLoaded(List<FolderCourseChatRoomModel> chatRooms);
}
