package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from CustomDoubtsFragment. */
public class DoubtCommentActivity extends BaseActivity {
}
