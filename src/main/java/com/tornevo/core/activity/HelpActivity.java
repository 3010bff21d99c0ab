package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from PaymentFailedDialog. */
public class HelpActivity extends BaseActivity {
}
