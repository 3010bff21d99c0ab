/*
 * Browses one folder course as a tree. onCreate reads the selected course from
 * FolderCourseViewModel and opens the top folder; openFolder pushes a folder id onto the folders
 * stack and asks for its V2 contents, and onContentsV2Loaded replaces the adapter's rows. Folder
 * rows go deeper through onNotesOpen, and back pops the stack and reloads the folder below. The
 * adapter calls back into this screen for purchase checks, video qualities and the chosen video.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseContentAdapter;
import app.helpers.AppHelper;
import app.listeners.BaseActivity;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import d3.QualityCallback;
import listeners.FolderContentsListener;

/**
 * A folder course's contents. Opened without extras: the course is the one its caller stored as
 * the selected folder course (SELECTED_FOLDER_COURSE) just before. The contents (folders, PDFs,
 * videos, tests) are listed with CourseContentAdapter; a folder opens its own contents and back
 * returns to the folder above.
 */
public class FolderCourseTabContentsActivity extends BaseActivity implements FolderContentsListener, CourseContentAdapter.onActionListener {

    /** The parent id of a course's top folder. */
    public static final String TOP_LEVEL = "-1";

    public FolderCourseViewModel folderCourseViewModel;

    public VideoRecordViewModel videoRecordViewModel;

    public CourseModel course;

    public CourseContentAdapter adapter;

    public RecyclerView recycler;

    public View noData;

    /** The folders opened, the one shown last. */
    public final ArrayList<String> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_tab_contents);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        // The caller must have stored a selected course before starting this screen; everything
        // below reads course.
        course = folderCourseViewModel.getSelectedCourse();
        setTitle(course.getCourseName());
        recycler = findViewById(R.id.recycler);
        noData = findViewById(R.id.no_data_text);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // isBought() is read once here, so the adapter's bought state is fixed when the screen is
        // created.
        adapter = new CourseContentAdapter(this, new Dialog(this), this, isBought(), null, this);
        recycler.setAdapter(adapter);
        openFolder(TOP_LEVEL);
    }

    /** A course whose is_paid is "0" is not bought (as CourseFolderAdapter reads it). */
    public boolean isBought() {
        // Any other value, including null, counts as bought.
        return !"0".equals(course.getIsPaid());
    }

    public void openFolder(String parentId) {
        // The id is pushed before the request, so the stack holds the folders asked for, whatever
        // their load returns.
        folders.add(parentId);
        folderCourseViewModel.getFolderCoursesContentsV2(this, 0, course.getId(), parentId);
    }

    @Override
    public void onContentsV2Loaded(List<AllRecordModel> contents, String parentId) {
        // The list is copied so later changes to the caller's list don't reach the adapter;
        // parentId is not used, so every answer replaces the rows shown.
        adapter.itemList = contents == null ? new ArrayList<>() : new ArrayList<>(contents);
        adapter.notifyDataSetChanged();
        // Exactly one of the empty text and the list is visible.
        boolean empty = AppHelper.isListEmpty(contents);
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Only the V2 contents are asked for here. */
    @Override
    public void onContentsLoaded(List<FolderCourseContentsModel> contents, String parentId) {
    }

    /** See {@link #onContentsLoaded}. */
    @Override
    public void onParentContentsLoaded(List<FolderCourseContentsModel> contents) {
    }

    /** No test attempts are kept here. */
    @Override
    public TestPaperModel getTestPaperModel(String quizTitleId) {
        return null;
    }

    @Override
    public boolean hasTestPaperModel(String quizTitleId) {
        return false;
    }

    /** A locked row was tapped: the course has to be bought first. */
    @Override
    public boolean isBatchBought() {
        // An unbought course gets the toast and false; a bought one returns true with no message.
        if (!isBought()) {
            Toast.makeText(this, "You have to purchase the course to view this", Toast.LENGTH_SHORT).show();
        }
        return isBought();
    }

    /** The stream's qualities go back to the adapter, which lets the user pick one. */
    @Override
    public void loadQualities(String link, QualityCallback callback) {
        // The view model fetches the HLS links and hands them to the callback's
        // onStreamQulitySuccess.
        videoRecordViewModel.getHlsLinks(link, callback::onStreamQulitySuccess, this);
    }

    /** A folder row opens that folder's contents. */
    @Override
    public void onNotesOpen(AllRecordModel record) {
        openFolder(record.getId());
    }

    /** Nothing in CourseContentAdapter calls it. */
    @Override
    public void onPlayerChange(String key, boolean value) {
    }

    /** Hands the record to the player screen the adapter opens next. */
    @Override
    public void onVideoOpen(AllRecordModel record) {
        // Only stores the record in VideoRecordViewModel; opening the player is left to the
        // adapter.
        videoRecordViewModel.setSelectedRecordVideo(record);
    }

    /** Test rows' attempt and reattempt call it; this screen opens no test. */
    @Override
    public void openTest(String quizTitleId, boolean isReattemptClick) {
    }

    /** Inside a folder, back shows the folder above. */
    @Override
    public void onBackPressed() {
        // Example: with folders [-1, 12, 40], back drops 40 and 12, then openFolder(12) pushes 12
        // back, leaving [-1, 12] and reloading folder 12. With only [-1] left, back leaves the
        // screen.
        if (folders.size() > 1) {
            folders.remove(folders.size() - 1);
            // The parent is removed too because openFolder pushes it again.
            String parentId = folders.remove(folders.size() - 1);
            openFolder(parentId);
            return;
        }
        super.onBackPressed();
    }
}
