package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from LiveVideoAdapter3. */
public class LiveInteractiveActivity extends BaseActivity {
}
