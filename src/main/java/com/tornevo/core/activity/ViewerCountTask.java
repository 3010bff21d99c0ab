/*
 * A Timer task that moves ExoLiveActivity's viewer-count text and restarts its fade each time it
 * fires. Each run posts the view work to the text view's thread and makes one rule, picked at
 * random from randomIds, the text's only layout rule.
 */
package com.tornevo.core.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.TimerTask;

import app.ui.binding.WatermarkLayoutBinding;

/**
 * Timer task of ExoLiveActivity that moves the viewer-count (watermark) text to a random layout
 * rule from randomIds and restarts its fade each time it fires, as TextAnimationTask does for the
 * footer text of StreamingActivity.
 */
public final class ViewerCountTask extends TimerTask {
    public final ExoLiveActivity activity;

    public ViewerCountTask(final ExoLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final TextView text = (TextView) ((WatermarkLayoutBinding) activity.binding.layoutBinding).viewerCountText;
        text.post(() -> {
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            // New params are built on every run, so the rule from the previous run is dropped
            // rather than added to.
            RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // With REVERSE and INFINITE the text fades in over 5 s and out over 5 s, endlessly, a
            // 10 s cycle.
            animation.setDuration(5000);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            text.clearAnimation();
            text.startAnimation(animation);
            // nextInt(size) gives an index from 0 to size-1; an empty randomIds makes nextInt
            // throw.
            layParams.addRule(activity.randomIds.get(activity.random.nextInt(activity.randomIds.size())));
            text.setLayoutParams(layParams);
        });
    }
}
