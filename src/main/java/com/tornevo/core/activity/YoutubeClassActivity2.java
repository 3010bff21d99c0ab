package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from HomeFragment, HomeFragment3, HomeFragment4, ThirdHomeFragment. */
public class YoutubeClassActivity2 extends BaseActivity {
}
