/*
 * Reopens the comment gate on LivePlayer1Activity by setting commentAllowed back to true;
 * LiveChatSendClickListener posts it after the cooldown delay that follows each sent message.
 */
package app.listeners;

import com.tornevo.core.activity.LivePlayer1Activity;

public final class LivePlayerUnblockRunnable implements Runnable {
    public final int mode;
    public final LivePlayer1Activity activity;

    public LivePlayerUnblockRunnable(LivePlayer1Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() { activity.commentAllowed = true; }
}
