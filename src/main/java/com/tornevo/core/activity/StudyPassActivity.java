package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ActionClickListener2. */
public class StudyPassActivity extends BaseActivity {
}
