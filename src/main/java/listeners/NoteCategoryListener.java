/*
 * Note categories arrive as an ArrayList and must be handled; the category click is an optional
 * hook that does nothing by default.
 */
package listeners;

import com.tornevo.core.model.NoteCategoryModel;
import d3.CommonListener;
import java.util.ArrayList;

public interface NoteCategoryListener extends CommonListener {
    void setNoteCategories(ArrayList<NoteCategoryModel> categories);

    default void onNoteCategoryClicked(NoteCategoryModel category) {
    }
}
