/*
 * A fragment that holds what loading a course's free content needs: the course id, the folder
 * flag, the recorded-classes view model and a context. It offers one receiving method per level of
 * content: recorded classes, subjects, topics, concepts and the course's free content. Each
 * receiver takes a list that is null when its load failed, and setLoading toggles the loading
 * state around those loads.
 */
package app.home;

import android.content.Context;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.List;

import d3.RecordListener;

/** Free content of a course; loads it through {@link #viewModel}. */
public class FreeContentActivity extends BaseFragment implements RecordListener {

    public RecordedViewModel viewModel;

    /** The course whose free content is shown. */
    public String courseId;

    /** Opens the course as a folder course. */
    public boolean isFolder;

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

    public Context appContext;
}
