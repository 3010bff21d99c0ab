/*
 * Runs one of three cleanups when a dialog closes, chosen by the mode given with the target at
 * construction. Mode 0 restores the live chat on an ExoLiveActivity. Mode 1 clears the stored
 * selected discount on a FolderNewCourseDetailActivity. Any other mode removes that same key
 * through a CourseDetailFragment.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.home.CourseDetailFragment;
import app.ui.binding.ChatLayoutBinding;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DialogDismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                // The target is cast to the type that matches the mode, so a target of any other
                // type throws ClassCastException here.
                final ExoLiveActivity activity = (ExoLiveActivity) target;
                ((ChatLayoutBinding) activity.binding.qualityHolder).chatList.scrollToPosition(activity.comments.size() - 1);
                ((ChatLayoutBinding) activity.binding.qualityHolder).bottomLayout.setVisibility(View.VISIBLE);
                // The chat scrolls to the last comment (10 comments scroll to index 9) and the
                // input row is shown again before the keyboard is toggled; toggling flips the
                // current keyboard state rather than forcing it open.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                return;
            }
            case 1: {
                final FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) target;
                activity.preferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                return;
            }
            default:
                ((CourseDetailFragment) target).courseModel.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                return;
        }
    }
}
