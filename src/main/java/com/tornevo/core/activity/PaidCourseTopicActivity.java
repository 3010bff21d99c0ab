/*
 * Holds the course, subject and topic ids for the topic list of a bought course and takes
 * RecordListener results. Every callback shown is empty, so loads reported to this screen change
 * nothing on it.
 */
package com.tornevo.core.activity;

import app.listeners.BaseActivity;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.List;

import d3.RecordListener;

/** Topics of a subject of a bought course; a tapped topic's id is kept in {@link #topicId}. */
public class PaidCourseTopicActivity extends BaseActivity implements RecordListener {

    /**
     * Reached by the RecordListener load paths. Nothing shown here assigns it.
     */
    public RecordedViewModel viewModel;

    /**
     * Identifies the course whose subject's topics are listed.
     */
    public String courseId;

    /**
     * Together with courseId, picks the subject whose topics are loaded.
     */
    public String subjectId;

    /** The topic whose concepts are asked for. */
    public String topicId;

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
    }

    /** Receives the recorded classes; null when the load failed. */
    public void setRecords(List<AllRecordModel> records) {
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
}
