/*
 * One click listener class for two FolderCourseDetailFragment buttons, chosen by the kind set at
 * construction.
 */
package app.home;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Clicks of FolderCourseDetailFragment: kind 0 is the player's full-screen button (turns the
 * screen to landscape, or back to portrait); kind 1 the "apply coupon" link of the payment sheet
 * (reveals the coupon row).
 */
public final class DetailClickListener implements View.OnClickListener {
    public final FolderCourseDetailFragment fragment;
    public final int kind;

    public DetailClickListener(FolderCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 is tested; every other kind acts as the orientation toggle.
        if (kind == 1) {
            fragment.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
            return;
        }
        FragmentActivity activity = fragment.requireActivity();
        // Anything but exactly landscape, including unspecified or sensor, turns to landscape, so
        // the first press from an unset orientation goes to landscape.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
