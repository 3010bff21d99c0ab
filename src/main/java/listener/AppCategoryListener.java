/*
 * Only the loaded categories must be handled; the saved and error signals default to doing
 * nothing.
 */
package listener;

import com.tornevo.core.model.AppCategoryDataModel;
import d3.CommonListener;
import java.util.List;

/**
 * The app (exam) categories, and the user's choice of them being saved.
 */
public interface AppCategoryListener extends CommonListener {
    void onAppCategoriesLoaded(List<AppCategoryDataModel> categories);

    default void onAppCategoriesSaved() {
    }

    default void onCategoriesError() {
    }
}
