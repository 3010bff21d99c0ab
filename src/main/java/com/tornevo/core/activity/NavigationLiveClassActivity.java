/*
 * Shows NavigationLiveFragment in navigation_live_container, with the optional title extra as the
 * screen title.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.home.NavigationLiveFragment;
import app.listeners.BaseActivity;

import com.tornevo.dream_classes.R;

/**
 * The live classes the home tiles open (HomeFragment, HomeFragment3, HomeFragment4,
 * ThirdHomeFragment; HomeFragment passes the tile's title): it shows NavigationLiveFragment, the list of
 * NavigationLiveClassViewModel.fetchNavigationLiveClasses.
 */
public class NavigationLiveClassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_live_class);
        // Without a title extra the default title stays.
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        }
        // Added only on a fresh start, so a recreation does not put a second list in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.navigation_live_container, new NavigationLiveFragment()).commit();
        }
    }
}
