package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Opens the screen a dynamic link points to. */
public class DynamicLinksActivity extends BaseActivity {

    /** Read by FailureHandler and DeepLinkListener before they handle a result. */
    public static int REQUEST_CODE;
    public static int TAG_UNUSED;
}
