package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Store search; the keyboard's search action runs {@link #performSearch(int)}. */
public class StoreSearchActivity extends BaseActivity {

    /** Searches for the text entered, from the given offset. */
    public void performSearch(int start) {
    }
}
