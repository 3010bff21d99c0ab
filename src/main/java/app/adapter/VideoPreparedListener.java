/*
 * When the media player is ready, hides the progress bar and placeholder, starts playback, and
 * scales the video view so the video's aspect ratio fills it.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;
import android.view.View;

import media.VideoPlayerBinding;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayerBinding binding;

    public VideoPreparedListener(VideoPlayerBinding videoPlayerBinding) {
        this.binding = videoPlayerBinding;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        VideoPlayerBinding videoPlayerBinding = this.binding;
        ((ProgressBar) videoPlayerBinding.progressBar).setVisibility(View.GONE);
        ((ImageView) videoPlayerBinding.placeholder).setVisibility(View.GONE);
        mediaPlayer.start();
        // videoWidth and width hold width-to-height ratios. For example, a 1920x1080 video (1.78)
        // in a 1080x1080 view (1.0) gives scale 1.78, which stretches X. A 1080x1920 video (0.56)
        // in the same view gives 0.56, so Y is scaled by 1/0.56, about 1.78.
        float videoWidth = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        float width = (float) ((VideoView) videoPlayerBinding.videoView).getWidth() / ((VideoView) videoPlayerBinding.videoView).getHeight();
        float scale = videoWidth / width;
        float fullScale = 1.0f;
        if (scale >= 1.0f) {
            ((VideoView) videoPlayerBinding.videoView).setScaleX(scale);
        } else {
            ((VideoView) videoPlayerBinding.videoView).setScaleY(fullScale / scale);
        }
    }
}
