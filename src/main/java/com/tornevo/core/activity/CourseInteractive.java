/*
 * Displays the activity_course_interactive layout and nothing else; no toolbar, view model or
 * listeners are set up here.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.dream_classes.R;

public final class CourseInteractive extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_course_interactive);
    }
}
