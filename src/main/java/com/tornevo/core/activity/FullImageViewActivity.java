package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ActionClickListener2, DoubtClickListener, ClickHandler2. */
public class FullImageViewActivity extends BaseActivity {
}
