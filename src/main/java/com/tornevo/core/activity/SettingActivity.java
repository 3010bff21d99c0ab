package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Settings screen, opened from the main menu. */
public class SettingActivity extends BaseActivity {

    /** Read by ResultCallback before it handles a result. */
    public static int defaultFlag;
}
