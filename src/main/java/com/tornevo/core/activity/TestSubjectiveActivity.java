package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from DispatchClickListener2. */
public class TestSubjectiveActivity extends BaseActivity {
}
