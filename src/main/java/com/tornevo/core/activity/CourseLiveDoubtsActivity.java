package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ActionClickListener, ActionClickListener2. */
public class CourseLiveDoubtsActivity extends BaseActivity {
}
