/*
 * Handles taps on the ExoLiveActivity comment and quiz controls, reading text from either the
 * inline chat field or the comment dialog and passing non-blank text to the activity's
 * sendComment.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.helpers.AppHelper;
import app.ui.binding.ChatLayoutBinding;
import app.ui.binding.LiveQuizResultBinding;
import app.ui.binding.ScreenBinding;

import com.tornevo.dream_classes.R;

/**
 * ExoLive comment controls. Mode 0 exits fullscreen, mode 1 sends from the screen field, mode 4
 * closes the live quiz result and shows the chat again, and any other mode sends from the dialog.
 */
public final class ExoLiveCommentClickListener implements View.OnClickListener {
    public final int mode;
    public final com.tornevo.core.activity.ExoLiveActivity activity;

    public ExoLiveCommentClickListener(com.tornevo.core.activity.ExoLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                a.exitFullscreen(true);
                return;
            }
            case 1: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                // The text is trimmed before the empty check, so input of only spaces counts as
                // empty and shows the enter-comment toast instead of sending.
                String comment = ((EditText) ((ChatLayoutBinding) a.binding.qualityHolder).commentBox).getText().toString().trim();
                if (AppHelper.isNullOrEmpty(comment)) {
                    Toast.makeText(a, a.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    ((EditText) ((ChatLayoutBinding) a.binding.qualityHolder).commentBox).setText("");
                    a.sendComment(comment);
                }
                return;
            }
            case 4: {
                // Both visibility changes happen together, so the chat content takes the place of
                // the quiz result panel.
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                ((LiveQuizResultBinding) a.binding.liveQuizResult).container.setVisibility(View.GONE);
                ((ChatLayoutBinding) a.binding.qualityHolder).chatContent.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                String comment = ((EditText) a.dialogBinding.commentInput).getText().toString().trim();
                if (AppHelper.isNullOrEmpty(comment)) {
                    Toast.makeText(a, a.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    ((EditText) a.dialogBinding.commentInput).setText("");
                    // The dialog is dismissed before the comment is sent, and the inline bottom
                    // row is shown again only after a successful send.
                    a.dialog.dismiss();
                    a.sendComment(comment);
                    ((ChatLayoutBinding) a.binding.qualityHolder).bottomLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
