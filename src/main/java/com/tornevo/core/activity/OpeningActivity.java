package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** First screen of the sign-in flow. */
public class OpeningActivity extends BaseActivity {

    /** Result code read by AuthenticationViewModel. */
    public static int DEFAULT_VALUE_RESULT;
}
