/*
 * Drives the live player's chat controls through one listener whose action code selects the
 * behaviour. Action 0 opens the fullscreen comment dialog at the bottom of the screen and raises
 * the keyboard. Action 1 shows or hides the chat list, action 2 swaps the result header for the
 * chat layout, and any other value sends the typed comment. Action 0 wires the dialog's send
 * button to a new instance with action 3, so sending reads from the dialog's input. Sending uses
 * activity state: commentAllowed is a cooldown latch that LivePlayerUnblockRunnable is scheduled
 * to reset, and chatStatus decides whether the comment is also added to the local message list.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import app.config.AppConstants;
import app.helpers.AppHelper;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.dream_classes.R;

import java.util.Objects;
import android.view.inputmethod.InputMethodManager;
import com.google.firebase.database.ServerValue;

public final class LiveChatClickListener implements View.OnClickListener {
    public final LivePlayer1Activity activity;
    public final int action;

    public LiveChatClickListener(LivePlayer1Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LivePlayer1Activity livePlayer1Activity;
        switch (action) {
            case 0:
                livePlayer1Activity = this.activity;
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the full width
                // and is only as tall as its content.
                livePlayer1Activity.fullscreenDialog
                        .getWindow()
                        .setLayout(-1, -2);

                // 80 is Gravity.BOTTOM, which pins the dialog above the keyboard area.
                livePlayer1Activity.fullscreenDialog
                        .getWindow()
                        .setGravity(80);

                // Disables the inline send button and routes the dialog's send button to action 3,
                // so the comment is taken from the dialog's commentInput.
                livePlayer1Activity.binding.questionBinding.sendButton.setEnabled(false);

                ((android.widget.ImageButton)
                        livePlayer1Activity.fullscreenBinding.sendButton)
                        .setOnClickListener(
                                new LiveChatClickListener(livePlayer1Activity, 3));

                // Hidden while the dialog is open. The send branch makes it visible again after
                // any non-empty comment is submitted.
                livePlayer1Activity.binding.questionBinding.bottomLayout.setVisibility(View.GONE);
                livePlayer1Activity.fullscreenDialog.show();

                EditText commentInput =
                        (EditText) livePlayer1Activity.fullscreenBinding.commentInput;
                // Runs 200 ms after show() returns. It forces the soft keyboard up (2 is
                // SHOW_FORCED, 1 is SHOW_IMPLICIT) and then focuses the input, using the
                // "input_method" system service.
                commentInput.postDelayed(() -> { InputMethodManager imm = (InputMethodManager) commentInput.getContext().getSystemService("input_method"); imm.toggleSoftInputFromWindow(commentInput.getApplicationWindowToken(), 2, 0); imm.showSoftInput(commentInput, 1); commentInput.requestFocus(); }, 200L);
                break;
            case 1:
                livePlayer1Activity = this.activity;
                // The label shows the action the next tap will take.
                if (livePlayer1Activity.binding.questionBinding.chatList.getVisibility() == View.VISIBLE) {
                    livePlayer1Activity.binding.questionBinding.hideText
                            .setText(AppHelper.getStringRes(R.string.show));
                    livePlayer1Activity.binding.questionBinding.chatList.setVisibility(View.GONE);
                } else {
                    livePlayer1Activity.binding.questionBinding.hideText
                            .setText(AppHelper.getStringRes(R.string.hide));
                    livePlayer1Activity.binding.questionBinding.chatList.setVisibility(View.VISIBLE);
                }

                // underline the toggle text
                TextView bookmarkView = livePlayer1Activity.binding.questionBinding.hideText;
                // OR-ing the flag is idempotent, so re-applying it on every toggle leaves the text
                // underlined exactly once.
                bookmarkView.setPaintFlags(
                        bookmarkView.getPaintFlags() | 8);
                break;
            case 2:
                // This is one-way: nothing in this branch shows the result layout again.
                livePlayer1Activity = this.activity;
                ((android.widget.RelativeLayout)
                        livePlayer1Activity.binding.headerBinding.resultLayout)
                        .setVisibility(View.GONE);

                livePlayer1Activity.binding.questionBinding.chatLayout.setVisibility(View.VISIBLE);
                break;
            default:
                livePlayer1Activity = this.activity;
                // Trimmed before checking, so a comment of only spaces is rejected as empty.
                String comment = (
                        (EditText) livePlayer1Activity.fullscreenBinding.commentInput).getText().toString().trim();

                if (AppHelper.isNullOrEmpty(comment)) {
                    Toast.makeText(
                            livePlayer1Activity,
                            livePlayer1Activity.getResources()
                                    .getString(R.string.enter_comment_first),
                            Toast.LENGTH_SHORT).show();
                } else {
                    ((EditText) livePlayer1Activity.fullscreenBinding.commentInput)
                            .setText("");

                    // The input is cleared and the dialog closed before the blocked and cooldown
                    // checks, so a refused comment is discarded rather than kept for another try.
                    livePlayer1Activity.fullscreenDialog.dismiss();

                    if (livePlayer1Activity.videoRecordViewModel.isUserBlocked()) {
                        Toast.makeText(
                                livePlayer1Activity,
                                livePlayer1Activity.getResources()
                                        .getString(R.string.comment_disabled),
                                Toast.LENGTH_SHORT).show();
                    } else if (comment.length() > 0) {
                        // The first send flips the latch to false. Any further send before the
                        // scheduled runnable runs gets the wait toast instead of being posted.
                        if (livePlayer1Activity.commentAllowed) {
                            livePlayer1Activity.commentAllowed = false;

                            // A Handler built with no Looper binds to the current thread's looper,
                            // which is the UI thread during a click.
                            android.os.Handler handler = new android.os.Handler();
                            handler.postDelayed(
                                    new LivePlayerUnblockRunnable(livePlayer1Activity, 1),
                                    AppConstants.COMMENT_COOLDOWN);

                            // ServerValue.TIMESTAMP is a Firebase placeholder that the server
                            // replaces with its own time on write, so client clock skew does not
                            // affect ordering.
                            LiveChatModel model = new LiveChatModel(
                                    livePlayer1Activity.loginManager.getUserId(),
                                    livePlayer1Activity.loginManager.getName(),
                                    comment,
                                    ServerValue.TIMESTAMP
                            );

                            // With chatStatus "2", the comment is appended to the local list and
                            // the adapter's messages field is pointed at that list, as well as
                            // being sent. Any other status only sends it.
                            if (Objects.equals(livePlayer1Activity.chatStatus, "2")) {
                                livePlayer1Activity.chatMessages.add(model);

                                livePlayer1Activity.firebaseViewModel
                                        .sendLiveComment(model, livePlayer1Activity.videoId);

                                livePlayer1Activity.chatAdapter
                                        .messages = livePlayer1Activity.chatMessages;
                            } else {
                                livePlayer1Activity.firebaseViewModel
                                        .sendLiveComment(model, livePlayer1Activity.videoId);
                            }
                        } else {
                            Toast.makeText(
                                    livePlayer1Activity,
                                    livePlayer1Activity.getResources()
                                            .getString(R.string.please_wait_30_secs),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(
                                livePlayer1Activity,
                                livePlayer1Activity.getResources()
                                        .getString(R.string.enter_comment_first),
                                Toast.LENGTH_SHORT).show();
                    }

                    // Restored after every non-empty submit, including ones refused as blocked or
                    // throttled.
                    livePlayer1Activity.binding.questionBinding.bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
