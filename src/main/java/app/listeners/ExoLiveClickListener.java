/*
 * Dispatches clicks on the ExoLiveActivity screen by a mode fixed at construction. Mode 0 forwards
 * the click to the live poll expand icon. Mode 1 toggles the chat body and relabels its hide/show
 * text, and mode 2 toggles the overlay chat list and comment box and swaps the close icon. Mode 3
 * leaves fullscreen, and any other mode opens SliderCourseActivity for the special course. Every
 * branch goes through the activity's binding, so the layout must be bound before a click arrives.
 */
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
import app.ui.binding.OverlayChatBinding;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;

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
                ((ImageView) ((ChatLayoutBinding) activity.binding.qualityHolder).livePollView.expandIcon).callOnClick();
                return;
            }
            case 1: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                // The body's current visibility decides the direction: a visible body is hidden
                // and the label set to the show string; otherwise the body is shown and the label
                // set to hide.
                if (((ChatLayoutBinding) a.binding.qualityHolder).chatBody.getVisibility() == View.VISIBLE) {
                    ((ChatLayoutBinding) a.binding.qualityHolder).hideText.setText(AppHelper.getStringResource(R.string.show));
                    ((ChatLayoutBinding) a.binding.qualityHolder).chatBody.setVisibility(View.GONE);
                } else {
                    ((ChatLayoutBinding) a.binding.qualityHolder).hideText.setText(AppHelper.getStringResource(R.string.hide));
                    ((ChatLayoutBinding) a.binding.qualityHolder).chatBody.setVisibility(View.VISIBLE);
                }
                // After either branch the underline flag is ORed onto the label's existing paint
                // flags, so any flags already set are kept.
                TextView label = ((ChatLayoutBinding) a.binding.qualityHolder).hideText;
                label.setPaintFlags(label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                return;
            }
            case 2: {
                com.tornevo.core.activity.ExoLiveActivity a = activity;
                // The list's visibility drives all three changes: hiding it also hides the comment
                // box and loads the chat icon, and showing it shows the box and loads the close
                // icon.
                if (((RecyclerView) ((OverlayChatBinding) a.binding.overlayChat).overlayRecycler).getVisibility() == View.VISIBLE) {
                    ((RecyclerView) ((OverlayChatBinding) a.binding.overlayChat).overlayRecycler).setVisibility(View.GONE);
                    ((RelativeLayout) ((OverlayChatBinding) a.binding.overlayChat).commentBoxLayout).setVisibility(View.GONE);
                    // Glide is bound to the activity, so each image load follows the activity's
                    // lifecycle.
                    Glide.with(a).load(R.drawable.ic_chat)
                            .into((ImageView) ((OverlayChatBinding) a.binding.overlayChat).closeOverlay);
                } else {
                    ((RecyclerView) ((OverlayChatBinding) a.binding.overlayChat).overlayRecycler).setVisibility(View.VISIBLE);
                    ((RelativeLayout) ((OverlayChatBinding) a.binding.overlayChat).commentBoxLayout).setVisibility(View.VISIBLE);
                    Glide.with(a).load(R.drawable.ic_close_white)
                            .into((ImageView) ((OverlayChatBinding) a.binding.overlayChat).closeOverlay);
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
                // Passes the special course's id under "id" together with isSpecial set to true.
                Intent intent = new Intent(a, SliderCourseActivity.class);
                intent.putExtra("id", a.specialCourse.getCourseID());
                intent.putExtra("isSpecial", true);
                a.startActivity(intent);
                return;
            }
        }
    }
}
