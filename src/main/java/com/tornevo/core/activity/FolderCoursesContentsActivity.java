package com.tornevo.core.activity;

import app.listeners.BaseActivity;

import com.tornevo.core.viewmodel.VideoQuizViewModel;

/**
 * Contents of a folder course; its test buttons fetch attempts through {@link
 * #videoQuizViewModel}.
 */
public class FolderCoursesContentsActivity extends BaseActivity {

    /** Read by TestResultClickListener before it handles a click. */
    public static int TAG_UNUSED;

    public VideoQuizViewModel videoQuizViewModel;
}
