/*
 * Navigates folder levels with no local stack: every level is loaded through
 * FolderCourseViewModel, and onFolderLevelCoursesLoaded records the level's parent id in parentId.
 * Back asks the view model for the parent of that id, onParentFolderLevelLoaded retitles the
 * screen and loads the parent's level, and the load callback updates parentId again. Folder rows
 * load their level in place, while a course is stored as the selected course before another screen
 * opens.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseFolderAdapter;
import app.helpers.AppHelper;
import app.listeners.BaseActivity;
import app.util.ViewFinder;

import callbacks.DynamicLinkListener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import listeners.FolderLevelListener;

/**
 * Folder-level courses (home tile 58 / FOLDER_LEVEL_COURSES, extra {@code title}): the top level
 * (parent id "-1", the level FolderCourseViewModel caches) lists folders and courses with
 * CourseFolderAdapter; a folder opens its own level, back goes up to the parent level.
 */
public class FolderLevelCoursesActivity extends BaseActivity implements FolderLevelListener,
        CourseFolderAdapter.CourseActionListener, DynamicLinkListener {

    /** The top level's parent id. */
    public static final String TOP_LEVEL = "-1";

    public FolderCourseViewModel folderCourseViewModel;

    public CourseFolderAdapter adapter;

    public RecyclerView recycler;

    public View noData;

    /** The parent id of the level shown. */
    public String parentId = TOP_LEVEL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_level_courses);
        setTitle(getIntent().getStringExtra("title"));
        recycler = findViewById(R.id.recycler);
        noData = findViewById(R.id.no_data_text);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseFolderAdapter(this, this);
        recycler.setAdapter(adapter);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        folderCourseViewModel.getFolderLevelCourses(this, TOP_LEVEL);
    }

    @Override
    public void onFolderLevelCoursesLoaded(List<CourseModel> courses, String parentId) {
        // parentId changes only when a level arrives, so back always climbs from the level last
        // loaded.
        this.parentId = parentId;
        // The rows are copied, and a null list becomes empty.
        adapter.items = courses == null ? new ArrayList<>() : new ArrayList<>(courses);
        adapter.notifyDataSetChanged();
        boolean empty = AppHelper.isListEmpty(courses);
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** The parent of the level shown was found: its level is shown under its name, the top level under the tile's title. */
    @Override
    public void onParentFolderLevelLoaded(String parentId, String parentName) {
        // Example: a parent id of "-1" or empty restores the tile title and loads the top level,
        // while "7" named Maths shows "Maths" and loads level 7. A parent with an empty name keeps
        // the current title.
        if (AppHelper.isNullOrEmpty(parentId) || TOP_LEVEL.equals(parentId)) {
            setTitle(getIntent().getStringExtra("title"));
        } else if (!AppHelper.isNullOrEmpty(parentName)) {
            setTitle(parentName);
        }
        folderCourseViewModel.getFolderLevelCourses(this, AppHelper.isNullOrEmpty(parentId) ? TOP_LEVEL : parentId);
    }

    /**
     * A folder opens its level; a bought course opens its contents, as the folder course lists
     * do (FolderAllCoursesFragment.onCourseOpen).
     */
    @Override
    public void onOpen(CourseModel courseModel) {
        // The type match ignores case; the title changes before the level arrives, and parentId
        // follows once it loads.
        if ("folder".equalsIgnoreCase(courseModel.getType())) {
            setTitle(courseModel.getCourseName());
            folderCourseViewModel.getFolderLevelCourses(this, courseModel.getId());
            return;
        }
        // The next screen reads the course back through its own FolderCourseViewModel, so it has
        // to be stored before startActivity.
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
    }

    /** A course not bought yet opens its detail page, as FolderAllCoursesFragment.onCourseClick does. */
    @Override
    public void onBuy(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        // Storing the course first matters for either target, since both intents carry no extras.
        if (ViewFinder.isNewUiEnabled()) {
            startActivity(new Intent(this, FolderCourseExploreActivity.class));
            return;
        }
        startActivity(new Intent(this, FolderCourseDetailActivity.class));
    }

    /** Nothing in CourseFolderAdapter calls it. */
    @Override
    public void onShare(CourseModel courseModel) {
    }

    /** The share row (DispatchClickListener kind 29) in folder-course mode: the course's link is shared, as the other hosts share it. */
    @Override
    public void openFolderCourse(String id, String name, String source) {
        // The view model is scoped to this activity, so repeated shares reuse one instance; the
        // last argument is passed as null.
        new ViewModelProvider(this).get(DynamicLinksViewModel.class).generateDynamicLink(id, name, source, null);
    }

    /** The share row otherwise: the course's name is shared with the logo, as FolderAllCoursesFragment.shareCourse does. */
    @Override
    public void openFolderCourseByName(String courseName) {
        // The text joins the course_get string, the quoted course name, course_get_from formatted
        // with the fixed academy name, and download_the, with no space added between the last two.
        AppHelper.shareAppLogo(this, getString(R.string.course_get) + " \"" + courseName + "\" "
                + getString(R.string.course_get_from, "Example Academy Official") + getString(R.string.download_the));
    }

    /** Inside a folder, back goes up to the parent's level. */
    @Override
    public void onBackPressed() {
        // At the top level back finishes the screen; any other level is replaced only after the
        // parent lookup answers.
        if (!TOP_LEVEL.equals(parentId)) {
            folderCourseViewModel.getParentFolderLevelCourses(this, parentId);
            return;
        }
        super.onBackPressed();
    }
}
