package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from AllRecordClickListener, CourseContentAdapter, RecordsAdapter. */
public class WebViewActivity extends BaseActivity {
}
