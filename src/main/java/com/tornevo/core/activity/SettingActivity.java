/*
 * Shows the settings screen with GeneralFragment in its container. The action bar's Up arrow
 * behaves like Back, so it returns from a page opened over the general page. The fragment is added
 * only on first creation, so a recreated activity keeps the page the fragment manager restores.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.tornevo.dream_classes.R;

import app.home.GeneralFragment;
import app.listeners.BaseActivity;

/**
 * Settings screen, opened from the main menu: the general page in the settings container, from
 * which the change-password and profile pages open in its place (Back returns to it).
 */
public class SettingActivity extends BaseActivity {

    /** Read by ResultCallback before it handles a result. */
    public static int defaultFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The null check skips the Up arrow when the theme provides no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the current page itself. Adding
        // GeneralFragment again would cover it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.setting_fragment_container, new GeneralFragment(), null)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow runs Back, so it pops a page opened over the general page or closes the
        // screen. super still receives the item.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
