package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from FolderCourseDetailFragment, HomeFragment, ThirdHomeFragment. */
public class FolderCourseExploreActivity extends BaseActivity {
}
