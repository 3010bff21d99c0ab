/*
 * Activity whose only state here is the chosen time, held in a public Calendar.
 */
package com.tornevo.core.activity;

import app.listeners.BaseActivity;

import java.util.Calendar;

public class AlarmSetActivity extends BaseActivity {

    /** The time chosen in the time picker. */
    public Calendar selectedTime;
}
