/*
 * Combines MessagesListener and ChatSwitcherListener without adding methods of its own.
 */
package d3;

import listeners.ChatSwitcherListener;
import listeners.MessagesListener;

public interface LiveChatListener extends MessagesListener, ChatSwitcherListener {
}
