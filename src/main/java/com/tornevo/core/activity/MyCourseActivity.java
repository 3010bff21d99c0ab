/*
 * Forwards the courseid, testid and isPurchased extras unchanged as arguments to a
 * CourseTabsFragment in fragment_container. The title comes from the view model's selected course
 * only when its id matches the courseid extra, so a selection left from another course never names
 * this page. Back behaves normally, except after a deep-link start, where it clears the task and
 * opens the splash screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home.CourseTabsFragment;
import app.listeners.BaseActivity;
import app.util.ViewFinder;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

/**
 * A bought course's page: the course's tabs (CourseTabsFragment) with the ids its callers pass,
 * in fragment_container, where the tabs' request form also opens.
 */
public class MyCourseActivity extends BaseActivity {

    /** Opened from a deep link: back restarts the app, as CourseActivity does. */
    public boolean isDeepLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        isDeepLink = getIntent().getBooleanExtra("isdeeplink", false);
        CourseModel course = new ViewModelProvider(this).get(CourseViewModel.class).getSelectedCourseModel();
        // Each part is checked for null because the view model may hold no course, or a course
        // without an id. A selected id of "12" with a courseid extra of "12" sets the title; an
        // extra of "15" leaves the default.
        if (course != null && course.getId() != null && course.getId().equals(getIntent().getStringExtra("courseid"))) {
            setTitle(course.getCourseName());
        }
        // Skipped on recreation, where the restored fragment already holds its arguments.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("courseid", getIntent().getStringExtra("courseid"));
            args.putString("testid", getIntent().getStringExtra("testid"));
            args.putString("isPurchased", getIntent().getStringExtra("isPurchased"));
            CourseTabsFragment tabs = new CourseTabsFragment();
            tabs.setArguments(args);
            ViewFinder.loadFragment(this, R.id.fragment_container, tabs, "CourseTabsFragment");
        }
    }

    @Override
    public void onBackPressed() {
        if (isDeepLink) {
            // finishAffinity closes every activity of this task before the splash screen starts,
            // so back cannot return to them.
            finishAffinity();
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            super.onBackPressed();
        }
    }
}
