/*
 * Every setter defaults to a no-op, so a screen overrides only the levels it shows; setRecords and
 * setFreeContent both take AllRecordModel lists, so only the method called tells them apart.
 */
package d3;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import java.util.List;

/**
 * Concepts, topics, subjects and records of a course (RecordedViewModel).
 */
public interface RecordListener extends CommonListener {
    default void setLoading(boolean loading) {
    }

    default void setConcepts(List<AllConceptModel> concepts) {
    }

    default void setRecords(List<AllRecordModel> records) {
    }

    default void setTopics(List<AllTopicModel> topics) {
    }

    default void setSubjects(List<MyCourseStudyModel> subjects) {
    }

    default void setFreeContent(List<AllRecordModel> records) {
    }
}
