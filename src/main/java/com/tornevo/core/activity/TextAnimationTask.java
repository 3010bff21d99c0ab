/*
 * Timer task that keeps the streaming watermark moving and pulsing. Each run posts to the
 * watermark view, restarts a 5-second fade that reverses forever, and gives the text new layout
 * params holding one rule picked at random from the activity's randomCodes list.
 */
package com.tornevo.core.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.TimerTask;

import app.ui.binding.FooterBinding;

public final class TextAnimationTask extends TimerTask {
    public final StreamingActivity activity;

    public TextAnimationTask(final StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((TextView) ((FooterBinding) activity.binding.watermarkLayout).watermarkText).post(new TimerTask() {
            @Override
            public void run() {
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                animation.setDuration(5000);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                ((TextView) ((FooterBinding) activity.binding.watermarkLayout).watermarkText).clearAnimation();
                ((TextView) ((FooterBinding) activity.binding.watermarkLayout).watermarkText).startAnimation(animation);
                // Fresh params on each run drop the previous position rule; randomCodes must be
                // non-empty, since nextInt(0) throws.
                layParams.addRule((Integer) activity.randomCodes.get(activity.random.nextInt(activity.randomCodes.size())));
                ((TextView) ((FooterBinding) activity.binding.watermarkLayout).watermarkText).setLayoutParams(layParams);
            }
        });
    }
}
