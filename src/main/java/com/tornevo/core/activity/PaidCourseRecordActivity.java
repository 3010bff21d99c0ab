/*
 * Lists the recorded classes of one concept of a bought course and lets the user play them or open
 * their quizzes. onCreate reads the course, subject, topic and concept ids from the intent, builds
 * the list, and starts the first load. Results come back through the RecordListener callbacks, and
 * only setRecords acts on them. Row taps go from RecordsAdapter back into this activity. A video
 * is handed on through the activity-scoped VideoRecordViewModel. A quiz is fetched through
 * VideoQuizViewModel and then opened by openQuizAttempt.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RecordsAdapter;
import app.listeners.BaseActivity;
import app.notify.CoursesRefreshListener;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import callbacks.MediaQualityListener;
import d3.RecordListener;
import listeners.VideoQuizListener;

/**
 * Recorded classes of a concept of a bought course (extras "courseid", "subjectid", "topicid",
 * "conceptid", "isPurchased"), listed like the free record screens; reloads through
 * {@link #viewModel}.
 */
public class PaidCourseRecordActivity extends BaseActivity implements RecordListener, RecordsAdapter.RecordActionListener, VideoQuizListener, callbacks.VideoHost, listeners.OptionClickListener {

    /**
     * Comes from ViewModelProvider, so a recreated activity gets the same instance back.
     */
    public RecordedViewModel viewModel;

    /**
     * The id fields are null when their extra is missing, because getStringExtra returns null for
     * an absent key.
     */
    public String courseId;

    public String subjectId;

    public String topicId;

    public String conceptId;

    /** "1" when the course is bought; passed to the adapter as its free filter. */
    public String purchased;

    public RecyclerView recyclerView;

    public TextView noDataView;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Stays null until the first non-empty result, and is replaced on every later one.
     */
    public RecordsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allrecord_youtube_class);
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseid");
        subjectId = intent.getStringExtra("subjectid");
        topicId = intent.getStringExtra("topicid");
        conceptId = intent.getStringExtra("conceptid");
        purchased = intent.getStringExtra("isPurchased");
        recyclerView = findViewById(R.id.eBook_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noDataView = findViewById(R.id.ebookNoData);
        // The no-internet block is hidden from the start because this screen reports every failure
        // through noDataView.
        findViewById(R.id.ebookNoInternet).setVisibility(View.GONE);
        swipeRefresh = findViewById(R.id.ebookRefresh);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        // One listener serves both pull-to-refresh and the first load, so both take the same path.
        CoursesRefreshListener loader = new CoursesRefreshListener(this, 5);
        swipeRefresh.setOnRefreshListener(loader);
        // Runs last, after swipeRefresh, noDataView and recyclerView are assigned, so the
        // callbacks it triggers find their views in place.
        loader.onRefresh();
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
        swipeRefresh.setRefreshing(loading);
    }

    /** Receives the recorded classes; null when the load failed. */
    public void setRecords(List<AllRecordModel> records) {
        // A null list and an empty list both hide the list, but each shows its own text: null
        // gives the no-response message and an empty list gives the no-data message.
        if (records == null || records.isEmpty()) {
            noDataView.setText(getResources().getString(records == null ? R.string.no_response_from_server_try_again_later : R.string.no_data_available));
            noDataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // A new adapter and a new Dialog are built on each load, so pull-to-refresh never keeps
        // rows from an earlier result.
        adapter = new RecordsAdapter(this, records, new Dialog(this), purchased, null, this);
        recyclerView.setAdapter(adapter);
        noDataView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /** Receives the subjects of the course; null when the load failed. */
    public void setSubjects(List<MyCourseStudyModel> subjects) {
    }

    /** Receives the topics of the subject; null when the load failed. */
    public void setTopics(List<AllTopicModel> topics) {
    }

    /** Receives the concepts of the topic; null when the load failed. */
    public void setConcepts(List<AllConceptModel> concepts) {
    }

    /** Receives the free content of the course; null when the load failed. */
    public void setFreeContent(List<AllRecordModel> content) {
    }

    /**
     * The flag a row reports is not kept here.
     */
    @Override
    public void setRecordFlag(String recordId, boolean success) {
    }

    @Override
    public boolean hasQuizAttempt(String quizTitleId) {
        // Always false, and getQuizResult is always null, so rows here never show a past attempt.
        return false;
    }

    @Override
    public TestPaperModel getQuizResult(String quizTitleId) {
        return null;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** No media service answers here, so the adapter goes on with the record's own links. */
    @Override
    public void requestMedia(String mediaId, MediaQualityListener listener) {
        listener.onHlsQualitiesLoaded(new ArrayList<>());
    }

    @Override
    public boolean isScreenshotBlocked() {
        // Always false, so playback here does not block screenshots.
        return false;
    }

    /** Hands the record to the player screen the adapter opens next. */
    @Override
    public void openWebPlayer(AllRecordModel record) {
        // A fresh ViewModelProvider on the same activity returns the existing
        // VideoRecordViewModel, so the record reaches whatever reads that instance.
        new ViewModelProvider(this).get(VideoRecordViewModel.class).setSelectedRecordVideo(record);
    }

    /** Fetches the record's quiz; openQuizAttempt opens it. */
    @Override
    public void openQuiz(String quizTitleId) {
        // This activity is passed as the listener, which is how openQuizAttempt receives the
        // fetched quiz.
        new ViewModelProvider(this).get(VideoQuizViewModel.class).fetchQuizByTitleId(this, quizTitleId);
    }

    /**
     * A tap on a test does nothing on this screen.
     */
    @Override
    public void openTest(String quizTitleId, boolean reattempt) {
    }

    /** Not asked here: this screen only opens the quiz fetched by openQuiz. */
    @Override
    public void handleVideoPermission(boolean allowed, String message) {
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        // The model travels as an intent extra, so its class must be Serializable or Parcelable
        // for this putExtra to compile.
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }
}
