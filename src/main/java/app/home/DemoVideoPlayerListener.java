/*
 * Shows and hides the overlay of a FolderCourseDetailFragment's demo video as playback changes:
 * playing hides the thumbnail and the play button, while pausing or stopping shows the play button
 * again.
 */
package app.home;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Playback of FolderCourseDetailFragment's YouTube demo video: while it plays, the thumbnail and
 * the play button are hidden; when it pauses or stops, the play button shows again.
 */
public final class DemoVideoPlayerListener implements YouTubePlayer.PlaybackEventListener {
    public final FolderCourseDetailFragment fragment;

    public DemoVideoPlayerListener(FolderCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaying() {
        fragment.binding.thumbnail.setVisibility(View.GONE);
        // The thumbnail is not restored on pause or stop, so after the first play it stays hidden.
        fragment.binding.playVideo.setVisibility(View.GONE);
    }

    @Override
    public void onPaused() {
        fragment.binding.playVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopped() {
        fragment.binding.playVideo.setVisibility(View.VISIBLE);
    }
}
