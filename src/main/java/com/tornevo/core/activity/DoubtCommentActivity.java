/*
 * Shows one stored doubt and the comments on it. onCreate reads the doubt from preferences JSON,
 * shows its text, and sets up the comment adapter with this screen as its listener. It then asks
 * the view model for the doubt's comments, passing itself as the DoubtsView. The answer arrives
 * through showComments. Tapping a comment's recording hands the record to the view model and opens
 * StreamingActivity. The other DoubtsView callbacks do nothing here.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import app.adapter.DoubtCommentAdapter;
import app.listeners.BaseActivity;
import d3.DoubtsView;

/**
 * Screen opened from CustomDoubtsFragment: the doubt that the fragment stored under the "DOUBT"
 * preference, with its comments from CustomDoubtsViewModel.getDoubtComments.
 */
public class DoubtCommentActivity extends BaseActivity implements DoubtsView, DoubtCommentAdapter.DoubtCommentListener {

    public CustomDoubtsViewModel viewModel;

    public DoubtListDataModel doubt;

    public DoubtCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt_comment);
        // The doubt must already be stored under "DOUBT"; both the text shown and the id queried
        // below come from it.
        doubt = new Gson().fromJson(sharedPreferences.getString("DOUBT", null), DoubtListDataModel.class);
        ((TextView) findViewById(R.id.doubt)).setText(doubt.getDoubt());
        adapter = new DoubtCommentAdapter();
        // The listener is set before any comments arrive, so every bound row can reach
        // playRecording.
        adapter.listener = this;
        RecyclerView list = findViewById(R.id.comment_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        // The result comes back through showComments, because this activity is passed as the view.
        viewModel.getDoubtComments(this, doubt.getId());
    }

    @Override
    public void showComments(List<DoubtCommentDataModel> comments) {
        // Replaces the rows rather than appending to them, so a repeated callback does not
        // duplicate comments.
        adapter.items.clear();
        adapter.items.addAll(comments);
        adapter.notifyDataSetChanged();
    }

    /** Plays a comment's audio as the doubts list plays a doubt's. */
    @Override
    public void playRecording(AllRecordModel record) {
        // The record is handed to the view model before the player starts.
        viewModel.setSelectedRecordVideo(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }

    /**
     * The doubt-list, exam, teacher, form, delete and post callbacks have no use on this screen
     * and are left empty.
     */
    @Override
    public void showDoubts(List<DoubtListDataModel> doubts) {
    }

    @Override
    public void showExamList(List<DoubtExamDataModel> exams) {
    }

    @Override
    public void showTeachers(List<TeacherModel> teachers) {
    }

    @Override
    public void clearForm() {
    }

    @Override
    public void onDoubtDeleted(boolean failure) {
    }

    @Override
    public void postDoubt(String path) {
    }
}
