/*
 * Hosts FolderAllCoursesFragment in the checkout base's container, so the payment callbacks reach
 * FolderCourseCheckoutActivity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.home.FolderAllCoursesFragment;
import app.util.ViewFinder;

import com.tornevo.dream_classes.R;

/**
 * The folder courses of a home tile (FolderAllCoursesFragment), filtered by the NEW_COURSE_FILTER the
 * tile stored; a course's buy sheet pays through this screen.
 */
public class FolderCoursesActivity extends FolderCourseCheckoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment; after recreation the restored one is kept, which
        // avoids a duplicate.
        if (savedInstanceState == null) {
            ViewFinder.loadFragment(this, R.id.fragment_container, new FolderAllCoursesFragment(), "FolderAllCoursesFragment");
        }
    }
}
