/*
 * Lists the subjects of the series that the shared TestSeriesViewModel holds as selected, and
 * opens the title screen for a tapped subject. onCreate wires the views and the adapter before
 * loadSubjects runs, because showList notifies the adapter and toggles the empty text. The adapter
 * reads the same subjects list that showList refills, so that list is the only source of rows. The
 * isQuiz flag is fixed once from the intent and picks both the series the heading comes from and
 * the screen a subject opens.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.BaseActivity;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The subjects of the selected test series, opened when it has two or more
 * (CourseTestSeriesFragment, QuizTestSeriesActivity: extra {@code type}, "quiz" for a quiz
 * series). A subject opens the series' titles of that subject.
 */
public class TestSeriesSubjectActivity extends BaseActivity {

    /**
     * Scoped to this activity by ViewModelProvider; its selected series and subject list are only
     * read here.
     */
    public TestSeriesViewModel viewModel;

    public boolean isQuiz;

    public TextView heading, emptyText;

    public RecyclerView list;

    public final List<TestSeriesSubjectDataModel> subjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series_subject);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Any type other than exactly "quiz", including a missing extra, counts as a regular
        // series.
        isQuiz = "quiz".equals(getIntent().getStringExtra("type"));
        heading = findViewById(R.id.subject_heading);
        emptyText = findViewById(R.id.subject_empty);
        list = findViewById(R.id.subject_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Set before loadSubjects runs, so that showList's getAdapter() call finds an adapter.
        list.setAdapter(new SubjectRowAdapter());
        loadSubjects();
    }

    /** The subjects the caller fetched (TEST_SERIES_SUBJECT) for the selected series. */
    public void loadSubjects() {
        // Only the selected series that matches isQuiz is read; the other one is never used here.
        heading.setText(isQuiz ? viewModel.getSelectedQuizTestSeries().getTitle() : viewModel.getSelectedTestSeries().getTitle());
        showList(viewModel.getTestSeriesSubject());
    }

    public void showList(List<TestSeriesSubjectDataModel> items) {
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // keeps reading this same final list.
        subjects.clear();
        // A null list is shown as empty: the rows vanish and the empty text appears.
        if (items != null) {
            subjects.addAll(items);
        }
        list.getAdapter().notifyDataSetChanged();
        emptyText.setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A subject opens the titles of the series in that subject, as its single-subject callers do. */
    public void openSubject(TestSeriesSubjectDataModel subject) {
        Intent intent;
        if (isQuiz) {
            intent = new Intent(this, QuizTestTitleActivity.class);
        } else {
            intent = new Intent(this, NewTestTitleActivity.class);
            // Prefers the isPurchased extra this screen was started with, and falls back to the
            // selected series' paid flag only when that extra is absent.
            intent.putExtra("isPurchased", getIntent().hasExtra("isPurchased") ? getIntent().getStringExtra("isPurchased") : viewModel.getSelectedTestSeries().isPaid());
            // Added on the regular path only; the quiz path passes just the subject id.
            intent.putExtra("testid", -1);
        }
        intent.putExtra("subjectId", subject.getSubjectid());
        startActivity(intent);
    }

    /** A row per subject: its logo and name. */
    public class SubjectRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_view_subject_element, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TestSeriesSubjectDataModel subject = subjects.get(position);
            ((TextView) holder.itemView.findViewById(R.id.textView2)).setText(subject.getSubjectName());
            ImageLoader.loadImage(TestSeriesSubjectActivity.this, (ImageView) holder.itemView.findViewById(R.id.imageView3), subject.getSubjectLogo());
            // The listener is set on every bind, so a recycled row opens the subject it currently
            // shows.
            holder.itemView.setOnClickListener(v -> openSubject(subject));
        }

        @Override
        public int getItemCount() {
            return subjects.size();
        }
    }
}
