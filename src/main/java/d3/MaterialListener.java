/*
 * Both callbacks default to no-ops, so a screen may show the list without handling the empty case.
 */
package d3;

import com.tornevo.core.model.StudyModel;
import java.util.List;

/**
 * Study material and mock test PDFs (StudyMaterialViewModel).
 */
public interface MaterialListener extends CommonListener {
    default void onStudyListLoaded(List<StudyModel> studyList) {
    }

    default void showNoData() {
    }
}
