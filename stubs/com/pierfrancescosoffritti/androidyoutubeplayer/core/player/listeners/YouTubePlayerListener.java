/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners
 * .YouTubePlayerListener (android-youtube-player, not usable here).
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/** Events of a YouTube player. */
public interface YouTubePlayerListener {

    /** The player is ready to take videos. */
    void onReady(YouTubePlayer youTubePlayer);
}
