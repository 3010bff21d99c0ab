package com.tornevo.core.activity;

import android.app.Dialog;

import app.listeners.BaseActivity;

/** Test series detail page opened from a slider or a notification. */
public class SliderTestSeriesActivity extends BaseActivity {

    public Dialog dialog;
}
