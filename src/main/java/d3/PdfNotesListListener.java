/*
 * The loading flag and the notes list are required, while the study material list is optional and
 * ignored by default.
 */
package d3;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;
import java.util.List;

public interface PdfNotesListListener extends CommonListener {
    void setLoading(boolean loading);

    void setPdfNotesList(List<PDFNotesDynamicListDataModel> notes);

    default void setStudyMaterialList(List<StudyModel> studyMaterials) {
    }
}
