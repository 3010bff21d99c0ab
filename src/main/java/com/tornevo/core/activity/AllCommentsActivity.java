package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/**
 * Screen opened from PlayerFullscreenClickListener, VideoDownloadClickListener,
 * VideoDownloadActivity.
 */
public class AllCommentsActivity extends BaseActivity {
}
