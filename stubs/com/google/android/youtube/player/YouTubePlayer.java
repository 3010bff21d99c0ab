/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API; its
 * jar is not served by any registry reachable here). Only the members the app uses. Listener
 * methods are default no-ops so an implementer overrides just the events it handles.
 */
package com.google.android.youtube.player;

/** A player that plays one YouTube video at a time. */
public interface YouTubePlayer {

    /** Loads the video and starts playing it. */
    void loadVideo(String videoId);

    /** Loads the video without starting it. */
    void cueVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int milliseconds);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void setPlayerStyle(PlayerStyle style);

    void setFullscreen(boolean fullscreen);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void release();

    /** Look of the player's own controls. */
    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    /** Why a video could not be played. */
    enum ErrorReason {
        EMBEDDING_DISABLED, BLOCKED_FOR_APP, NOT_PLAYABLE, NETWORK_ERROR, UNAUTHORIZED_OVERLAY,
        PLAYER_VIEW_TOO_SMALL, PLAYER_VIEW_NOT_VISIBLE, EMPTY_PLAYLIST, AUTOPLAY_DISABLED,
        USER_DECLINED_RESTRICTED_CONTENT, USER_DECLINED_HIGH_BANDWIDTH, UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR, UNKNOWN
    }

    /** What a player is initialised through (the player fragment). */
    interface Provider {

        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told when the player is ready, or that it could not be made. */
    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Loading and playing state of the current video. */
    interface PlayerStateChangeListener {

        default void onLoading() {
        }

        default void onLoaded(String videoId) {
        }

        default void onAdStarted() {
        }

        default void onVideoStarted() {
        }

        default void onVideoEnded() {
        }

        default void onError(ErrorReason reason) {
        }
    }

    /** Playback events of the current video. */
    interface PlaybackEventListener {

        default void onPlaying() {
        }

        default void onPaused() {
        }

        default void onStopped() {
        }

        default void onBuffering(boolean isBuffering) {
        }

        default void onSeekTo(int newPositionMillis) {
        }
    }
}
