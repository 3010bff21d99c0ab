/*
 * Stand-in for com.google.android.youtube.player.internal.YouTubePlayerImpl (YouTube Android
 * Player API, not served). Nothing is streamed: the player keeps the video id, the position and
 * the playing state the app sets, and tells the listeners as the real player would.
 */
package com.google.android.youtube.player.internal;

import android.os.SystemClock;

import com.google.android.youtube.player.YouTubePlayer;

/** The player handed out by YouTubePlayerSupportFragmentX. */
public final class YouTubePlayerImpl implements YouTubePlayer {

    private String videoId;
    private boolean playing;
    private int positionMillis;
    private long playingSince;
    private PlayerStyle style = PlayerStyle.DEFAULT;
    private boolean fullscreen;
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;

    @Override
    public void loadVideo(String videoId) {
        cue(videoId);
        play();
    }

    @Override
    public void cueVideo(String videoId) {
        cue(videoId);
    }

    private void cue(String id) {
        if (playing) {
            pause();
        }
        videoId = id;
        positionMillis = 0;
        // In this stub both events fire at once, inside the cue or load call, unlike the real
        // player, which reports onLoaded only after the video has loaded.
        if (stateListener != null) {
            stateListener.onLoading();
            stateListener.onLoaded(id);
        }
    }

    @Override
    public void play() {
        if (videoId == null || playing) {
            return;
        }
        playing = true;
        playingSince = SystemClock.elapsedRealtime();
        if (playbackListener != null) {
            playbackListener.onPlaying();
        }
        if (stateListener != null) {
            stateListener.onVideoStarted();
        }
    }

    @Override
    public void pause() {
        if (!playing) {
            return;
        }
        positionMillis = getCurrentTimeMillis();
        playing = false;
        if (playbackListener != null) {
            playbackListener.onPaused();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekToMillis(int milliseconds) {
        positionMillis = Math.max(0, milliseconds);
        playingSince = SystemClock.elapsedRealtime();
        if (playbackListener != null) {
            playbackListener.onSeekTo(positionMillis);
        }
    }

    /** Position: where playback was set, plus the time played since. */
    @Override
    public int getCurrentTimeMillis() {
        if (!playing) {
            return positionMillis;
        }
        return positionMillis + (int) (SystemClock.elapsedRealtime() - playingSince);
    }

    /** The length is not known without the YouTube service; 0 as the real player before loading. */
    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        this.style = style;
    }

    public PlayerStyle getPlayerStyle() {
        return style;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    @Override
    public void release() {
        if (playing) {
            positionMillis = getCurrentTimeMillis();
            playing = false;
            if (playbackListener != null) {
                playbackListener.onStopped();
            }
        }
        // This stub keeps accepting calls after release, just without listeners, unlike the real
        // player, which throws IllegalStateException once it has been released.
        stateListener = null;
        playbackListener = null;
    }
}
