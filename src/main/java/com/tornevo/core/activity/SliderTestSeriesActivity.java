/*
 * Loads the test series by its "id" extra instead of reading a selected one. loadSubjects creates
 * the loading dialog, posts ActionRunnable kind 7 to the main looper, and asks the view model to
 * fetch the series. The answer reaches showSubjects or showErrorMessage, and both dismiss that
 * dialog. loadSubjects must therefore run before either callback.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.ActionRunnable;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import listeners.DownloadCallback;

/**
 * Test series opened from a slider, a pop-up or a notification (extras {@code id}, {@code type},
 * {@code is_notification}): the series is fetched by id and stored as the selected one, then its
 * subjects are shown; with fewer than two the series' titles open, as a course's series does.
 */
public class SliderTestSeriesActivity extends TestSeriesSubjectActivity implements DownloadCallback {

    /** The please-wait dialog while the series loads (shown through ActionRunnable kind 7). */
    public Dialog dialog;

    @Override
    public void loadSubjects() {
        // The dialog is created here; both callbacks below call dismiss on it and depend on this
        // assignment.
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getResources().getString(R.string.loading));
        dialog = loading;
        // Posting to the main looper defers the runnable until the current message has finished.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 7));
        // String.valueOf converts the id to text whatever type it was stored as; a missing "id"
        // becomes the text "null".
        viewModel.fetchTestSeriesSlider(this, String.valueOf(getIntent().getExtras().get("id")));
    }

    @Override
    public void showSubjects(List<TestSeriesSubjectDataModel> list) {
        dialog.dismiss();
        heading.setText(viewModel.getSelectedTestSeries().getTitle());
        // With null, zero or one subject, the subject list is skipped. For example, a single
        // subject opens NewTestTitleActivity with testid -1, and finish() stops back from
        // returning to this screen.
        if (list == null || list.size() < 2) {
            Intent intent = new Intent(this, NewTestTitleActivity.class);
            intent.putExtra("isPurchased", viewModel.getSelectedTestSeries().isPaid());
            intent.putExtra("testid", -1);
            startActivity(intent);
            finish();
        } else {
            showList(list);
        }
    }

    /** Opened from a notification, back goes to the app's start, as SliderCourseActivity does. */
    @Override
    public void onBackPressed() {
        // When launched from a notification, back starts SplashActivity and closes this screen
        // instead of simply closing it.
        if (getIntent().getBooleanExtra("is_notification", false)) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // The loading dialog is dismissed before the superclass shows the message.
        dialog.dismiss();
        super.showErrorMessage(message);
    }
}
