/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
 * (android-youtube-player: the served 12.1.0 needs lifecycle-runtime 2.6, which clashes with the
 * project's lifecycle 2.3.1 pin). A plain view that keeps its full-screen state.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The YouTube player view of a layout. */
public class YouTubePlayerView extends FrameLayout {

    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Switches between full screen and the layout's own size. */
    public void toggleFullScreen() {
        fullScreen = !fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** The id of the video last cued, or null. */
    private String videoId;

    /**
     * Sets the player up; it reports ready to the listener on the main thread, with a player that
     * keeps the cued video's id (no video is played here).
     */
    public void initialize(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener listener,
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions playerOptions) {
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player =
                (id, startSeconds) -> videoId = id;
        post(() -> listener.onReady(player));
    }

    /** The id of the video last cued, or null. */
    public String getVideoId() {
        return videoId;
    }
}
