package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ActionClickListener2, HomeFragment3, HomeFragment. */
public class TeachersActivity extends BaseActivity {
}
