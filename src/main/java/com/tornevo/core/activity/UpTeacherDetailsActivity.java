/*
 * Holds the state that the teacher page's click and dialog callbacks reach: a static value
 * ClickHandler2 reads, a self reference, a pop-up dialog, the loading view and two course-opening
 * entry points.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listeners.BaseActivity;

/** A teacher's page in the newer layout, with the teacher's courses. */
public class UpTeacherDetailsActivity extends BaseActivity {

    /** Read by ClickHandler2 before it handles a click. */
    public static int DEFAULT_VALUE;

    /** This activity, as its callbacks reach it. */
    public Context self = this;

    public Dialog popupDialog;

    public View loadingLayout;

    /** Opens a paid course of the teacher. */
    public void openPaidCourse(String courseId, String testSeriesId, String isPaid) {
    }

    /** Opens a course the user has bought. */
    public void openMyCourse(String courseId, String testSeriesId, String isPaid) {
    }
}
