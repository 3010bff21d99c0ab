package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from MainActivity. */
public class SocialHelpActivity extends BaseActivity {
}
