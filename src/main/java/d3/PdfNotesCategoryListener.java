/*
 * Both category lists must be handled, while opening a category, dismissing the loader or the
 * payment dialog, and a cancelled payment's order id are optional no-ops.
 */
package d3;

import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import java.util.List;

/**
 * Categories of the PDF notes and of the study material (PDFNotesDynamicViewModel).
 */
public interface PdfNotesCategoryListener extends CommonListener {
    void showCategories(List<PDFNotesDynamicDataModel> categories);

    void showStudyCategories(List<StudyMaterialUniqueCategoryData> categories);

    default void openCategory(String category) {
    }

    default void dismissLoader() {
    }

    default void dismissPaymentDialog() {
    }

    default void onPaymentCancelled(String orderId) {
    }
}
