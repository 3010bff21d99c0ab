package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from HomeFragment, ThirdHomeFragment, FolderAllCoursesFragment. */
public class FolderCourseTabContentsActivity extends BaseActivity {
}
