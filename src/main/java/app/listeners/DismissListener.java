/*
 * Dialog dismiss handler shared by three screens, with mode choosing the work. Mode 1 restores the
 * live chat input, and every other mode drops the saved discount choice from preferences. The
 * activity passed in must be of the type its mode casts to, or onDismiss throws
 * ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.view.View;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.SliderCourseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BaseActivity activity;
    public final int mode;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseActivity baseActivity;
        switch (this.mode) {
            case 0:
                baseActivity = (FolderCourseDetailActivity) this.activity;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // apply writes in the background, so the key is gone from the in-memory
                // preferences at once but may reach disk later.
                baseActivity.preferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                return;
            case 1:
                LivePlayer1Activity livePlayerActivity = (LivePlayer1Activity) this.activity;
                // Scrolls to the newest message; with an empty chat list the position passed is
                // -1.
                livePlayerActivity.binding.questionBinding.chatList.scrollToPosition(livePlayerActivity.chatMessages.size() - 1);
                livePlayerActivity.binding.questionBinding.bottomLayout.setVisibility(View.VISIBLE);
                ((InputMethodManager) livePlayerActivity.getSystemService("input_method")).toggleSoftInput(1, 0);
                return;
            default:
                baseActivity = (SliderCourseActivity) this.activity;
                int i = SliderCourseActivity.DEFAULT_SLIDER_INDEX;
                baseActivity.preferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                return;
        }
    }

    public DismissListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }
}
