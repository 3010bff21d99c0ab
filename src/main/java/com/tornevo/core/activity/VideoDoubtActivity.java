package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from HomeFragment3, ThirdHomeFragment. */
public class VideoDoubtActivity extends BaseActivity {
}
