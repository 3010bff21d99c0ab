package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ReferralClickListener. */
public class ReferralActivity extends BaseActivity {
}
