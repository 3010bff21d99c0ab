/*
 * All four callbacks default to doing nothing. Each list parameter uses an extends wildcard, so
 * lists of subtypes are accepted, but only for reading.
 */
package listeners;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import d3.CommonListener;
import java.util.List;

/**
 * Free classes of an exam (FreeCoursesViewModel): live, study and exam classes.
 */
public interface LiveAndUpcomingView extends CommonListener {
    default void showVideos(List<? extends FreeClassModel> videos) {
    }

    default void onStudyClassesLoaded(List<? extends YoutubeClassStudyModel> studyClasses) {
    }

    default void onExamClassesLoaded(List<? extends YoutubeClassExamListModel> examClasses) {
    }

    default void showNoData() {
    }
}
