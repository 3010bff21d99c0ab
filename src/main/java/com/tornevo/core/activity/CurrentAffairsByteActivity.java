/*
 * Hosts the bytes list fragment, taking the screen title from the optional "title" extra.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.home.BytesListFragment;
import app.listeners.BaseActivity;

import com.tornevo.dream_classes.R;

/** Current-affairs bytes (home tile CURRENT_AFFAIRS_BYTES): hosts BytesListFragment, the listener CurrentAffairsViewModel fills. */
public class CurrentAffairsByteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        }
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_host, new BytesListFragment()).commit();
        }
    }
}
