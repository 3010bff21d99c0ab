/*
 * Requires implementers to react when the chat is turned on or off.
 */
package listeners;

import d3.CommonListener;

/**
 * Whether the chat of a live class is switched on (FirebaseViewModel.listenToChatSwitcher).
 */
public interface ChatSwitcherListener extends CommonListener {
    void onChatSwitch(boolean enabled);
}
