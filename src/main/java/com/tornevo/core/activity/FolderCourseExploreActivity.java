/*
 * Shows FolderCourseDetailFragment inside the container set up by FolderCourseCheckoutActivity,
 * which also receives the fragment's payment calls.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.home.FolderCourseDetailFragment;
import app.util.ViewFinder;

import com.tornevo.dream_classes.R;

/**
 * The selected folder course's page in the new folder-course UI (FolderCourseDetailFragment); its buy
 * sheet pays through this screen.
 */
public class FolderCourseExploreActivity extends FolderCourseCheckoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            ViewFinder.loadFragment(this, R.id.fragment_container, new FolderCourseDetailFragment(), "FolderCourseDetailFragment");
        }
    }
}
