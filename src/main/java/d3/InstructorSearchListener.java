/*
 * Only setInstructors is required; the progress pair defaults to no-ops on top of the shared
 * CommonListener callbacks.
 */
package d3;

import com.tornevo.core.model.InstructorSearchDataModel;
import java.util.List;

public interface InstructorSearchListener extends CommonListener {
    void setInstructors(List<InstructorSearchDataModel> instructors);

    default void showProgress() {
    }

    default void hideProgress() {
    }
}
