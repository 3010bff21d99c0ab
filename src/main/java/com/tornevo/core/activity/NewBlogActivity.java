package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from HomeFragment3, HomeFragment, HomeFragment4. */
public class NewBlogActivity extends BaseActivity {
}
