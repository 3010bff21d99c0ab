package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/**
 * Video player screen of a quiz solution video, opened from the quiz solution list with a
 * {@link com.tornevo.core.model.SimpleExoPlayerBundle} in the "model" extra.
 */
public class SimpleExoPlayerActivity extends BaseActivity {
}
