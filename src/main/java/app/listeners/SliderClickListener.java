/*
 * Click handler for SliderCourseActivity with two behaviours chosen by action. Action 0 toggles
 * the video player between fullscreen and normal. Any other value validates a phone number typed
 * into otpEditText and requests a demo for the current course. Entering fullscreen is done here
 * step by step and recorded in isFullscreen, while leaving it is delegated to the activity's
 * exitFullscreen.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.dream_classes.R;
import androidx.core.content.ContextCompat;

public final class SliderClickListener implements View.OnClickListener {
    public final SliderCourseActivity activity;
    public final int action;

    public SliderClickListener(SliderCourseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // fullscreen toggle
                if (activity.isFullscreen) {
                    activity.exitFullscreen();
                } else {
                    activity.fullscreenIcon.setImageDrawable(
                            ContextCompat.getDrawable(activity, R.drawable.exo_icon_fullscreen_exit));

                    // getSupportActionBar returns null when the theme has no action bar, so the
                    // check prevents a NullPointerException.
                    if (activity.getSupportActionBar() != null) {
                        activity.getSupportActionBar().hide();
                    }

                    // 4102 is SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    // SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4 + 2 + 4096). This hides both the status
                    // bar and the navigation bar.
                    activity.getWindow().getDecorView()
                            .setSystemUiVisibility(4102);

                    // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, which allows either landscape
                    // direction depending on the sensor.
                    activity.setRequestedOrientation(6);
                    activity.playerView.setResizeMode(2);

                    // The cast requires the player's parent to be a RelativeLayout; any other
                    // parent throws ClassCastException here. Both dimensions are set to -1, which
                    // is MATCH_PARENT.
                    RelativeLayout.LayoutParams playerLayoutParams =
                            (RelativeLayout.LayoutParams) activity.playerView.getLayoutParams();
                    playerLayoutParams.width = -1;
                    playerLayoutParams.height = -1;
                    activity.playerView.setLayoutParams(playerLayoutParams);

                    // The params are changed in place without setLayoutParams, so requestLayout is
                    // what makes the new height take effect.
                    activity.playerLayout.getLayoutParams().height = -1;
                    activity.playerLayout.requestLayout();

                    // Set last, so the next tap goes to exitFullscreen.
                    activity.isFullscreen = true;
                }

                break;
            default:
                // validate phone, request demo
                if (activity.otpEditText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.activityRef,
                            activity.activityRef.getResources().getString(R.string.please_enter_your_phone_number_to_continue),
                            Toast.LENGTH_LONG).show();
                } else if (activity.otpEditText.getText().toString().trim().length() == 10) {
                    // Dismisses loadingDialog before the request is sent.
                    activity.loadingDialog.dismiss();
                    activity.courseViewModel.requestDemo(
                            activity.self,
                            activity.courseModel.getId(),
                            activity.otpEditText.getText().toString());
                } else {
                    Toast.makeText(activity.activityRef,
                            activity.activityRef.getResources().getString(R.string.please_enter_10_digit_number),
                            Toast.LENGTH_LONG).show();
                }

                break;
        }
    }
}
