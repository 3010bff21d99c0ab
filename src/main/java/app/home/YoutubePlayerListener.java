/*
 * Shows the owner's player overlay while playback is paused or stopped, and hides it while a video
 * plays. Buffering and seeking leave the overlay as it is. The overlay is looked up through
 * owner.getOuter() on every event.
 */
package app.home;

import android.view.View;

public final class YoutubePlayerListener implements com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener {

    public final YoutubePlayerHost owner;

    public YoutubePlayerListener(YoutubePlayerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlaying() {
        owner.getOuter().playerOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void onPaused() {
        owner.getOuter().playerOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopped() {
        owner.getOuter().playerOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBuffering(boolean isBuffering) {

    }

    @Override
    public final void onSeekTo(int newPositionMillis) {

    }
}
