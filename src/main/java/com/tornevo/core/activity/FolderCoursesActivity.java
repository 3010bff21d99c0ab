package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from HomeFragment3, HomeFragment, ThirdHomeFragment. */
public class FolderCoursesActivity extends BaseActivity {
}
