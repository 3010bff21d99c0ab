/*
 * Collects a live doubt through a three-level cascade of spinners. onCreate asks for exams. Each
 * show method fills a model list and its spinner with names in the same order, then calls the next
 * select method on the current position, which starts the next fetch. requestedExamId and
 * requestedSubjectId stop the same exam or subject from being fetched twice. postDoubt reads the
 * three spinner positions as indexes into the model lists.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AppHelper;
import app.listeners.BaseActivity;
import app.network.ApiClient;

import com.tornevo.core.model.AskCourseLiveDoubtModel;
import com.tornevo.core.model.CourseLiveDoubtDataModel;
import com.tornevo.core.model.CourseLiveDoubtExam;
import com.tornevo.core.model.CourseLiveDoubtSubject;
import com.tornevo.core.model.CourseLiveDoubtTopic;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import listeners.LiveDoubtsListener;

/**
 * Asks a live doubt of a course: the exam, then its subject, then its topic are picked from the
 * lists CourseLiveDoubtsViewModel fetches, and the doubt is posted through postLiveDoubt. Opened
 * from the doubt photo forms, with the extra "isVideoDoubt".
 */
public class CourseLiveDoubtsActivity extends BaseActivity implements LiveDoubtsListener {

    public boolean isVideoDoubt;

    public CourseLiveDoubtsViewModel viewModel;

    public Spinner examSpinner;
    public Spinner subjectSpinner;
    public Spinner topicSpinner;
    public TextView statusView;

    /**
     * Kept index-aligned with the spinner adapters, so a spinner position picks the matching
     * model.
     */
    public final List<CourseLiveDoubtExam> exams = new ArrayList<>();
    public final List<CourseLiveDoubtSubject> subjects = new ArrayList<>();
    public final List<CourseLiveDoubtTopic> topics = new ArrayList<>();

    /** The exam and subject whose subjects and topics were asked for last. */
    public String requestedExamId;
    public String requestedSubjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_live_doubts);
        isVideoDoubt = getIntent().getBooleanExtra("isVideoDoubt", false);
        viewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        examSpinner = findViewById(R.id.exam_spinner);
        subjectSpinner = findViewById(R.id.subject_spinner);
        topicSpinner = findViewById(R.id.topic_spinner);
        statusView = findViewById(R.id.doubt_status);
        // Kind 0 routes selections to selectExam; any other kind routes them to selectSubject.
        examSpinner.setOnItemSelectedListener(new Selection(0));
        subjectSpinner.setOnItemSelectedListener(new Selection(1));
        findViewById(R.id.post_doubt).setOnClickListener(v -> postDoubt());
        // Only the first fetch is started here; subjects and topics follow from the callbacks.
        viewModel.getLiveDoubtExams(this);
    }

    /** An exam picked loads its subjects; a subject picked loads its topics. */
    public final class Selection implements AdapterView.OnItemSelectedListener {
        public final int kind;

        public Selection(int kind) {
            this.kind = kind;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (kind == 0) {
                selectExam(position);
            } else {
                selectSubject(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public void selectExam(int position) {
        // An empty spinner reports position -1, which is ignored. The id check stops a second
        // subject fetch when the spinner reports the exam already requested again, for example
        // right after showExams has selected it.
        if (position < 0 || position >= exams.size() || exams.get(position).getId().equals(requestedExamId)) {
            return;
        }
        requestedExamId = exams.get(position).getId();
        // Lower levels are cleared so subjects or topics of the previous exam cannot be posted.
        // Resetting the subject id lets the new exam's first subject be requested even if it
        // shares an id with the old one.
        requestedSubjectId = null;
        subjects.clear();
        topics.clear();
        setItems(subjectSpinner, new ArrayList<>());
        setItems(topicSpinner, new ArrayList<>());
        viewModel.getLiveDoubtSubject(this, requestedExamId);
    }

    public void selectSubject(int position) {
        if (position < 0 || position >= subjects.size() || subjects.get(position).getId().equals(requestedSubjectId)) {
            return;
        }
        requestedSubjectId = subjects.get(position).getId();
        topics.clear();
        setItems(topicSpinner, new ArrayList<>());
        viewModel.getLiveDoubtTopic(this, requestedSubjectId);
    }

    private void setItems(Spinner spinner, List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void showExams(CourseLiveDoubtDataModel data) {
        exams.clear();
        List<String> names = new ArrayList<>();
        if (data != null && data.getExam() != null) {
            for (CourseLiveDoubtExam exam : data.getExam()) {
                exams.add(exam);
                names.add(exam.getExamName());
            }
        }
        setItems(examSpinner, names);
        // The current position, 0 when exams exist, is selected at once, so subjects load without
        // a tap. With no exams it is -1 and nothing is fetched.
        selectExam(examSpinner.getSelectedItemPosition());
    }

    @Override
    public void showSubjects(List<CourseLiveDoubtSubject> list) {
        subjects.clear();
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (CourseLiveDoubtSubject subject : list) {
                subjects.add(subject);
                names.add(subject.getSubjectName());
            }
        }
        setItems(subjectSpinner, names);
        // Chains to the topic fetch the same way showExams chains to subjects.
        selectSubject(subjectSpinner.getSelectedItemPosition());
    }

    @Override
    public void showTopics(List<CourseLiveDoubtTopic> list) {
        topics.clear();
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (CourseLiveDoubtTopic topic : list) {
                topics.add(topic);
                names.add(topic.getTopicName());
            }
        }
        // The last level of the cascade: no further fetch is chained from here.
        setItems(topicSpinner, names);
    }

    /** Posts the doubt of the picked exam, subject and topic; each must be picked first. */
    public void postDoubt() {
        int exam = examSpinner.getSelectedItemPosition();
        int subject = subjectSpinner.getSelectedItemPosition();
        int topic = topicSpinner.getSelectedItemPosition();
        // All three positions must fall inside their lists. For example, if no topics were loaded,
        // the topic position is -1 and only the error message is shown.
        if (exam < 0 || exam >= exams.size() || subject < 0 || subject >= subjects.size() || topic < 0 || topic >= topics.size()) {
            showErrorMessage(getResources().getString(R.string.select_exam_subject_topic));
            return;
        }
        // The doubt carries the exam, subject and topic names rather than their ids, together with
        // the user id and name from loginManager and the base URL kept in preferences.
        viewModel.postLiveDoubt(this, new AskCourseLiveDoubtModel("", exams.get(exam).getExamName(),
                subjects.get(subject).getSubjectName(), topics.get(topic).getTopicName(), loginManager.getUserId(),
                AppHelper.getAppPreferences(this).getString(ApiClient.BASE_URL_KEY, ""),
                getResources().getString(R.string.app_name), loginManager.getName()));
    }

    @Override
    public void onDoubtStatus(boolean timerEnded) {
        // The flag is not read; every status shows the same posted message.
        statusView.setText(getResources().getString(R.string.live_doubt_posted));
        statusView.setVisibility(View.VISIBLE);
    }

    /** The answer of a live doubt comes through the live doubts node, which this form does not follow. */
    @Override
    public void onLiveDoubt(FirebaseLiveDoubtModel liveDoubt) {
    }

    @Override
    public void showProgress() {
        showPleaseWaitDialog();
    }

    @Override
    public void hideProgress() {
        dismissPleaseWaitDialog();
    }
}
