package app.listeners;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.ui.binding.ChatLayoutBinding;
import app.ui.binding.ScreenBinding;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.dream_classes.R;

/**
 * Click handler for the ExoLive screen. Modes: 0 is the player button, 1 toggles chat, 2 toggles
 * the screen chat, 3 exits fullscreen, and any other mode opens the course.
 */
public final class ExoLiveClickListener implements View.OnClickListener {
    public final int mode;
    public final com.tornevo.core.activity.ExoLiveActivity activity;

    public ExoLiveClickListener(com.tornevo.core.activity.ExoLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ((ImageView) ((ChatLayoutBinding) activity.binding.chat).playerButton.icon).callOnClick();
                return;
            }
            case 1: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                // The current visibility decides the new state, so each click flips it, and the
                // label changes to show or hide.
                if (((ChatLayoutBinding) a.binding.chat).chatContainer.getVisibility() == View.VISIBLE) {
                    ((ChatLayoutBinding) a.binding.chat).showHideText.setText(AppHelper.getStringResource(R.string.show));
                    ((ChatLayoutBinding) a.binding.chat).chatContainer.setVisibility(View.GONE);
                } else {
                    ((ChatLayoutBinding) a.binding.chat).showHideText.setText(AppHelper.getStringResource(R.string.hide));
                    ((ChatLayoutBinding) a.binding.chat).chatContainer.setVisibility(View.VISIBLE);
                }
                TextView label = ((ChatLayoutBinding) a.binding.chat).showHideText;
                // The underline is set again after the text changes, keeping the label styled as a
                // link.
                label.setPaintFlags(label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                return;
            }
            case 2: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                // The recycler and the layout are hidden or shown together, and the icon shows the
                // action the next tap will perform.
                if (((RecyclerView) ((ScreenBinding) a.binding.screen).chatRecycler).getVisibility() == View.VISIBLE) {
                    ((RecyclerView) ((ScreenBinding) a.binding.screen).chatRecycler).setVisibility(View.GONE);
                    ((RelativeLayout) ((ScreenBinding) a.binding.screen).chatLayout).setVisibility(View.GONE);
                    com.bumptech.glide.c_2.e(a).i(a).load_7(R.drawable.ic_chat)
                            .into((ImageView) ((ScreenBinding) a.binding.screen).chatIcon);
                } else {
                    ((RecyclerView) ((ScreenBinding) a.binding.screen).chatRecycler).setVisibility(View.VISIBLE);
                    ((RelativeLayout) ((ScreenBinding) a.binding.screen).chatLayout).setVisibility(View.VISIBLE);
                    com.bumptech.glide.c_2.e(a).i(a).load_7(R.drawable.ic_close_white)
                            .into((ImageView) ((ScreenBinding) a.binding.screen).chatIcon);
                }
                return;
            }
            case 3: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                a.exitFullscreen(true);
                return;
            }
            default: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                Intent intent = new Intent(a, SliderCourseActivity.class);
                intent.putExtra("id", a.videoModel.getCourseID());
                // isSpecial is always true when the course is opened from here.
                intent.putExtra("isSpecial", true);
                a.startActivity(intent);
                return;
            }
        }
    }
}
