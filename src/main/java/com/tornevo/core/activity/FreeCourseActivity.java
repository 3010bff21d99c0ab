/*
 * Moves the two intent extras into a fresh YoutubeClassFragment's arguments and adds it to
 * free_course_container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.home.YoutubeClassFragment;
import app.listeners.BaseActivity;

import com.tornevo.dream_classes.R;

/**
 * The free video classes of an exam, opened from the exam lists (ItemClickListener kind 2,
 * ClickHandler2 kind 22) with the extras "examid" and "examName": it shows YoutubeClassFragment,
 * which reads them as its arguments.
 */
public class FreeCourseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course);
        // After recreation the fragment manager brings back the fragment with its arguments, so it
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // A missing extra arrives as null and is passed on as null.
            arguments.putString("examid", getIntent().getStringExtra("examid"));
            arguments.putString("examName", getIntent().getStringExtra("examName"));
            YoutubeClassFragment fragment = new YoutubeClassFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.free_course_container, fragment).commit();
        }
    }
}
