/*
 * Tells DiffUtil how to compare two chat-room lists. Identity comes from the room id and content
 * comes from the model's equals, so a renamed room is updated in place rather than removed and
 * added again.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import java.util.Objects;

/**
 * Chat rooms count as the same item when their room ids match, and as unchanged when they are equal.
 */
public class FolderChatRoomDiffCallback extends DiffUtil.ItemCallback<FolderCourseChatRoomModel> {
    @Override
    public boolean areItemsTheSame(FolderCourseChatRoomModel oldItem, FolderCourseChatRoomModel newItem) {
        // Objects.equals accepts nulls, so two rooms that both have a null id count as the same
        // item.
        return Objects.equals(oldItem.getRoom_id(), newItem.getRoom_id());
    }

    @Override
    public boolean areContentsTheSame(FolderCourseChatRoomModel oldItem, FolderCourseChatRoomModel newItem) {
        // The result depends on the model's equals; if that is identity equality, every new object
        // counts as changed.
        return Objects.equals(oldItem, newItem);
    }
}
