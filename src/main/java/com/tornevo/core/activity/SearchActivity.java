package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Course search; the keyboard's search action runs {@link #performSearch()}. */
public class SearchActivity extends BaseActivity {

    /** Searches for the text entered. */
    public void performSearch() {
    }
}
