/*
 * Shows a screen that hosts the about fragment under a toolbar whose back arrow closes the
 * activity; the fragment is added fresh on every onCreate into the fragment_container view of the
 * inflated layout.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.tornevo.dream_classes.R;

import app.config.AppConfig;
import app.home.AboutFragment;
import app.listeners.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording when enabled
        if (AppConfig.SECURE_SCREEN){
            // The window flag is set before setContentView, so the content is protected from its
            // first frame.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        final Toolbar maintoolbar = findViewById(R.id.maintoolbar);
        setToolbar(maintoolbar);

        // The action bar comes from the toolbar set above; the null check skips the title and
        // back-arrow setup if no action bar resulted.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        AboutFragment fragment = new AboutFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment, null);
        // Unlike commit, this does not throw if the activity state was already saved; the
        // transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen with finish, then still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

}
