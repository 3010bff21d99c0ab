/*
 * Hosts the quiz list fragment, asked for its "Latest" list, and sets the title from the launching
 * intent.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.dream_classes.R;

import app.home.QuizListFragment;
import app.listeners.BaseActivity;
import app.util.ViewFinder;

/**
 * Daily quiz screen opened from HomeFragment3, HomeFragment, ThirdHomeFragment (with its tile's
 * "title"): the latest quizzes in dq_fragment_container, where QuizListFragment also opens the chosen quiz.
 */
public class DailyQuizActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_quiz);
        setTitle(getIntent().getStringExtra("title"));
        // The fragment is loaded only on a fresh start, because after recreation the restored one
        // is already in the container.
        if (savedInstanceState == null) {
            ViewFinder.loadFragment(this, R.id.dq_fragment_container, QuizListFragment.newInstance("Latest"), "QuizListFragment");
        }
    }
}
