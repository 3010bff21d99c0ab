package com.tornevo.core.activity;

import app.listeners.BaseActivity;

import com.tornevo.core.viewmodel.AudioViewModel;

import listeners.AudioCallback;

/**
 * Audio list screen, opened from the home tiles; its reload callback asks {@link #viewModel} for
 * the audio list on behalf of {@link #listener}.
 */
public class AudioActivity extends BaseActivity {

    public AudioViewModel viewModel;

    public AudioCallback listener;
}
