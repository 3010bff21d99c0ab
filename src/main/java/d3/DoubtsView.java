/*
 * Mixes abstract callbacks that every doubts screen must implement, for the lists, the form reset,
 * the delete result and posting, with optional no-op defaults for row actions.
 */
package d3;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import java.util.List;

/**
 * Doubts screen (CustomDoubtsViewModel): exams, teachers, the doubt list and its comments, adding
 * and removing a doubt.
 */
public interface DoubtsView extends CommonListener {
    void showDoubts(List<DoubtListDataModel> doubts);

    void showExamList(List<DoubtExamDataModel> exams);

    void showTeachers(List<TeacherModel> teachers);

    void showComments(List<DoubtCommentDataModel> comments);

    void clearForm();

    void onDoubtDeleted(boolean failure);

    void postDoubt(String path);

    /**
     * Row actions default to no-ops, so adapters can forward taps through this interface even when
     * the screen ignores them.
     */
    default void deleteDoubt(String doubtId) {
    }

    default void openDoubtComments(DoubtListDataModel doubt) {
    }

    default void playRecord(AllRecordModel record) {
    }
}
