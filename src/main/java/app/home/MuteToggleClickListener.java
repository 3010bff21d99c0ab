/*
 * Handles a click on a VideoPlayerFragment2 view, choosing its behaviour by the action code given
 * at construction.
 */
package app.home;

import android.view.View;

import app.ui.binding.PaymentsDialogBinding;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final int action;
    public final VideoPlayerFragment2 fragment;

    @Override
    public final void onClick(View view) {
        // Action 0 flips mute from the stored VIDEO_MUTE flag, which defaults to false; any other
        // code shows the coupon layout.
        switch (action) {
        case 0: {
            if (fragment.sharedPreferences.getBoolean("VIDEO_MUTE", false)) {
                fragment.setMuted(false);
            } else {
                fragment.setMuted(true);
            }
            break;
        }
        default: {
            PaymentsDialogBinding paymentsBinding = fragment.paymentsBinding;
            paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
            break;
        }
        }
    }

    public MuteToggleClickListener(VideoPlayerFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
