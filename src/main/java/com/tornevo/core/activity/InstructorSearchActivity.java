package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Searches the instructors; the keyboard's search action runs {@link #performSearch()}. */
public class InstructorSearchActivity extends BaseActivity {

    /** Searches for the text entered. */
    public void performSearch() {
    }
}
