package com.tornevo.core.activity;

import androidx.fragment.app.FragmentTransaction;

import app.listeners.BaseActivity;

/** Test series screen, opened from the home tiles; ActionRunnable puts its fragment in place. */
public class TestSeriesActivity extends BaseActivity {

    /** Read by ActionRunnable before it sets the screen up. */
    public static int zeroFlag;

    /** The transaction that puts the test series fragment in place. */
    public FragmentTransaction fragmentTransaction;
}
