/*
 * Shows a short toast with the video_not_live_now text when tapped; the text comes from the held
 * fragment's activity resources, while the toast is built with the fragment's context.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tornevo.dream_classes.R;

public final class VideoNotLiveClickListener implements View.OnClickListener {
    public final LiveVideosFragment.LiveVideoClickHolder holder;

    public VideoNotLiveClickListener(LiveVideosFragment.LiveVideoClickHolder liveVideoClickHolder) {
        this.holder = liveVideoClickHolder;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.holder.fragment.context;
        Toast.makeText(context, this.holder.fragment.activity.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
    }
}
