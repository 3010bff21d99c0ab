package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from MainActivity, VideoDownloadActivity, WebViewPlayerActivity. */
public class DownloadsActivity extends BaseActivity {
}
