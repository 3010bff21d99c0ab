package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from ClickHandler. */
public class NewOTPSignUpActivity extends BaseActivity {
}
