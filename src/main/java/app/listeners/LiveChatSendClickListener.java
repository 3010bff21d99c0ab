/*
 * Sends a live chat message from LivePlayer1Activity, or in any other mode forwards the click to
 * the live poll expand icon. Sending passes three gates in order: a blocked user gets the field
 * cleared and a disabled notice, a blank field gets the enter-comment toast, and a closed cooldown
 * gets the wait toast. When all three pass, the message is pushed under the course's live chat
 * node, added to the local list kept by DatabaseManager, sorted and given to the adapter. The
 * commentAllowed flag is shared with LivePlayerUnblockRunnable, which reopens it.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.adapter.LiveChatAdapter;
import database.DatabaseManager;
import app.database.PushCompleteListener;
import app.helpers.AppHelper;
import app.config.AppConstants;
import com.google.firebase.database.ServerValue;
import app.logging.Logger;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;

public final class LiveChatSendClickListener implements View.OnClickListener {
    public final int mode;
    public final LivePlayer1Activity activity;

    public LiveChatSendClickListener(LivePlayer1Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LivePlayer1Activity a = activity;
                if (a.videoRecordViewModel.isUserBlocked()) {
                    a.binding.questionBinding.commentBox.setText("");
                    Toast.makeText(a, a.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                } else if (a.binding.questionBinding.commentBox.getText().toString().trim().length() > 0) {
                    if (a.commentAllowed) {
                        // The gate closes before the delayed reopen is posted, so a second tap
                        // inside the cooldown gets the wait toast.
                        a.commentAllowed = false;
                        new Handler().postDelayed(new LivePlayerUnblockRunnable(a, 0), AppConstants.COMMENT_COOLDOWN_MS);
                        // ServerValue.TIMESTAMP makes the database server fill in its own write
                        // time for the message.
                        LiveChatModel self = new LiveChatModel(a.loginManager.getUserId(), a.loginManager.getName(),
                                a.binding.questionBinding.commentBox.getText().toString().trim(), ServerValue.TIMESTAMP);
                        DatabaseManager manager = DatabaseManager.getInstance(Appx.instance);
                        String courseId = a.courseId;
                        Logger.log("pushToAllLiveData : " + self.toString());
                        // push() creates a child with a newly generated key under the course id,
                        // so each send adds a message instead of overwriting one; completion is
                        // reported to the shared PushCompleteListener.
                        manager.liveChatReference.child(courseId).push().setValue(self).addOnCompleteListener(PushCompleteListener.INSTANCE);
                        a.binding.questionBinding.commentBox.setText("");
                        LiveChatAdapter adapter = a.chatAdapter;
                        // The local list is updated at once, without waiting for the push to
                        // complete, and is sorted before it replaces the adapter's messages.
                        ArrayList<LiveChatModel> messages = DatabaseManager.getInstance(Appx.instance).addLiveChatModel(self);
                        AppHelper.sortLiveChats(messages);
                        adapter.messages = messages;
                        a.binding.questionBinding.chatList.scrollToPosition(a.chatMessages.size() - 1);
                    } else {
                        Toast.makeText(a, a.getResources().getString(R.string.please_wait_30_secs), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(a, a.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                ((ImageView) activity.binding.questionBinding.livePollView.expandIcon).callOnClick();
                return;
            }
        }
    }
}
