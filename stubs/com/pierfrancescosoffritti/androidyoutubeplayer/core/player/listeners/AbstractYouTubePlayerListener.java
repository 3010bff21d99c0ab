/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners
 * .AbstractYouTubePlayerListener (android-youtube-player, not usable here).
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/** A YouTubePlayerListener that ignores every event; subclasses override the ones they need. */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
    }
}
