package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from SignInClickListener2, ClickHandler. */
public class OTPSignInActivity extends BaseActivity {
}
