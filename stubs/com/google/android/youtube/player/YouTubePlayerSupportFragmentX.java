/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragmentX (YouTube Android
 * Player API for AndroidX fragments, not served). It shows an empty frame; initialize() hands a
 * working YouTubePlayerImpl to the listener, which plays nothing but keeps the state the app
 * drives (video id, position, playing) and reports it to its listeners.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.internal.YouTubePlayerImpl;

/** Fragment holding a YouTube player. */
public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayerImpl player;

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Makes the player and reports it to the listener on the main thread. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (player == null) {
            player = new YouTubePlayerImpl();
        }
        YouTubePlayerImpl ready = player;
        // This stub ignores developerKey and never calls onInitializationFailure, unlike the real
        // fragment, which checks the key with the YouTube service and can report a failure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, ready));
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
