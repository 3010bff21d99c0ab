package com.tornevo.core.activity;

import android.app.Activity;

import app.listeners.BaseActivity;

import com.tornevo.core.viewmodel.TestSectionViewModel;

import d3.TestSeriesFragment;

/** Lets the user choose the sections of a test; loads them through {@link #viewModel}. */
public class TestSectionActivity extends BaseActivity {

    public TestSectionViewModel viewModel;

    /** Receives the sections. */
    public TestSeriesFragment listener;

    /** Set once enough sections are chosen to start the test. */
    public boolean canStart;

    public boolean isQuizTestSeries;

    public Activity currentActivity = this;
}
