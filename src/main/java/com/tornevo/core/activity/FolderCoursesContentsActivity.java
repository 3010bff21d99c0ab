/*
 * Implements VideoQuizListener. Quiz attempts open VideoQuizAttemptActivity with the quiz as an
 * extra, a refused video shows the server's message, and tests are handed over through shared
 * preferences before the test screen starts.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.widget.Toast;

import app.listeners.BaseActivity;

import com.google.gson.Gson;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import listeners.VideoQuizListener;

/**
 * Contents of a folder course; its test buttons fetch attempts through {@link
 * #videoQuizViewModel}.
 */
public class FolderCoursesContentsActivity extends BaseActivity implements VideoQuizListener {

    /** Read by TestResultClickListener before it handles a click. */
    public static int TAG_UNUSED;

    public VideoQuizViewModel videoQuizViewModel;

    /** Opens the attempt screen of a video's quiz. */
    @Override
    public void openQuizAttempt(QuizTitleModel quiz) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    /** A refused viewing shows the server's message. */
    @Override
    public void handleVideoPermission(boolean allowed, String message) {
        // An allowed viewing needs nothing here.
        if (!allowed) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the test in the mode the view model set (SHOW_RESULT): the section selector first
     * when the test asks for it on a new attempt, else the test screen.
     */
    @Override
    public void startTest(TestTitleModel testTitle) {
        // The test screens start without extras and read SELECTED_TEST_TITLE; apply updates the
        // in-memory preferences at once, so the next screen sees the JSON.
        sharedPreferences.edit().putString("SELECTED_TEST_TITLE", new Gson().toJson(testTitle)).apply();
        // SHOW_RESULT defaults to 1 when unset; for example, a selector flag "1" with SHOW_RESULT
        // 0 goes straight to TestActivity.
        if ("1".equals(testTitle.getShowSectionSelector()) && sharedPreferences.getInt("SHOW_RESULT", 1) == 1) {
            startActivity(new Intent(this, TestSectionActivity.class));
        } else {
            startActivity(new Intent(this, TestActivity.class));
        }
    }
}
