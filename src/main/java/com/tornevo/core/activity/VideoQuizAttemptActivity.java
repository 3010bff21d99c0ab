/*
 * Opens a quiz for a video: it reads a QuizTitleModel from the launch intent and places a
 * QuizFragment for it into the videoQuizFrag container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.dream_classes.R;

import app.config.AppConfig;

import app.home.QuizFragment;

import app.logging.Logger;

import app.listeners.BaseActivity;

public class VideoQuizAttemptActivity extends BaseActivity {
    public QuizTitleModel quizTitleModel;

    /**
     * Calls finish() after super so the screen closes on back even if the superclass handling does
     * not end it.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_quiz_attempt);
        if (AppConfig.SECURE_SCREEN) {
            // Window flag 8192 is FLAG_SECURE, set after the layout here and only when
            // AppConfig.SECURE_SCREEN is on.
            getWindow().setFlags(8192, 8192);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.maintoolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else {
            Log.e("TOOLBAR", "NULL");
        }
        // The launch intent must carry extras holding "quizTitleModel", as
        // VideoDownloadActivity.openQuizAttempt does; otherwise the next line throws
        // NullPointerException.
        quizTitleModel = (QuizTitleModel) getIntent().getExtras().get("quizTitleModel");
        Logger.d("onCreate: " + quizTitleModel.toString());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The fragment gets the same container id it is placed into, plus true.
        transaction.replace(R.id.videoQuizFrag, new QuizFragment(quizTitleModel, R.id.videoQuizFrag, true), null);
        // commitAllowingStateLoss still commits after the state is saved, at the cost of that
        // change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
