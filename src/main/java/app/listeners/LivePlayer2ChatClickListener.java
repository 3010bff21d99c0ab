/*
 * Click handling for the second live player's chat and playback, chosen by action type. 0 sends a
 * chat comment, 1 pauses the YouTube player and swaps the pause button for the play button, and
 * any other value shows or hides the chat panel. Sending checks, in this order, a blocked user,
 * empty text and a cooldown flag on the activity. It clears that flag itself and posts an
 * ActionRunnable to run after COMMENT_DELAY milliseconds.
 */
package app.listeners;

import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.dream_classes.R;

import java.util.Objects;

import app.config.AppConstants;
import app.dispatch.ActionRunnable;
import app.helpers.AppHelper;
import com.google.firebase.database.ServerValue;
import com.google.android.youtube.player.YouTubePlayer;

public final class LivePlayer2ChatClickListener implements View.OnClickListener {
    public final int actionType;
    public final LivePlayer2Activity activity;

    public LivePlayer2ChatClickListener(LivePlayer2Activity livePlayer2Activity, int i) {
        this.actionType = i;
        this.activity = livePlayer2Activity;
    }

    public final void onClick(View view) {
        int i = this.actionType;
        LivePlayer2Activity livePlayer2Activity = this.activity;
        switch (i) {
            case 0:
                // A blocked user's text is cleared and nothing is sent.
                if (livePlayer2Activity.videoRecordViewModel.isUserBlocked()) {
                    livePlayer2Activity.binding.chatLayout.commentInput.setText("");
                    Toast.makeText(livePlayer2Activity, livePlayer2Activity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                } else if (livePlayer2Activity.binding.chatLayout.commentInput.getText().toString().trim().length() > 0) {
                    if (livePlayer2Activity.canSendComment) {
                        // The flag is lowered before sending so repeat clicks within the delay
                        // reach the wait message below; new Handler() binds to the looper of the
                        // clicking thread, the UI thread here.
                        livePlayer2Activity.canSendComment = false;
                        new Handler().postDelayed(new ActionRunnable(livePlayer2Activity, 4), (long) AppConstants.COMMENT_DELAY);
                        // ServerValue.TIMESTAMP makes the Firebase server fill in the time when it
                        // writes the comment, rather than using the device clock.
                        LiveChatModel liveChatModel = new LiveChatModel(livePlayer2Activity.userInfo.getUserId(), livePlayer2Activity.userInfo.getName(), livePlayer2Activity.binding.chatLayout.commentInput.getText().toString().trim(), ServerValue.TIMESTAMP);
                        // When showPlayIfPlayable is "2" the comment is also added to the pinned
                        // list, and the chat adapter's messages are pointed at that list.
                        if (Objects.equals(livePlayer2Activity.showPlayIfPlayable, "2")) {
                            livePlayer2Activity.pinnedChatList.add(liveChatModel);
                            livePlayer2Activity.firebaseViewModel.sendLiveComment(liveChatModel, livePlayer2Activity.videoId);
                            livePlayer2Activity.chatAdapter.messages = livePlayer2Activity.pinnedChatList;
                            return;
                        }
                        livePlayer2Activity.firebaseViewModel.sendLiveComment(liveChatModel, livePlayer2Activity.videoId);
                        return;
                    }
                    // COMMENT_DELAY is in milliseconds, so a delay of 30000 shows 30 in the wait
                    // message.
                    Toast.makeText(livePlayer2Activity, String.format(livePlayer2Activity.getResources().getString(R.string.wait_30secs), new Object[]{Integer.valueOf(AppConstants.COMMENT_DELAY / 1000)}), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(livePlayer2Activity, livePlayer2Activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                YouTubePlayer player = livePlayer2Activity.youTubePlayer;
                if (player != null) {
                    livePlayer2Activity.binding.pauseButton.setVisibility(View.GONE);
                    livePlayer2Activity.binding.playButton.setVisibility(View.VISIBLE);
                    player.pause();
                    return;
                } else {
                    return;
                }
            default:
                if (livePlayer2Activity.binding.chatLayout.chatContainer.getVisibility() == View.VISIBLE) {
                    livePlayer2Activity.binding.chatLayout.toggleChatText.setText(AppHelper.getStringRes(R.string.show));
                    livePlayer2Activity.binding.chatLayout.chatContainer.setVisibility(View.GONE);
                } else {
                    livePlayer2Activity.binding.chatLayout.toggleChatText.setText(AppHelper.getStringRes(R.string.hide));
                    livePlayer2Activity.binding.chatLayout.chatContainer.setVisibility(View.VISIBLE);
                }
                // 8 is Paint.UNDERLINE_TEXT_FLAG, OR'ed in so the label is underlined after its
                // text changes while other paint flags are kept.
                livePlayer2Activity.binding.chatLayout.toggleChatText.setPaintFlags(livePlayer2Activity.binding.chatLayout.toggleChatText.getPaintFlags() | 8);
                return;
        }
    }
}
