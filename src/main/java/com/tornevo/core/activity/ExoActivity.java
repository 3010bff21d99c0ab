/*
 * Keeps the video screen's ExoPlayer in a public field that other code can reach.
 */
package com.tornevo.core.activity;

import app.listeners.BaseActivity;

import com.google.android.exoplayer2.ExoPlayer;

/** Video player screen; its speed spinner sets the playback speed of {@link #player}. */
public class ExoActivity extends BaseActivity {

    public ExoPlayer player;
}
