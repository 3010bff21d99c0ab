/*
 * Holds the state a count-down shares with TimerCountdown: the finished flag, the time-left views
 * and a FirebaseViewModel.
 */
package com.tornevo.core.activity;

import app.listeners.BaseActivity;

import com.tornevo.core.viewmodel.FirebaseViewModel;

/** Count-down screen; TimerCountdown shows the time left and marks the end. */
public class TimerActivity extends BaseActivity {

    /** Set when the count-down ended. */
    public boolean finished;

    public FirebaseViewModel firebaseViewModel;

    /** The time-left views TimerCountdown updates each second. */
    public app.ui.binding.TimerBinding binding;
}
