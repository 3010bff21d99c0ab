package app.home;

import app.adapter.RecordsAdapter;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.List;

import d3.RecordListener;

/** Recorded classes of a course, a course tab; loads the subjects through {@link #viewModel}. */
public class RecordedFragment extends BaseFragment implements RecordListener, d3.RecentClassesListener {

    public RecordedViewModel viewModel;

    /** The course shown. */
    public String courseId;

    /** The subject whose topics are shown. */
    public String subjectId;

    public RecordsAdapter adapter;

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
    }

    /** Receives the recorded classes; null when the load failed. */
    public void setRecords(List<AllRecordModel> records) {
    }

    /** The recent classes the pull-to-refresh reload asked for go into the list it cleared. */
    @Override
    public void showRecentVideos(List<AllRecordModel> records) {
        if (adapter != null && records != null) {
            adapter.records.addAll(records);
            adapter.notifyDataSetChanged();
        }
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
