package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ActionClickListener3, MainActivity, CourseActivity. */
public class MyCourseActivity extends BaseActivity {
}
