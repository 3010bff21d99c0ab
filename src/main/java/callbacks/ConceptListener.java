/*
 * Record callbacks that add error and record-list hooks, both doing nothing unless an implementer
 * overrides them.
 */
package callbacks;

import com.tornevo.core.model.AllRecordModel;
import d3.RecordListener;
import java.util.List;

public interface ConceptListener extends RecordListener {
    default void showError(String message) {
    }

    default void showRecordItems(List<AllRecordModel> records) {
    }
}
