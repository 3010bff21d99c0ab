/*
 * Plain holder of one chat room row's views, set once through the constructor.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of a chat room row (folder_course_chat_room_item_layout), built by
 * FolderChatRoomAdapter: the card in groupView, the default icon in containerView, the room
 * image in imageHolder, the room name in cardView and the room time in titleHolder.
 */
public final class FolderChatRoomItemBinding {
    public final CardView groupView;
    public final LinearLayout containerView;
    public final CircleImageView imageHolder;
    public final TextView cardView;
    public final TextView titleHolder;

    /**
     * The field names do not follow the view types: cardView and titleHolder are text views and
     * groupView is the card, so use each field for the role the class comment gives it.
     */
    public FolderChatRoomItemBinding(CardView groupView, LinearLayout containerView, CircleImageView imageHolder, TextView cardView, TextView titleHolder) {
        this.groupView = groupView;
        this.containerView = containerView;
        this.imageHolder = imageHolder;
        this.cardView = cardView;
        this.titleHolder = titleHolder;
    }
}
