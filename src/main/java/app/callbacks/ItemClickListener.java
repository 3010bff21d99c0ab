/*
 * Two click hooks, both default no-ops.
 */
package app.callbacks;

import com.tornevo.core.model.TestQuestionModel;
import java.util.List;

/**
 * Question items (TestQuestionModel, its list and position) and home tiles being clicked.
 */
public interface ItemClickListener {
    /**
     * list is a raw List, so its element type is not checked.
     */
    default void onItemClick(TestQuestionModel question, List list, int position) {
    }

    default void onTileClick(String type, String title) {
    }
}
