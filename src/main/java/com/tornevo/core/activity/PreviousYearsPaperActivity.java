package com.tornevo.core.activity;

import android.app.Dialog;

import app.listeners.BaseActivity;

/** Previous years' papers, opened from the home tiles. */
public class PreviousYearsPaperActivity extends BaseActivity {

    public Dialog dialog;
}
