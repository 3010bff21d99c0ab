package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ClickHandler2, ItemClickListener. */
public class FreeCourseActivity extends BaseActivity {
}
