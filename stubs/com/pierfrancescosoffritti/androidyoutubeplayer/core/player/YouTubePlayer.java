/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
 * (android-youtube-player; see views/YouTubePlayerView for why the served library is not used).
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/** The player a ready YouTubePlayerView hands its listener. */
public interface YouTubePlayer {

    /** Loads the video without starting it. */
    void cueVideo(String videoId, float startSeconds);
}
