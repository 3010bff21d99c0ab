package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ActionClickListener2, CourseActivity. */
public class CourseExploreActivity extends BaseActivity {
}
