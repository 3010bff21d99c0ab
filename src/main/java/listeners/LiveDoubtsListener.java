/*
 * Callbacks for a doubt flow: the exam data, the subject and topic lists to choose from, whether a
 * doubt was submitted, and a live doubt record. Only the two progress hooks are optional.
 */
package listeners;

import com.tornevo.core.model.CourseLiveDoubtDataModel;
import com.tornevo.core.model.CourseLiveDoubtSubject;
import com.tornevo.core.model.CourseLiveDoubtTopic;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import d3.CommonListener;
import java.util.List;

public interface LiveDoubtsListener extends CommonListener {
    void showExams(CourseLiveDoubtDataModel exams);

    void showSubjects(List<CourseLiveDoubtSubject> subjects);

    void showTopics(List<CourseLiveDoubtTopic> topics);

    void onDoubtStatus(boolean submitted);

    void onLiveDoubt(FirebaseLiveDoubtModel liveDoubt);

    default void showProgress() {
    }

    default void hideProgress() {
    }
}
