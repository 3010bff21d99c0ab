/*
 * Stand-in for com.facebook.login.widget.LoginButton (Facebook Login SDK; not served by any
 * registry reachable here). A plain button: it signs no one in.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The "Continue with Facebook" button. */
public class LoginButton extends Button {

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
