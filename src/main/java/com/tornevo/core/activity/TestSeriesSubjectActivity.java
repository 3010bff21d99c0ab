package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from CourseTestSeriesFragment, QuizTestSeriesActivity. */
public class TestSeriesSubjectActivity extends BaseActivity {
}
