/*
 * Waits for a YouTube player to become ready and then cues one video by its id, so the video is
 * loaded but does not play until the user starts it.
 */
package app.home;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Cues the demo video of a Google Drive course in DiscountFragment's player once the player is
 * ready.
 */
public final class PlayerInitListener extends AbstractYouTubePlayerListener {

    public final DiscountFragment fragment;
    public final String videoId;

    public PlayerInitListener(DiscountFragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Start time 0f cues the video from its beginning.
        youTubePlayer.cueVideo(videoId, 0f);
    }
}
